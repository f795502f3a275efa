// Stands in for the Yandex ads SDK's repackaged class pk0 (got: what a was handed).
package yads;

public class pk0 {
    public Object[] got;

    public void a(qk0 first, Exception error) {
        this.got = new Object[] {first, error};
    }
}
