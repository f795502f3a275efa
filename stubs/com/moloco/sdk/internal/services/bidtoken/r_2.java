// Stand-in for the Moloco SDK's bid-token device info source.
package com.moloco.sdk.internal.services.bidtoken;

public class r_2 { public final Object a, b; public r_2(Object a, Object b) { this.a = a; this.b = b; } }
