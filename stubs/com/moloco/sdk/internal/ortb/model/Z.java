// Stand-in for a Moloco SDK ad model part.
package com.moloco.sdk.internal.ortb.model;

public class Z { public final Object a; public Z(Object a) { this.a = a; } }
