// Stand-in for the P2P SDK's ORBConnectionManager: where the tunnel library keeps its config.
package com.zenvivio.liborbwebiot;

import com.zenvivio.m2m.TunnelAPIs;

public class ORBConnectionManager {
    public static void setConfigPath(String path) {
        TunnelAPIs.setConfigPath(path);
    }
}
