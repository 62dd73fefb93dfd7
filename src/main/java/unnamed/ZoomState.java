/*
 * Zoom settings: scale 1 on both axes, maximum zoom 8, startTime from
 * TransformOriginDefaults.center.
 */
package unnamed;

public final class ZoomState {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float maxZoom = 8.0f;
    public long startTime;

    public ZoomState() {
        this.startTime = TransformOriginDefaults.center;
    }
}
