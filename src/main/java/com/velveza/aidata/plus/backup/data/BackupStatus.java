/*
 * Models the outcome of a backup as one of three subclasses. Successful and Skip are single shared
 * instances, while Failed carries an error code and message. Each subclass reaches the private
 * no-argument constructor by passing null to the marker constructor, so callers tell the kinds
 * apart with instanceof and read details only from Failed.
 */
package com.velveza.aidata.plus.backup.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BackupStatus {
    public static final int $stable = 0;

    public BackupStatus(DefaultConstructorMarker marker) {
        this();
    }

    private BackupStatus() {}

    public static final class Successful extends BackupStatus {
        public static final int $stable = 0;
        public static final Successful INSTANCE = new Successful();
        private Successful() {
            super(null);
        }
    }

    public static final class Failed extends BackupStatus {
        public static final int $stable = 0;
        /**
         * Code and message are fixed at construction and have no setters.
         */
        private final int errorCode;
        private final String errorMessage;

        public Failed(int errorCode, String errorMessage) {
            super(null);
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public final int getErrorCode() {
            return this.errorCode;
        }

        public final String getErrorMessage() {
            return this.errorMessage;
        }
    }

    public static final class Skip extends BackupStatus {
        public static final int $stable = 0;
        public static final Skip INSTANCE = new Skip();
        private Skip() {
            super(null);
        }
    }
}
