// Stand-in for the repackaged JSON format builder: applies the block to a new format.
package E6;

public class d_2 { public static d_2 a(kotlin.jvm.functions.Function1<Object, ?> b) { d_2 d = new d_2(); b.invoke(d); return d; } }
