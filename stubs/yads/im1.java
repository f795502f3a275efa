// Stands in for the Yandex ads SDK's repackaged class im1.
package yads;

public class im1 {
}
