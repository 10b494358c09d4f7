/*
 * Stand-in for UMP's FormError: not the real service; a consent error's code and message. It
 * extends j4.h_2, the decompiled code's name for it, whose fields hold the values. The stand-in
 * consent never fails, so only a caller builds one.
 */
package com.google.android.ump;

public class FormError extends j4.h_2 {
    public FormError(int errorCode, String message) {
        super(errorCode, message);
    }
}
