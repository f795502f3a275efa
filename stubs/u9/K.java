// Stand-in for the repackaged context join: both elements in order.
package u9;

public class K { public static java.util.List<Object> l(Object a, Object b) { return java.util.List.of(a, b); } }
