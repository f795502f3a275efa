// Stand-in for the repackaged HTTP client's send plugin: keeps its interceptors.
package U9;

public class j0_2 { public final java.util.List<Object> a = new java.util.ArrayList<>(); public void q(Object i) { a.add(i); } }
