// Stand-in for the repackaged attribute key: keeps its name.
package xa;

public class d_2 { public final String a; d_2(String a) { this.a = a; } public static d_2 b(String a) { return new d_2(a); } }
