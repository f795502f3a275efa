/*
 * Asks for loading to continue for the given source.
 */
package sourcecore;

public interface ContinueLoadingCallback {
    void onContinueLoadingRequested(LoadingSource source);
}
