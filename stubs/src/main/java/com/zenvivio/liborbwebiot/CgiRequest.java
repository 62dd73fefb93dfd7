// Stand-in for the P2P SDK's CgiRequest: one command sent to the device through a tunnel's local
// port (cmdId, the mapped local port, and the callback told of the answer).
package com.zenvivio.liborbwebiot;

public class CgiRequest {
    public int cmdId;
    public int localPort;
    public CgiRequestTask.CgiResponseCallback callback;
}
