/*
 * Receives errors captured while a source runs.
 */
package source;

import errors.CapturedError;

public interface SourceHandler {

    void onErrorCapture(CapturedError error);
}
