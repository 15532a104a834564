// Stand-in for the WebSocket wrapper's listener (com.zhangke.websocket.SocketListener); every
// callback is delivered on the main thread.
package com.zhangke.websocket;

import com.zhangke.websocket.response.ErrorResponse;
import java.nio.ByteBuffer;
import org.java_websocket.framing.Framedata;

public interface SocketListener {

    void onConnected();

    void onConnectFailed(Throwable e);

    void onDisconnect();

    void onSendDataError(ErrorResponse errorResponse);

    /** A text message; data is null (no parsed form). */
    <T> void onMessage(String message, T data);

    /** A binary message; data is null (no parsed form). */
    <T> void onMessage(ByteBuffer bytes, T data);

    void onPing(Framedata framedata);

    void onPong(Framedata framedata);
}
