// Stand-in for a Moloco SDK bid-token info provider.
package com.moloco.sdk.internal.services.bidtoken.providers;

public class p_2 implements j { public final Object a; public p_2(Object a) { this.a = a; } }
