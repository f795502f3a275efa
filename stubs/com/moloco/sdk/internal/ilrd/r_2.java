// Stand-in for the Moloco SDK's impression-level revenue service.
package com.moloco.sdk.internal.ilrd;

public class r_2 { public Object b; }
