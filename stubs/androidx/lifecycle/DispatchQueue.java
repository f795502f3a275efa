// Stand-in for androidx.lifecycle's DispatchQueue.
package androidx.lifecycle;

public class DispatchQueue {
}
