// Stand-in for the Moloco SDK's client bid-token builder: keeps what it builds from.
package com.moloco.sdk.internal.services.bidtoken;

public class t_2 { public final Object a, b, c, d; public t_2(Object a, Object b, Object c, Object d) { this.a = a; this.b = b; this.c = c; this.d = d; } }
