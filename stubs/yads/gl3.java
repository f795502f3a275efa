// Stands in for the Yandex ads SDK's repackaged class gl3.
package yads;

public class gl3 {
}
