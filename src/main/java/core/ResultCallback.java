/*
 * A callback with one success path and one failure path, each taking untyped data.
 */
package core;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Object error);
}
