// Stand-in for the repackaged HTTP client: keeps its engine and config, its send plugin installed.
package R8;

public class e_2 { public final Object a, b; public final java.util.Map<Object, Object> e = java.util.Map.of(U9.i0.b, new U9.j0_2()); public e_2(Object a, Object b) { this.a = a; this.b = b; } }
