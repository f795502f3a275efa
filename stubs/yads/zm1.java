// Stands in for the Yandex ads SDK's repackaged class zm1.
package yads;

public class zm1 {
}
