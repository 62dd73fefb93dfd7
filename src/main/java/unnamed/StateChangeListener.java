/*
 * Acts as the zoomable image view's state listener. Each zoom change is passed to the view's
 * imageScaleListener, looked up at call time, and pan changes are dropped.
 */
package unnamed;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velveza.aidata.plus.utilities.component.image.VelvezaSubsamplingScaleImageView;

/** The library's scale changes of a VelvezaSubsamplingScaleImageView, handed to its imageScaleListener. */
public final class StateChangeListener implements SubsamplingScaleImageView.OnStateChangedListener {
    public final VelvezaSubsamplingScaleImageView view;

    public StateChangeListener(VelvezaSubsamplingScaleImageView view) {
        this.view = view;
    }

    @Override
    public void onScaleChanged(float newScale, int origin) {
        // Read on every change rather than cached, so a listener set or cleared after construction
        // is honored; while it is null the scale change is simply lost.
        ImageScaleListener listener = view.imageScaleListener;
        if (listener != null) {
            listener.onImageScaleChanged(newScale);
        }
    }

    /**
     * Centre moves are ignored; only the zoom level goes out.
     */
    @Override
    public void onCenterChanged(PointF newCenter, int origin) {
    }
}
