// Stand-in for the Moloco SDK's bid-token service: keeps its server service and client token builder.
package com.moloco.sdk.internal.services.bidtoken;

public class o_2 { public final Object a, b; public o_2(Object a, Object b) { this.a = a; this.b = b; } }
