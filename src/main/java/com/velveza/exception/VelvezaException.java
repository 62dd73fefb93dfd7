package com.velveza.exception;

/**
 * Base of the app's own checked failures (connection, thumbnail, cache, format, storage).
 */
public class VelvezaException extends Exception {
    public VelvezaException() {
        super();
    }

    public VelvezaException(String message) {
        super(message);
    }
}
