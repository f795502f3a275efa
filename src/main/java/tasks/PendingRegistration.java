/*
 * Groups a registry, a config and a value as three untyped final fields, all fixed at
 * construction.
 */
package tasks;

public class PendingRegistration {
    public final Object registry;
    public final Object config;
    public final Object value;

    public PendingRegistration(Object registry, Object config, Object value) {
        this.registry = registry;
        this.config = config;
        this.value = value;
    }
}
