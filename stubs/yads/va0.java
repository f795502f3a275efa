// Stands in for the Yandex ads SDK's repackaged class va0.
package yads;

public class va0 {
}
