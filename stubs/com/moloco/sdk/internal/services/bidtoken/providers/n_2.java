// Stand-in for a Moloco SDK bid-token info provider.
package com.moloco.sdk.internal.services.bidtoken.providers;

public class n_2 implements j { public final Object a, b; public n_2(Object a, Object b) { this.a = a; this.b = b; } }
