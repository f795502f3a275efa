// Stand-in for a Moloco SDK bid-token info provider.
package com.moloco.sdk.internal.services.bidtoken.providers;

public class e_2 implements j { public final Object a; public e_2(Object a) { this.a = a; } }
