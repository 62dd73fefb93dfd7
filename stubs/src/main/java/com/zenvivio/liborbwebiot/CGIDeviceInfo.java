// Stand-in for the P2P SDK's CGIDeviceInfo: a device's answer to the device-info command.
package com.zenvivio.liborbwebiot;

import java.util.ArrayList;
import java.util.List;

public class CGIDeviceInfo {
    public String DeviceType;
    public String DeviceName;
    public String SerialNum;
    public String HardwareVersion;
    public String SoftwareVersion;
    public List<String> PTZ = new ArrayList<>();
    public List<String> VIDEO_QUALITY = new ArrayList<>();
    public List<String> PICTURE_ADJUSTMENT = new ArrayList<>();
    public boolean SUPPORT_NOTIFY;
    public boolean SUPPORT_PUSHTOTALK;
    public boolean SUPPORT_FISHEYE;
}
