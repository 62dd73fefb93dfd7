/*
 * Creates and caches Android edge effects for the sides of a scrolling area, all tinted with one
 * colour. Each getter builds its effect lazily on the first call and returns the same instance
 * afterwards. Creation uses the platform effect on API 31 and later and GlowEdgeEffect before
 * that, and it applies the packed size only if one is set at that moment.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

public final class OverscrollEffects {
    public final Context context;
    public final int color;
    public EdgeEffect topOverscrollEffect;
    public EdgeEffect bottomOverscrollEffect;
    public EdgeEffect leftEdgeEffect;
    public EdgeEffect topEdgeEffect;
    public EdgeEffect rightEdgeEffect;
    public EdgeEffect bottomEdgeEffect;
    public EdgeEffect startEdgeEffect;
    public EdgeEffect endEdgeEffect;
    /**
     * Zero means no size is known yet; a size set later does not reach effects that were already
     * created.
     */
    public long size;

    public static boolean isRunning(EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        }
        return !edgeEffect.isFinished();
    }

    public static boolean hasDistance(EdgeEffect edgeEffect) {
       // A null effect, and any effect on a device below API 31, reports no distance.
       return !((edgeEffect != null ? Build.VERSION.SDK_INT >= 31 ? CompatApi.getEdgeDistance(edgeEffect) : 0.0f : 0.0f) == 0.0f);
    }

    public final EdgeEffect createEdgeEffect(ScopeHelper alignmentLine) {
        EdgeEffect legacyHelper;
        if (Build.VERSION.SDK_INT >= 31) {
            legacyHelper = CompatApi.createEdgeEffect(this.context);
        } else {
            legacyHelper = new GlowEdgeEffect(this.context);
        }
        legacyHelper.setColor(this.color);
        // The size packs width in the high 32 bits and height in the low 32 bits.
        if (!ComparisonKt.areEqual(this.size, 0L)) {
            if (alignmentLine == ScopeHelper.Vertical) {
                long j = this.size;
                // Vertical effects take width then height, so size (300 << 32) | 500 gives 300 by
                // 500, while horizontal effects get 500 by 300.
                legacyHelper.setSize((int) (j >> 32), (int) (j & 4294967295L));
            } else {
                long j2 = this.size;
                legacyHelper.setSize((int) (j2 & 4294967295L), (int) (j2 >> 32));
            }
        }
        return legacyHelper;
    }

    public final EdgeEffect getEndEdgeEffect() {
        EdgeEffect edgeEffect = this.endEdgeEffect;
        if (edgeEffect == null) {
            // Start and end effects are created as Vertical, and top and bottom effects as
            // Horizontal.
            EdgeEffect c = createEdgeEffect(ScopeHelper.Vertical);
            this.endEdgeEffect = c;
            edgeEffect = c;
        }
        return edgeEffect;
    }

    public final EdgeEffect getTopEdgeEffect() {
        EdgeEffect edgeEffect = this.topEdgeEffect;
        if (edgeEffect == null) {
            EdgeEffect c = createEdgeEffect(ScopeHelper.Horizontal);
            this.topEdgeEffect = c;
            edgeEffect = c;
        }
        return edgeEffect;
    }

    public final EdgeEffect getBottomEdgeEffect() {
        EdgeEffect edgeEffect = this.bottomEdgeEffect;
        if (edgeEffect == null) {
            EdgeEffect c = createEdgeEffect(ScopeHelper.Horizontal);
            this.bottomEdgeEffect = c;
            edgeEffect = c;
        }
        return edgeEffect;
    }

    public final EdgeEffect getStartEdgeEffect() {
        EdgeEffect edgeEffect = this.startEdgeEffect;
        if (edgeEffect == null) {
            EdgeEffect c = createEdgeEffect(ScopeHelper.Vertical);
            this.startEdgeEffect = c;
            edgeEffect = c;
        }
        return edgeEffect;
    }

    public OverscrollEffects(Context context, int color) {
        this.context = context;
        this.color = color;
        this.size = 0L;
    }
}
