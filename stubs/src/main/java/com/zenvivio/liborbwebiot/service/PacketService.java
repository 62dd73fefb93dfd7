// Stand-in for the P2P SDK's PacketService, which serves framed packets to clients coming in over
// the host tunnel. No tunnel can be made here (see TunnelAPIs), so no client ever comes in and
// nothing is received; a send has no one to reach.
package com.zenvivio.liborbwebiot.service;

public class PacketService {
    public interface DataListener {
        void onReceiveData(Object source, PacketProtocol.Packet packet);

        void onReceiveData(Object source, byte[] data, int length);
    }

    private final int port;
    private final DataListener listener;

    public PacketService(int port, DataListener listener) {
        this.port = port;
        this.listener = listener;
    }

    /** False: not connected. */
    public boolean send(Object remote, byte[] data) {
        return false;
    }
}
