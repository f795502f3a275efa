// Stand-in for the repackaged enum serializer: keeps its name, values and names.
package la;

public class a0_2 { public final String a; public final Object[] b; public final String[] c; a0_2(String a, Object[] b, String[] c) { this.a = a; this.b = b; this.c = c; } public static a0_2 e(String a, Object[] b, String[] c, java.lang.annotation.Annotation[][] d) { return new a0_2(a, b, c); } }
