// Stand-in for androidx.work's Processor: keeps the work id it was told has executed, and whether it needs rescheduling.
package androidx.work.impl;

import androidx.work.impl.model.WorkGenerationalId;

public class Processor {

    public WorkGenerationalId executed;

    public boolean needsReschedule;

    public void e(WorkGenerationalId id, boolean needsReschedule) {
        executed = id;
        this.needsReschedule = needsReschedule;
    }
}
