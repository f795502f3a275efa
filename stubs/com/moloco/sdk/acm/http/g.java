// Stand-in for the Moloco SDK's metrics HTTP settings.
package com.moloco.sdk.acm.http;

public class g { public final Object a, b; public g(Object a, Object b) { this.a = a; this.b = b; } }
