/*
 * Wraps a RenderNode together with the layer properties that drive it. updateClip turns
 * clipRequested and clip into two clip flags and sends only the changed ones to the node.
 * updateCompositingLayer picks a strategy from compositingStrategy and blendMode and hands it to
 * applyCompositingStrategy.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RenderNode;

public final class GraphicsLayerImpl {

    /**
     * Last value sent to setClipToBounds; updateClip compares against it to skip redundant node
     * calls.
     */
    public boolean clipApplied;

    public final DrawState drawState;

    /**
     * Last value sent to setClipToOutline, used the same way as clipApplied.
     */
    public boolean outlineApplied;

    public Matrix layerMatrix;

    public Paint layerPaint;

    public float shadowElevation;

    /**
     * Strategy 1 forces a compositing layer drawn with layerPaint; 2 turns both the layer and
     * overlapping rendering off; any other value uses no layer but keeps overlapping rendering on.
     */
    public final void applyCompositingStrategy(RenderNode renderNode, int strategy) {
        if
                (strategy == 1) {
                        renderNode.setUseCompositingLayer(true, this.layerPaint);
                        renderNode.setHasOverlappingRendering(true);
                } else if (strategy == 2) {
            renderNode.setUseCompositingLayer(false, this.layerPaint);
            renderNode.setHasOverlappingRendering(false);
        } else {
            renderNode.setUseCompositingLayer(false, this.layerPaint);
            renderNode.setHasOverlappingRendering(true);
        }
    }

    /**
     * Setting the flag through here also pushes the new clip state to the node at once.
     */
    public final void setClipRequested(boolean v) {
        this.clipRequested = v;
        this.updateClip();
    }

    public int compositingStrategy;

    public final OutlineState outlineState;

    public int blendMode;

    public float cameraDistance;

    /**
     * clipRequested switches clipping on at all, and clip then chooses outline clipping (true) or
     * bounds clipping (false), so at most one is on. For example, clipRequested true with clip
     * false clips to bounds and turns outline clipping off.
     */
    public final void updateClip() {
        boolean clipToBounds;
        boolean clipToOutline;
        clipToBounds = false;
        clipToOutline = false;
        if ((this.clipRequested) && !(this.clip)) {
            clipToBounds = true;
        }
        if ((this.clipRequested) && this.clip) {
            clipToOutline = true;
        }
        final RenderNode renderNode = this.renderNode;
        if (clipToBounds != this.clipApplied) {
            this.clipApplied = clipToBounds;
            renderNode.setClipToBounds(clipToBounds);
        }

        if (clipToOutline != this.outlineApplied) {
            this.outlineApplied = clipToOutline;
            renderNode.setClipToOutline(clipToOutline);
        }
    }

    /**
     * Strategy 1, or any blendMode other than 3, forces a compositing layer; only with blendMode 3
     * is compositingStrategy applied as is. For example, strategy 2 with blendMode 3 drops the
     * layer.
     */
    public final void updateCompositingLayer() {
        int i = this.compositingStrategy;

        RenderNode node = this.renderNode;
        if (i == 1) {
            this.applyCompositingStrategy(node, 1);
        } else {
            int i2 = this.blendMode;
            if (i2 != 3) {
                this.applyCompositingStrategy(node, 1);
            } else {
                this.applyCompositingStrategy(node, i);
            }
        }
    }

    public final RenderNode renderNode;

    public float scaleX;

    public boolean clip;

    public long spotShadowColor;

    public float alpha;

    public long ambientShadowColor;

    public long size;

    public float scaleY;

    public GraphicsLayerImpl() {
        OutlineState outline = new OutlineState();
        this.outlineState = outline;
        DrawState state = new DrawState();
        this.drawState = state;
        RenderNode node = new RenderNode("graphicsLayer");
        this.renderNode = node;
        this.size = 0L;
        // Matches clipApplied's initial false, so updateClip's change check starts in step with
        // the node.
        node.setClipToBounds(false);
        this.applyCompositingStrategy(node, 0);
        this.alpha = 1f;
        this.blendMode = 3;
        this.scaleX = 1f;
        this.scaleY = 1f;
        this.ambientShadowColor = Colors.Black;
        this.spotShadowColor = Colors.Black;
        this.cameraDistance = 8f;
        this.compositingStrategy = 0;
    }

    public boolean clipRequested;
}
