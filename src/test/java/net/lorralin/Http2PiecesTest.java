/*
 * Exercises small HTTP/2 pieces of this package against okio buffers: the Builder's configure
 * step, WindowUpdateTask writing and failing, and StreamResetException's message. A helper builds
 * a client Http2Connection over an unconnected socket whose output goes to a chosen sink, so a
 * test can read the frame bytes written or make every write fail. configure names the connection
 * by role: true gives OkHttp peer, false MockWebServer peer.
 */
package net.lorralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.Socket;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okio.Buffer;
import okio.ByteString;
import okio.Okio;
import okio.Sink;
import okio.Timeout;
import org.junit.Test;

public class Http2PiecesTest {

    /**
     * The connection reads from an empty buffer and writes into the given sink, so all that is
     * checked is what the connection writes.
     */
    private static Http2Connection connection(final Socket socket, final Sink sink) throws IOException {
        return new Http2Connection.Builder(true, TaskRunner.INSTANCE).socket(socket, "peer", new Buffer(), Okio.buffer(sink)).build();
    }

    @Test
    public void configureNamesTheConnectionByItsRole() {
        final Socket socket = new Socket();
        final Buffer source = new Buffer();
        final Buffer sink = new Buffer();
        // This Builder is the package's own class, not Http2Connection.Builder.
        final Builder client = new Builder(true, TaskRunner.INSTANCE).configure(socket, "peer", source, sink);
        assertEquals("OkHttp peer", client.connectionName);
        assertSame(socket, client.socket);
        assertSame(source, client.source);
        assertSame(sink, client.sink);
        assertEquals("MockWebServer peer", new Builder(false, TaskRunner.INSTANCE).configure(socket, "peer", source, sink).connectionName);
    }

    @Test
    public void windowUpdateIsWrittenForItsStream() throws IOException {
        final Buffer out = new Buffer();
        // The assertion right after runOnce needs the frame already written and flushed into out.
        new WindowUpdateTask("", true, "window", true, connection(new Socket(), out), 3, 1024).runOnce();
        // length 4, type 8 (WINDOW_UPDATE), no flags, stream 3, increment 1024
        assertEquals(ByteString.decodeHex("000004080000000003" + "00000400"), out.readByteString());
    }

    @Test
    public void failedWindowUpdateClosesTheConnection() throws IOException {
        final Socket socket = new Socket();
        // Every write throws, as it would once the peer has gone away.
        final Http2Connection connection = connection(socket, new Sink() {
            @Override
            public void write(final Buffer source, final long byteCount) throws IOException {
                throw new IOException("broken pipe");
            }

            @Override
            public void flush() {
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }

            @Override
            public void close() {
            }
        });
        new WindowUpdateTask("", true, "window", true, connection, 3, 1024).runOnce();
        // The write error leaves the connection unhealthy and its socket closed instead of
        // escaping runOnce.
        assertFalse(connection.isHealthy(System.nanoTime()));
        assertTrue(socket.isClosed());
    }

    @Test
    public void streamResetCarriesItsErrorCode() {
        assertEquals("stream was reset: PROTOCOL_ERROR", new StreamResetException(ErrorCode.PROTOCOL_ERROR).getMessage());
    }
}
