/*
 * Signals that an HTTP/2 stream was reset, keeping the reset's ErrorCode for callers.
 */
package net.lorralin;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public final class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        // The message embeds the code, for example "stream was reset: CANCEL".
        super("stream was reset: " + errorCode);
        app.util.ArgumentChecks.checkNotNull(errorCode, "errorCode");
        this.errorCode = errorCode;
    }
}
