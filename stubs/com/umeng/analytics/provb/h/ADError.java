// Stand-in for the ad mediation layer's error (com.umeng.analytics.provb.h): a code and a message.
package com.umeng.analytics.provb.h;

public class ADError {
    public final int code;
    public final String message;

    public ADError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + "," + message;
    }
}
