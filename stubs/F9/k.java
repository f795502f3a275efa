// Stand-in for the repackaged HTTP client's plugin installer and engine interceptor: keeps its target.
package F9;

public class k { public final Object a; public final int kind; public k(Object a, int kind) { this.a = a; this.kind = kind; } }
