/*
 * Single notification that a load failed, passing no error detail.
 */
package callbacks;

public interface LoadCallback {
    void onLoadError();
}
