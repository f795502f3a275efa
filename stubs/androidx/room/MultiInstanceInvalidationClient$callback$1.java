// Stand-in for androidx.room's multi-instance invalidation callback.
package androidx.room;

public class MultiInstanceInvalidationClient$callback$1 {

    public static Object b;
}
