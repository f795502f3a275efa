// Stand-in for androidx.work's WorkGenerationalId.
package androidx.work.impl.model;

public class WorkGenerationalId {
}
