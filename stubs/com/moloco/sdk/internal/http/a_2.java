// Stand-in for the Moloco SDK's HTTP client setup block: keeps its app and device info and the config it was applied to.
package com.moloco.sdk.internal.http;

import kotlin.Unit;

public class a_2 implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final Object a, b;
    public final int kind;
    public Object applied;
    public a_2(Object a, Object b, int kind) { this.a = a; this.b = b; this.kind = kind; }
    public Unit invoke(Object o) { applied = o; return Unit.INSTANCE; }
}
