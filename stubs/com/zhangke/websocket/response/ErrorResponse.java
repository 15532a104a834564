// Stand-in for the WebSocket wrapper's send-error report (com.zhangke.websocket.response.ErrorResponse):
// what failed to send and why.
package com.zhangke.websocket.response;

public class ErrorResponse {

    private final Object requestData;
    private final Throwable cause;

    public ErrorResponse(Object requestData, Throwable cause) {
        this.requestData = requestData;
        this.cause = cause;
    }

    public Object getRequestData() {
        return requestData;
    }

    public Throwable getCause() {
        return cause;
    }
}
