/*
 * Creates one Feature named CLIENT_TELEMETRY with version 1 when the class loads, shared alone and
 * as a one-element array, beside a mutable static clientInstance.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures {
    public static final Feature telemetryFeature;
    public static final Feature[] telemetryFeatures;
    public static MonitorState clientInstance;
    
    static {
        Feature feature = new Feature("CLIENT_TELEMETRY", 1L);
        telemetryFeature = feature;
        telemetryFeatures = new Feature[]{feature};
    }
}
