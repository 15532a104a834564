// Stand-in for the Tencent ad SDK (GDT) error: a code and a message.
package com.qq.e.comm.util;

public class AdError {
    /** Code the stand-in answers with when a load has a blank position id. */
    public static final int NO_AD = 4001;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
