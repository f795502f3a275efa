// Stand-in for a Moloco SDK ad model part.
package com.moloco.sdk.internal.ortb.model;

public class O_2 { public final Object a; public O_2(Object a) { this.a = a; } }
