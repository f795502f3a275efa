// Stand-in for the Moloco SDK's bid-token config.
package com.moloco.sdk.internal.services.bidtoken;

public class m { public final Object a, b, c; public m(Object a, Object b, Object c) { this.a = a; this.b = b; this.c = c; } }
