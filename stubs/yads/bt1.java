// Stands in for the Yandex ads SDK's repackaged class bt1 (got: what a was handed).
package yads;

public class bt1 {
    public Object[] got;

    public static void a(bt1 target, String message, Throwable error) {
        target.got = new Object[] {message, error};
    }
}
