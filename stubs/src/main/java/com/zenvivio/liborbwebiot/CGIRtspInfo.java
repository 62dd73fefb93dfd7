// Stand-in for the P2P SDK's CGIRtspInfo: a device's answer to the RTSP-info command.
package com.zenvivio.liborbwebiot;

import java.util.HashMap;
import java.util.Map;

public class CGIRtspInfo {
    public int MAX_Channels;
    public int STATUS;
    public Map<Integer, String> AliveUrls = new HashMap<>();
}
