// Stand-in for a Moloco SDK bid-token info provider.
package com.moloco.sdk.internal.services.bidtoken.providers;

public class i implements j { public final Object a; public i(Object a) { this.a = a; } }
