// Stands in for the repackaged string helper of androidx.fragment (class a).
package androidx.fragment.app;

public final class a_2 {
    public static String n(String a, String b) { return a + b; }
}
