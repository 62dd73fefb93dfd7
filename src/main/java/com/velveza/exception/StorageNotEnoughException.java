package com.velveza.exception;

/**
 * Raised when the phone lacks the free space a download or cache write needs.
 */
public final class StorageNotEnoughException extends VelvezaException {
    public final int code;

    public StorageNotEnoughException(int code) {
        super("Not enough storage space");
        this.code = code;
    }
}
