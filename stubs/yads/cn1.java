// Stands in for the Yandex ads SDK's repackaged class cn1 (got: what a was handed).
package yads;

public class cn1 {
    public Object[] got;

    public void a(dn1 first, im1 second) {
        this.got = new Object[] {first, second};
    }
}
