// Stand-in for the Moloco SDK's bid-token request's device info.
package com.moloco.sdk.internal.services.bidtoken;

public class h { public final String a, b, c, d; public h(String a, String b, String c, String d) { this.a = a; this.b = b; this.c = c; this.d = d; } }
