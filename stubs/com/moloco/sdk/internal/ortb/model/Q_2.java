// Stand-in for a Moloco SDK ad model built of its parts.
package com.moloco.sdk.internal.ortb.model;

public class Q_2 { public final Object a, b, c, d, e; public Q_2(Object a, Object b, Object c, Object d, Object e) { this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; } }
