/*
 * Receives one callback per decoded HTTP/2 frame: data, headers, stream reset, settings and their
 * acknowledgement, priority, ping, go-away, window update and push promise. Each method gets the
 * frame's fields, and stream-level frames carry the id of the stream they apply to.
 */
package net.lorralin;

import java.io.EOFException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Settings;
import okio.BufferedSource;
import okio.ByteString;

public interface FrameHandler {
    /**
     * length gives the payload size to take from bufferedSource, and the method may throw
     * EOFException.
     */
    void data(boolean inFinished, int streamId,BufferedSource bufferedSource,int length) throws EOFException;

    void headers(boolean inFinished, int streamId, int associatedStreamId,List headerBlock);

    void            rstStream(int streamId, ErrorCode errorCode);

    void            settings(boolean clearPrevious, Settings settings);

    void            priority(int streamId, int streamDependency, int weight, boolean exclusive);

    void            ping(boolean ack, int payload1, int payload2);

    void            goAway(int lastGoodStreamId, ErrorCode errorCode,ByteString debugData);

    void            windowUpdate(int streamId, long windowSizeIncrement);

    void            pushPromise(int streamId, int promisedStreamId, List requestHeaders);

    void            ackSettings();


}
