// Stands in for the Yandex ads SDK's repackaged class um1 (got: what a was handed).
package yads;

public class um1 {
    public Object[] got;

    public void a(m51 first, zm1 second) {
        this.got = new Object[] {first, second};
    }
}
