// Stands in for the Yandex ads SDK's repackaged class l00.
package yads;

public class l00 {
}
