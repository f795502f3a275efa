// Stands in for the Yandex ads SDK's repackaged class co1 (got: what a was handed).
package yads;

public class co1 {
    public Object[] got;

    public static void a(co1 target, gl3 first, cl3 second) {
        target.got = new Object[] {first, second};
    }
}
