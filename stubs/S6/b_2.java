// Stand-in for the Moloco SDK's bid-token API over an HTTP client.
package S6;

public class b_2 { public final Object a, b, c; public b_2(Object a, Object b, Object c) { this.a = a; this.b = b; this.c = c; } }
