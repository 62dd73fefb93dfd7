// Stand-in for the P2P SDK's PacketProtocol: one framed packet (type, length, payload).
package com.zenvivio.liborbwebiot.service;

public class PacketProtocol {
    public static class Packet {
        public int type;
        public int length;
        public byte[] data;
    }
}
