// Stand-in for a Moloco SDK bid-token info provider.
package com.moloco.sdk.internal.services.bidtoken.providers;

public class t_2 implements j { public final Object a; public t_2(Object a) { this.a = a; } }
