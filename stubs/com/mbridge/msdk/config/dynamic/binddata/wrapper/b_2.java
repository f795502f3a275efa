// Stands in for Mintegral's repackaged bind-data wrapper.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public class b_2 {
    public Object[] got;
}
