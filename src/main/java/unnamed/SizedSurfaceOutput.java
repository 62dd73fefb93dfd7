/*
 * Deferred surface of a given size whose output comes from one of two sources chosen by
 * constructor. One holds a Surface with a caller-given format and returns it as an immediate
 * value; the other holds an Event with format 34 and returns its f.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SizedSurfaceOutput extends DeferredSurface {
    public final int kind;
    public final Object source;

    public SizedSurfaceOutput(Surface surface, Size size, int format) {
        super(format, size);
        this.kind = 0;
        this.source = surface;
    }

    public SizedSurfaceOutput(Event owner, Size size) {
        super(34, size);
        this.kind = 1;
        this.source = owner;
    }

    @Override
    public final SurfaceFuture createOutput() {
        // kind is fixed by the constructor that ran: 0 for the Surface one, 1 for the Event one.
        switch (this.kind) {
            case 0:
                return FutureUtils.immediateValue((Surface) this.source);
            default:
                return ((Event) this.source).f;
        }
    }
}
