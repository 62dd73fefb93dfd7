// Stand-in for the P2P SDK's ORBConnectObject: what a tunnel connection is asked for (rendezvous
// server, session id, account, ports). Plain data; the tunnel itself is the stand-in TunnelAPIs.
package com.zenvivio.m2m;

import java.util.ArrayList;
import java.util.List;

public class ORBConnectObject {
    public static boolean LOG_DEBUG = false;

    public String rdz_ip;
    public String SessionID;
    public String m2m_account;
    public String m2m_password;
    public List<Integer> mPorts = new ArrayList<>();
}
