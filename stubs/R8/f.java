// Stand-in for the repackaged HTTP client's combined plugin configuration: runs the earlier block, then the new one.
package R8;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class f implements Function1<Object, Unit> {
    public final int kind;
    final Function1 a, b;
    public f(int kind, Function1 a, Function1 b) { this.kind = kind; this.a = a; this.b = b; }
    public Unit invoke(Object o) { if (a != null) a.invoke(o); b.invoke(o); return Unit.INSTANCE; }
}
