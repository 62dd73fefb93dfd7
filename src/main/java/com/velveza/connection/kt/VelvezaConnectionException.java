/*
 * VelvezaException carrying a numeric errorCode alongside the message; both are fixed at
 * construction.
 */
package com.velveza.connection.kt;

import com.velveza.exception.VelvezaException;

public final class VelvezaConnectionException extends VelvezaException {
    public final int errorCode;

    public VelvezaConnectionException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
