/*
 * Task that sends a single WINDOW_UPDATE frame through the connection's writer, granting more
 * flow-control credit.
 */
package net.lorralin;

import java.io.IOException;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class WindowUpdateTask extends Task {
    final Http2Connection connection;
    /**
     * Under HTTP/2, a streamId of 0 targets the connection-wide window rather than a single
     * stream.
     */
    final int streamId;
    final long windowSizeIncrement;

    @Override public long runOnce() {
        try {
            connection.getWriter().windowUpdate(streamId, windowSizeIncrement);
        } catch (IOException e) {
            Http2Connection connection = this.connection;
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            connection.close$okhttp(errorCode, errorCode, e);
        }
        // Returning -1 tells the task runner not to schedule this task again.
        return -1L;
    }

    // The first name and flag are not used; the second pair goes to the task.
    public WindowUpdateTask(String ignoredName, boolean ignoredCancelable, String name, boolean cancelable,Http2Connection connection, int streamId, long windowSizeIncrement) {
        super(name, cancelable);
       this.connection = connection;
        this.streamId = streamId;
        this.windowSizeIncrement = windowSizeIncrement;
    }
}
