// Stands in for the Yandex ads SDK's repackaged class nx0.
package yads;

public class nx0 {
}
