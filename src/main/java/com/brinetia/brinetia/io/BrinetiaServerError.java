/*
 * Throwable that carries a server error code and domain alongside its message; getErrorMessage
 * returns the localized message, which by default in Throwable is the constructor's message.
 */
package com.brinetia.brinetia.io;

public class BrinetiaServerError extends Throwable {

    private int errorCode;
    private String errorDomain;

    public BrinetiaServerError(int code, String message, String domain) {
        super(message);
        errorCode = code;
        errorDomain = domain;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDomain() {
        return errorDomain;
    }

    public String getErrorMessage() {
        return getLocalizedMessage();
    }

}
