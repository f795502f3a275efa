// Stand-in for the Moloco SDK's server bid-token service: keeps its API, scope and options.
package com.moloco.sdk.internal.services.bidtoken;

public class B_2 { public final Object a, b, c; public B_2(Object a, Object b, Object c) { this.a = a; this.b = b; this.c = c; } }
