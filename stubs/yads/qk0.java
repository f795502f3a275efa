// Stands in for the Yandex ads SDK's repackaged class qk0.
package yads;

public class qk0 {
}
