// Stands in for Google Play services' Task.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    boolean done;
    T result;
    Exception error;
    private final List<Runnable> pending = new ArrayList<>();

    synchronized void complete(T result, Exception error) {
        this.result = result;
        this.error = error;
        done = true;
        notifyAll();
        pending.forEach(Runnable::run);
    }

    private synchronized Task<T> then(Runnable r) {
        if (done) {
            r.run();
        } else {
            pending.add(r);
        }
        return this;
    }

    /**
     * Calls listeners inline, not on the main thread as Play services does.
     */
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return then(() -> {
            if (error == null) listener.onSuccess(result);
        });
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return then(() -> {
            if (error != null) listener.onFailure(error);
        });
    }
}
