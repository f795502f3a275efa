// Stand-in for the repackaged HTTP client plugin, known by its key.
package X8;

public class D_2<C, P> { public final Object key; public D_2(Object key) { this.key = key; } }
