// Stand-in for the Moloco SDK's bid response parser over a JSON format.
package com.moloco.sdk.internal.ortb;

public class b_2 { public final Object a; public b_2(Object a) { this.a = a; } }
