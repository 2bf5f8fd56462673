/*
 * Collects the settings needed to set up an HTTP/2 connection: client or server role, task runner,
 * ping interval, listener, push observer, and the socket with its source and sink. The constructor
 * fixes the role and runner and installs defaults, and the setters return the builder for
 * chaining. configure must run before the socket, streams and connectionName are set, since they
 * stay null until then.
 */
package net.lorralin;

import java.net.Socket;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.PushObserver;
import okio.BufferedSink;
import okio.BufferedSource;

public final class Builder {
    private boolean client;
    private final TaskRunner taskRunner;
    /**
     * Stays zero unless setPingInterval is called.
     */
    private int pingInterval;
    public String connectionName;
    public BufferedSource source;
    public BufferedSink sink;
    private Http2Connection.Listener listener;
    public Socket socket;
    private PushObserver pushObserver;

    public final PushObserver getPushObserver() {
        return this.pushObserver;
    }

    public final TaskRunner getTaskRunner() {
        return this.taskRunner;
    }

    public final boolean isClient() {
        return this.client;
    }

    public Builder(boolean client,TaskRunner taskRunner) {
        app.util.ArgumentChecks.checkNotNull(taskRunner, "taskRunner");
        this.client = client;
       this.taskRunner = taskRunner;
        // By default incoming streams are refused and pushed streams are cancelled, so a caller
        // that sets nothing accepts neither.
        this.listener = Http2Connection.Listener.REFUSE_INCOMING_STREAMS;
        this.pushObserver = PushObserver.CANCEL;
    }

    public final Http2Connection.Listener getListener() {
        return this.listener;
    }

    public final int getPingInterval() {
        return this.pingInterval;
    }

    public final Builder setListener(Http2Connection.Listener listener) {
        app.util.ArgumentChecks.checkNotNull(listener, "listener");
        this.listener = listener;
        return this;
    }

   /**
    * No range check is made, so any int, including a negative one, is stored as given.
    */
   public final Builder setPingInterval(int pingInterval) {
        this.pingInterval = pingInterval;
        return this;
    }

    public final Builder configure(Socket socket, String peerName,BufferedSource source, BufferedSink sink) {
        app.util.ArgumentChecks.checkNotNull(socket, "socket");
        app.util.ArgumentChecks.checkNotNull(peerName, "peerName");
        app.util.ArgumentChecks.checkNotNull(source, "source");
        app.util.ArgumentChecks.checkNotNull(sink, "sink");
        this.socket = socket;
        StringBuilder stringBuilder;
        // Client names start with OkHttp's name and a space; otherwise the prefix is
        // "MockWebServer ", so peerName "localhost" yields "MockWebServer localhost".
        if (this.client) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(okhttp3.internal.Util.okHttpName);
            stringBuilder.append(' ');
        } else {
            stringBuilder = new StringBuilder("MockWebServer ");
        }
         this.connectionName = stringBuilder.append(peerName).toString();
       this.  source =  source;
      this.  sink =  sink;
        return this;
    }
}
