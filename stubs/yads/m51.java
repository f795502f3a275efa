// Stands in for the Yandex ads SDK's repackaged class m51.
package yads;

public class m51 {
}
