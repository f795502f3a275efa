// Stand-in for the Moloco SDK's vertical alignment.
package com.moloco.sdk.internal.ortb.model;

public enum c_2 { TOP, CENTER, BOTTOM }
