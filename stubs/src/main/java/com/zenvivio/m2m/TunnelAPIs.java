// Stand-in for the P2P SDK's TunnelAPIs, the Java face of the tunnel's native library (relay
// rendezvous, NAT traversal, port mapping). The native library can't be had here: every call
// answers "not connected" (a non-zero error code, no mapping), so the app falls back to the
// direct route to the NAS.
package com.zenvivio.m2m;

public class TunnelAPIs {
    /** Error code this stand-in gives for every connect, map or stop: no tunnel could be made. */
    public static final int ERROR_NOT_CONNECTED = -1;

    /** Told of hosts coming in and of tunnel messages; the stand-in never calls it. */
    public interface HostConnectListener {
        void hostConnectionCB(String gsn, String sInfo, String sSid, int serviceType);

        void notifyMsgCB(String result);
    }

    public static HostConnectListener mHostConnectListener;

    private static String configPath;

    public static String getM2MVersion() {
        return "stand-in";
    }

    public static void setConfigPath(String path) {
        configPath = path;
    }

    public static String getConfigPath() {
        return configPath;
    }

    public void setConfigType(int type) {
    }

    /** "code,serverId": the code is not 0, so no server id follows. */
    public String startConnClient(int timeout, String sid, String rdzServer) {
        return ERROR_NOT_CONNECTED + ",";
    }

    public String startConnClient2(int timeout, String sid, String rdzServer, int type) {
        return ERROR_NOT_CONNECTED + ",";
    }

    public String startClientLan(String sid) {
        return ERROR_NOT_CONNECTED + ",";
    }

    public int stopConnClient(String serverId) {
        return ERROR_NOT_CONNECTED;
    }

    public int stopLan() {
        return ERROR_NOT_CONNECTED;
    }

    public int addClientPortMapping(String serverId, int localPort, String remotePort) {
        return ERROR_NOT_CONNECTED;
    }

    public int addClientPortMapping(String serverId, int localPort, int remotePort) {
        return ERROR_NOT_CONNECTED;
    }

    public int delClientPortMapping(String serverId, int localPort) {
        return ERROR_NOT_CONNECTED;
    }

    /** 0: no tunnel. */
    public int GetClientTunnelConnType(String serverId) {
        return 0;
    }

    public String GetClientTunnelPeerAddress(String serverId) {
        return "";
    }

    public int ConnHostOnline(String sid, String rdzServer) {
        return ERROR_NOT_CONNECTED;
    }

    public int startConnHost(int timeout, String sid, String rdzServer) {
        return ERROR_NOT_CONNECTED;
    }

    public int startConnHost2(int timeout, String sid, String rdzServer, int window) {
        return ERROR_NOT_CONNECTED;
    }

    public int stopConnHost(String sid) {
        return ERROR_NOT_CONNECTED;
    }

    public int StopClinetConnection(String hostSid, String serverId) {
        return ERROR_NOT_CONNECTED;
    }
}
