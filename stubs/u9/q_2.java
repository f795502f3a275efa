// Stand-in for the repackaged list-of-array.
package u9;

public class q_2 { public static <T> java.util.List<T> e0(T[] a) { return java.util.Arrays.asList(a); } }
