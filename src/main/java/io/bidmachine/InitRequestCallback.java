/*
 * Holds a reference to the InitRequestScheduler passed at construction.
 */
package io.bidmachine;

public class InitRequestCallback {
    public final InitRequestScheduler scheduler;

    public InitRequestCallback(InitRequestScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
