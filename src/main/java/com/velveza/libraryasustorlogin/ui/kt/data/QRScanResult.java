/*
 * Models the outcomes of a QR scan as nested result types that callers tell apart with instanceof.
 * Outcomes that carry no data (idle, none, no permission) are single shared instances, so they can
 * be compared by identity with INSTANCE. The others wrap the data for that outcome: a list of
 * saved login entities, a single entity, or the raw scanned text for the browser case. Every
 * subclass passes null to the marker constructor, which only delegates to the private no-argument
 * one.
 */
package com.velveza.libraryasustorlogin.ui.kt.data;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;

/**
 * 목적: 큐알 결과
 */
public abstract class QRScanResult {
    public static final class QRScanIdle extends QRScanResult {
        public final static QRScanIdle INSTANCE;
        private QRScanIdle() {
            super(null);
        }
        static {
            // Created once at class initialization, and the private constructor allows no other
            // instance.
            INSTANCE = new QRScanIdle();
        }
    }
    public static final class QRScanNone extends QRScanResult {
        public final static QRScanNone INSTANCE;
        private QRScanNone() {
            super(null);
        }
        static {
            INSTANCE = new QRScanNone();
        }
    }
    public static final class QRScanSaved extends QRScanResult {
        /**
         * Entities reported as saved. getList returns this same list, not a copy.
         */
        private final List<NasLoginInfoEntity> list;
        public QRScanSaved(List<NasLoginInfoEntity> list) {
            super(null);
            Intrinsics.f(list, "list");
            this.list = list;
        }
        public final List<NasLoginInfoEntity> getList() {
            return this.list;
        }
    }
    public static final class QRScanInitial extends QRScanResult {
        private final NasLoginInfoEntity entity;
        public QRScanInitial(NasLoginInfoEntity entity) {
            super(null);
            Intrinsics.f(entity, "entity");
            this.entity = entity;
        }
        public final NasLoginInfoEntity getEntity() {
            return this.entity;
        }
    }
    public static final class QRScanDefault extends QRScanResult {
        private final NasLoginInfoEntity entity;
        public QRScanDefault(NasLoginInfoEntity entity) {
            super(null);
            Intrinsics.f(entity, "entity");
            this.entity = entity;
        }
        public final NasLoginInfoEntity getEntity() {
            return this.entity;
        }
    }
    public static final class QRScanNoPermission extends QRScanResult {
        public final static QRScanNoPermission INSTANCE;
        private QRScanNoPermission() {
            super(null);
        }
        static {
            INSTANCE = new QRScanNoPermission();
        }
    }
    public static final class QRScanOpenBrowser extends QRScanResult {
        /**
         * Scanned text exactly as the constructor received it.
         */
        private final String qrCode;
        public QRScanOpenBrowser(String qrCode) {
            super(null);
            Intrinsics.f(qrCode, "qrCode");
            this.qrCode = qrCode;
        }
        public final String getQrCode() {
            return this.qrCode;
        }
    }
    private QRScanResult() {
    }
    /**
     * Constructor every subclass calls. The marker argument is ignored, so passing null is fine.
     */
    public QRScanResult(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
