// Stands in for the Yandex ads SDK's repackaged class dn1.
package yads;

public class dn1 {
}
