// Stands in for the Yandex ads SDK's repackaged class dj3 (got: what b was handed).
package yads;

public class dj3 {
    public Object[] got;

    public void b(nx0 first, va0 second) {
        this.got = new Object[] {first, second};
    }
}
