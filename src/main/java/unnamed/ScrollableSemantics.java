/*
 * Publishes semantics properties for a scrollable container: r() writes a scroll-by action, a
 * scroll range on the axis chosen by orientation, an optional index action, a scroll callback and
 * collection info taken from the layout state. rebuildAxisRange must run before r() reads
 * scrollAxisRange; the constructor calls it, and it has to be called again for a changed
 * indexActionEnabled to take effect.
 */
package unnamed;

public final class ScrollableSemantics extends cf3 implements uv4 {

    public st4 scrollAxisRange;

    public hq2 indexAction;

    public o12 scrollState;

    public gq2 layoutInfo;

    public at3 orientation;

    public boolean indexActionEnabled;

    /**
     * Created once here, unlike scrollAxisRange and indexAction, which rebuildAxisRange replaces.
     */
    public final hq2 scrollByAction;

    public ScrollableSemantics(o12 scrollState, gq2 layoutInfo, at3 orientation, boolean indexActionEnabled) {
        this.scrollState = scrollState;
        this.layoutInfo = layoutInfo;
        this.orientation = orientation;
        this.indexActionEnabled = indexActionEnabled;
        this.scrollByAction = new hq2(this, 0);
        rebuildAxisRange();
    }

    @Override
    public final boolean o0() {
        return false;
    }

    @Override
    public final void r(sv4 receiver) {
        dw4.c(receiver);
        receiver.j(bw4.J, this.scrollByAction);
        // Exactly one range key is written: bw4.u for Vertical, bw4.t for any other orientation.
        if (this.orientation == at3.Vertical) {
            st4 scrollAxisRange = this.scrollAxisRange;
            if (scrollAxisRange == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scrollAxisRange");
                throw null;
            }
            ew4 verticalRangeKey = bw4.u;
            bl2 property = dw4.a[12];
            verticalRangeKey.a(receiver, scrollAxisRange);
        } else {
            st4 scrollAxisRange = this.scrollAxisRange;
            if (scrollAxisRange == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scrollAxisRange");
                throw null;
            }
            ew4 horizontalRangeKey = bw4.t;
            bl2 property = dw4.a[11];
            horizontalRangeKey.a(receiver, scrollAxisRange);
        }
        // The index action key is written only when indexActionEnabled was true at the last
        // rebuild.
        hq2 indexAction = this.indexAction;
        if (indexAction != null) {
            receiver.j(rv4.f, new l1(null, indexAction));
        }
        iq2 scrollCallback = new iq2(this, 2);
        receiver.j(rv4.A, new l1(null, new ha(23, scrollCallback)));
        vq2 state = this.layoutInfo.a;
        xl0 info = new xl0(state.g().n, 1);
        ew4 infoKey = bw4.f;
        bl2 infoProperty = dw4.a[22];
        infoKey.a(receiver, info);
    }

    public final void rebuildAxisRange() {
        this.scrollAxisRange = new st4(new iq2(this, 0), new iq2(this, 1));
        this.indexAction = this.indexActionEnabled ? new hq2(this, 1) : null;
    }
}
