// Stand-in for a Moloco SDK bid-token info provider.
package com.moloco.sdk.internal.services.bidtoken.providers;

public class g implements j { public final Object a; public g(Object a) { this.a = a; } }
