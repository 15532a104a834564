// Stand-in for the WebSocket wrapper's connection manager (com.zhangke.websocket.WebSocketManager):
// a thin layer over the org.java_websocket client that connects with the setting's URL, timeout and
// HTTP headers and hands every event to the registered listeners on the main thread.
package com.zhangke.websocket;

import android.os.Handler;
import android.os.Looper;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

/**
 * A failed or dropped connection is only reported to the listeners here, unlike the library, whose
 * reconnect manager retries on its own up to the setting's reconnect frequency. In this stub only
 * start(), reconnect(setting) or the network receiver in WebSocketHandler open a connection again.
 */
public class WebSocketManager {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<SocketListener> listeners = new ArrayList<>();
    private WebSocketSetting setting;
    private volatile WebSocketClient client;
    /** True from start()/reconnect() until disConnect()/destroy(): the socket is meant to be open. */
    private volatile boolean wanted;

    WebSocketManager(WebSocketSetting setting) {
        this.setting = setting;
    }

    public WebSocketSetting getSetting() {
        return setting;
    }

    public WebSocketManager addListener(SocketListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    public void removeListener(SocketListener listener) {
        listeners.remove(listener);
    }

    public boolean isConnect() {
        WebSocketClient current = client;
        return current != null && current.isOpen();
    }

    /** Connects with the current setting, unless a connection is already open or opening. */
    public WebSocketManager start() {
        wanted = true;
        if (isDropped()) {
            connect();
        }
        return this;
    }

    /** Closes any connection and connects again with the given setting (its headers included). */
    public WebSocketManager reconnect(WebSocketSetting setting) {
        this.setting = setting;
        wanted = true;
        closeClient();
        connect();
        return this;
    }

    WebSocketManager reconnect() {
        return reconnect(setting);
    }

    boolean isWanted() {
        return wanted;
    }

    /** No connection open or opening. */
    boolean isDropped() {
        return client == null || client.isClosed();
    }

    public WebSocketManager disConnect() {
        wanted = false;
        closeClient();
        return this;
    }

    /** Disconnects and forgets the listeners. */
    public void destroy() {
        disConnect();
        listeners.clear();
    }

    private void closeClient() {
        if (client != null) {
            client.close();
            client = null;
        }
    }

    private void connect() {
        HashMap<String, String> headers = new HashMap<>();
        if (setting.getHttpHeaders() != null) {
            headers.putAll(setting.getHttpHeaders());
        }
        client = new Client(URI.create(setting.getConnectUrl()), headers, setting.getConnectTimeout());
        client.connect();
    }

    private void dispatch(ListenerCall call) {
        mainHandler.post(() -> {
            for (SocketListener listener : new ArrayList<>(listeners)) {
                call.on(listener);
            }
        });
    }

    private interface ListenerCall {
        void on(SocketListener listener);
    }

    /** One connection; its events are forwarded only while it is still the manager's client. */
    private class Client extends WebSocketClient {

        private boolean opened;
        private boolean failureReported;

        Client(URI uri, HashMap<String, String> headers, int connectTimeout) {
            super(uri, new Draft_6455(), headers, connectTimeout);
        }

        private boolean current() {
            return client == this;
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            opened = true;
            if (current()) dispatch(SocketListener::onConnected);
        }

        @Override
        public void onMessage(String message) {
            if (current()) dispatch(listener -> listener.onMessage(message, null));
        }

        @Override
        public void onMessage(ByteBuffer bytes) {
            if (current()) dispatch(listener -> listener.onMessage(bytes, null));
        }

        @Override
        public void onWebsocketPing(WebSocket conn, Framedata f) {
            super.onWebsocketPing(conn, f);
            if (current()) dispatch(listener -> listener.onPing(f));
        }

        @Override
        public void onWebsocketPong(WebSocket conn, Framedata f) {
            if (current()) dispatch(listener -> listener.onPong(f));
        }

        @Override
        public void onError(Exception ex) {
            if (!opened && !failureReported) {
                failureReported = true;
                if (current()) dispatch(listener -> listener.onConnectFailed(ex));
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            boolean wasCurrent = current();
            if (opened) {
                dispatch(SocketListener::onDisconnect);
            } else if (!failureReported && wasCurrent) {
                failureReported = true;
                Exception ex = new Exception("connect failed (" + code + "): " + reason);
                dispatch(listener -> listener.onConnectFailed(ex));
            }
        }
    }
}
