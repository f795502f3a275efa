// Stands in for the Yandex ads SDK's repackaged class vt1 (got: what a was handed).
package yads;

public class vt1 {
    public Object[] got;

    public static void a(vt1 target, android.content.Context context, l00 value) {
        target.got = new Object[] {context, value};
    }
}
