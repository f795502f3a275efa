// Stand-in for the repackaged setup blocks (which one by kind): keeps the object it was applied to.
package Q9;

import kotlin.Unit;

public class o_2 implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final int kind;
    public Object applied;
    public o_2(int kind) { this.kind = kind; }
    public Unit invoke(Object o) { applied = o; return Unit.INSTANCE; }
}
