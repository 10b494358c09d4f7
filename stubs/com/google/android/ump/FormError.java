/*
 * Stand-in for UMP's FormError: not the real service; a consent error's code and message. The
 * stand-in consent never fails, so only a caller builds one.
 */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
