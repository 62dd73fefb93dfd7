/*
 * Holds one discovered NAS as an immutable value. Every field is set once in the constructor and
 * only read through getters. Ports stay the strings the record announced, so callers parse them
 * before use.
 */
package com.velveza.libraryasustorautoscan.data;

/**
 * A NAS found on the local network: its address and the ports and settings its DNS-SD TXT record
 * announces (filled by unnamed.AutoScanParser).
 */
public class AutoScanInfo {
    private final String host;
    private final String serviceName;
    private final String port;
    private final String httpPort;
    private final String httpsPort;
    private final boolean httpsEnabled;
    private final String serialNumber;
    private final String hostId;
    private final String serviceType;
    /** The box announces wake on LAN (its TXT record's "wol"). */
    private final boolean canWol;

    /**
     * The three port strings are next to each other and share a type, so passing them in the wrong
     * order still compiles. The order is port, HTTP port, HTTPS port.
     */
    public AutoScanInfo(String host, String serviceName, String port, String httpPort, String httpsPort,
                        boolean httpsEnabled, String serialNumber, String hostId, String serviceType, boolean canWol) {
        this.host = host;
        this.serviceName = serviceName;
        this.port = port;
        this.httpPort = httpPort;
        this.httpsPort = httpsPort;
        this.httpsEnabled = httpsEnabled;
        this.serialNumber = serialNumber;
        this.hostId = hostId;
        this.serviceType = serviceType;
        this.canWol = canWol;
    }

    public String getHost() {
        return host;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getPort() {
        return port;
    }

    public String getHttpPort() {
        return httpPort;
    }

    public String getHttpsPort() {
        return httpsPort;
    }

    public boolean isHttpsEnabled() {
        return httpsEnabled;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getHostId() {
        return hostId;
    }

    public String getServiceType() {
        return serviceType;
    }

    /**
     * Because the getter is named getCanWol rather than isCanWol, Kotlin code reads it as the
     * property canWol.
     */
    public boolean getCanWol() {
        return canWol;
    }
}
