// Stands in for the Yandex ads SDK's repackaged class cl (got: what b was handed).
package yads;

public class cl {
    public Object[] got;

    public void b(nx0 first, va0 second) {
        this.got = new Object[] {first, second};
    }
}
