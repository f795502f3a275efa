// Stands in for the Yandex ads SDK's repackaged class cl3.
package yads;

public class cl3 {
}
