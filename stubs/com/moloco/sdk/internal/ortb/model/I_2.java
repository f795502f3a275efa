// Stand-in for the Moloco SDK's horizontal alignment.
package com.moloco.sdk.internal.ortb.model;

public enum I_2 { START, CENTER, END, LEFT, RIGHT }
