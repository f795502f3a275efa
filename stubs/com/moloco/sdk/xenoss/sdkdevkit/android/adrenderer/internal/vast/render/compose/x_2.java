// Stand-in for the Moloco SDK's ad renderer part built from three factories.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

public class x_2 { public final Object a, b, c; public x_2(Object a, Object b, Object c) { this.a = a; this.b = b; this.c = c; } }
