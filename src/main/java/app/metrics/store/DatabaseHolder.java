/*
 * Holds one shared c_2 instance, created once at class load with argument 25.
 */
package app.metrics.store;

import com.moloco.sdk.acm.db.c_2;

public abstract class DatabaseHolder {
    public static final c_2 store = new c_2(25);

}
