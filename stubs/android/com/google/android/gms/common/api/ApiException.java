/*
 * Takes a code and a message; Play services' constructor takes a Status.
 */
package com.google.android.gms.common.api;

/**
 * Stand-in for the tests and the host here: Play services cannot run, so a failed call carries
 * just its status code and message.
 */
public class ApiException extends Exception {

    private final int statusCode;
    private final String statusMessage;

    public ApiException(int statusCode, String statusMessage) {
        super(statusCode + ": " + statusMessage);
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
