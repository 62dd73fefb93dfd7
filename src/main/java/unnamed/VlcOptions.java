/*
 * Assembles the option list for a libVLC instance, choosing a loop-filter skip level from the
 * device CPU and adding caching and clock options when streaming.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.util.VLCUtil;

public abstract class VlcOptions {
    public static final List<String> emptyList = CollectionUtils.listOf("");

    public static ArrayList buildOptions(boolean isStreaming) {
        ArrayList options = new ArrayList();
        options.add("--audio-time-stretch"); // time stretching
        String skipLevel = "-1";
        try {
            // The loop filter skip level depends on the device's CPU
            VLCUtil.MachineSpecs specs = VLCUtil.getMachineSpecs();
            // With no specs, or if reading them throws, the level stays at -1.
            if (specs != null) {
                // ARMv6 without ARMv7, or any MIPS chip, gets level 4.
                if ((specs.hasArmV6 && !specs.hasArmV7) || specs.hasMips) {
                    skipLevel = "4";
                } else if ((specs.frequency >= 1200f && specs.processors > 2) || (specs.bogoMIPS >= 1200f && specs.processors > 2)) {
                    skipLevel = "1";
                } else {
                    skipLevel = "3";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        options.add("--avcodec-skiploopfilter=".concat(skipLevel));
        options.add("--avcodec-skip-frame=0");
        options.add("--avcodec-skip-idct=0");
        options.add("--no-avcodec-corrupted");
        options.add("--subsdec-encoding="); // Subtitles text encoding
        options.add("--stats"); // Enable statistics
        options.add("--audio-resampler=soxr");
        options.add("");
        options.add("--sout-keep");
        options.add("--preferred-resolution=-1");
        options.add("--http-reconnect");
        // Streaming adds 15000 ms of network and file caching, sets clock jitter and synchro to 0
        // and repeats the input up to 65535 times.
        if (isStreaming) {
            options.add("--network-caching=15000");
            options.add("--file-caching=15000");
            options.add("--clock-jitter=0");
            options.add("--clock-synchro=0");
            options.add("--input-repeat=65535");
        }
        return options;
    }
}
