// Stand-in for the repackaged coroutine builders: a new job, and a scope over a context.
package U9;

public class E { public final Object a; E(Object a) { this.a = a; } public static E e() { return new E(null); } public static E b(Object c) { return new E(c); } }
