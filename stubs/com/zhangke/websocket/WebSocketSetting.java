// Stand-in for the WebSocket wrapper's connection settings (com.zhangke.websocket.WebSocketSetting):
// URL, connect timeout, HTTP headers sent with the handshake, and the reconnect flag.
package com.zhangke.websocket;

import java.util.Map;

public class WebSocketSetting {

    private String connectUrl;
    private int connectTimeout;
    private Map<String, String> httpHeaders;
    private boolean processDataOnBackground;
    private boolean reconnectWithNetworkChanged;

    public String getConnectUrl() {
        return connectUrl;
    }

    public void setConnectUrl(String connectUrl) {
        this.connectUrl = connectUrl;
    }

    /** Connect timeout in milliseconds (0: the client's default). */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    public void setHttpHeaders(Map<String, String> httpHeaders) {
        this.httpHeaders = httpHeaders;
    }

    /** Kept for the caller; messages are read on the socket's own thread and always delivered on the main thread. */
    public boolean isProcessDataOnBackground() {
        return processDataOnBackground;
    }

    public void setProcessDataOnBackground(boolean processDataOnBackground) {
        this.processDataOnBackground = processDataOnBackground;
    }

    /** When set, a network that comes back reconnects a socket that dropped (not one closed by disConnect). */
    public boolean isReconnectWithNetworkChanged() {
        return reconnectWithNetworkChanged;
    }

    public void setReconnectWithNetworkChanged(boolean reconnectWithNetworkChanged) {
        this.reconnectWithNetworkChanged = reconnectWithNetworkChanged;
    }
}
