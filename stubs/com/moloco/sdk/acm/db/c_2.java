// Stand-in for the Moloco SDK's metrics store, an ad service's own database: keeps its kind only.
package com.moloco.sdk.acm.db;

public class c_2 {

    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
