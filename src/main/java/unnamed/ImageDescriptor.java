/*
 * Fixed measurement result that reports the width, height and alignment-line map it was given, and
 * returns the stored Function1 as its rulers. placeChildren does nothing, so placing content
 * through this object has no effect. All values are set once in the constructor and never change.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class ImageDescriptor implements MeasureResult {
    public final int width;
    public final int height;
    public final Map metadata;
    public final Function1 callback;

    public ImageDescriptor(int width, int height, Map metadata, Function1 callback) {
        this.width = width;
        this.height = height;
        this.metadata = metadata;
        this.callback = callback;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.metadata;
    }

    @Override
    public final void placeChildren() {
    }

    // The served MeasureResult (an earlier Compose) has no rulers.
    public final Function1 getRulers() {
        return this.callback;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
