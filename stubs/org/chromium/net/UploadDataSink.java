// Stand-in for Cronet's UploadDataSink: told when a read or a rewind is done.
package org.chromium.net;

public abstract class UploadDataSink {

    public abstract void onReadSucceeded(boolean finalChunk);

    public abstract void onRewindSucceeded();
}
