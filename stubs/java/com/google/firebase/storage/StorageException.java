// Stand-in for com.google.firebase.storage.StorageException (firebase-storage), not the real library.
package com.google.firebase.storage;

public class StorageException extends Exception {
    /**
     * Only three of the library's error codes exist in this stub.
     */
    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;
    public static final int ERROR_CANCELED = -13040;

    private final int errorCode;

    public StorageException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
