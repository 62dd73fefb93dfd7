/*
 * Holds one output stream's settings as public final fields set once in the constructor, and
 * renders them for logs in toString. The size goes to ni2.f with the label "size" before any field
 * is stored, and the other arguments, null included, are stored as given.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public abstract class CameraConfig {
    public final Size size;
    public final int format;
    public final String camera;
    public final MirrorMode mirrorMode;
    public final DynamicRangeProfile dynamicRangeProfile;
    public final StreamUseCase streamUseCase;
    public final StreamUseHint streamUseHint;
    public final List sensorPixelModes;

    public CameraConfig(Size size, int format, String camera, MirrorMode mirrorMode,
                        DynamicRangeProfile dynamicRangeProfile, StreamUseCase streamUseCase,
                        StreamUseHint streamUseHint, List sensorPixelModes) {
        ni2.f(size, "size");
        this.size = size;
        this.format = format;
        this.camera = camera;
        this.mirrorMode = mirrorMode;
        this.dynamicRangeProfile = dynamicRangeProfile;
        this.streamUseCase = streamUseCase;
        this.streamUseHint = streamUseHint;
        this.sensorPixelModes = sensorPixelModes;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Config(size=");
        sb.append(this.size);
        sb.append(", format=");
        // The int format is printed through FormatDescriber instead of as its raw number.
        sb.append((Object) FormatDescriber.format(this.format));
        sb.append(", camera=");
        String str = this.camera;
        // A null camera id prints the text null instead of being passed to CameraIdFormatter.
        sb.append(str == null ? "null" : (Object) CameraIdFormatter.format(str));
        sb.append(", mirrorMode=");
        sb.append(this.mirrorMode);
        sb.append(", timestampBase=");
        // timestampBase has no field in this class, so appending a null Object always prints null
        // for it.
        sb.append((Object) null);
        sb.append(", dynamicRangeProfile=");
        sb.append(this.dynamicRangeProfile);
        sb.append(", streamUseCase=");
        sb.append(this.streamUseCase);
        sb.append(", streamUseHint=");
        sb.append(this.streamUseHint);
        sb.append(", sensorPixelModes=");
        sb.append(this.sensorPixelModes);
        sb.append(')');
        return sb.toString();
    }
}
