/*
 * Stores four arguments and, when combined with a composer, calls one of three functions chosen by
 * switchKind: kind 0 calls ni2.a, kind 1 calls fn3.b, and any other kind calls CameraPreview. Each
 * branch casts the stored fields to its own types, so the objects must match the kind that reads
 * them. Every branch returns the unit value.
 */
package unnamed;

import androidx.camera.view.PreviewView;
import kotlin.jvm.functions.Function0;

public final class DelegatingFunction implements Combiner {
    public final int switchKind;
    public final Object third;
    public final Object first;
    public final Object second;
    public final Object fourth;

    /**
     * Fixes switchKind at 2, so combine always takes the camera preview branch; the trailing int
     * is not stored.
     */
    public DelegatingFunction(df3 modifier, PreviewView view, Function0 callback, ScannerColors colors, int i) {
        this.switchKind = 2;
        this.first = modifier;
        this.second = view;
        this.third = callback;
        this.fourth = colors;
    }

    /**
     * Arguments do not follow field order: obj goes to third and obj2 to first, matching kinds 0
     * and 1, which pass third as the leading argument. The int i is not stored.
     */
    public DelegatingFunction(Object obj, Object obj2, Object obj3, Object obj4, int i, int switchKind) {
        this.switchKind = switchKind;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object combine(Object composer, Object changed) {
        switch (this.switchKind) {
            case 0: {
                Function0 callback = (Function0) this.third;
                df3 modifier = (df3) this.first;
                dq2 state = (dq2) this.second;
                qq2 options = (qq2) this.fourth;
                ThemeContext context = (ThemeContext) composer;
                ni2.a(callback, modifier, state, options, context, Flags.b(1));
                break;
            }
            case 1: {
                Boolean enabled = (Boolean) this.third;
                gt2 owner = (gt2) this.second;
                q12 effect = (q12) this.fourth;
                ThemeContext context = (ThemeContext) composer;
                int flags = Flags.b(1);
                fn3.b(enabled, this.first, owner, effect, context, flags);
                break;
            }
            default: {
                df3 modifier = (df3) this.first;
                PreviewView view = (PreviewView) this.second;
                Function0 callback = (Function0) this.third;
                ScannerColors colors = (ScannerColors) this.fourth;
                ThemeContext context = (ThemeContext) composer;
                CameraPreviewKt.CameraPreview(modifier, view, callback, colors, context, Flags.b(1));
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
