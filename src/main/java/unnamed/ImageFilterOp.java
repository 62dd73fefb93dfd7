/*
 * An action descriptor that reads its first argument as an image filter evaluable and hands it to
 * the e and d parts of the state, in that order.
 */
package unnamed;

public final class ImageFilterOp extends ActionDescriptor {
    public static final ImageFilterOp DEFAULT_OP = new ImageFilterOp(0, 1, 1);

    @Override
    public final void apply(hk0 args, fm context, le5 slots, qx0 state, ls3 extra) {
        rj4 imageFilterEvaluable = (rj4) args.e(0);
        ((zi3) state.e).b(imageFilterEvaluable);
        ((mi3) state.d).a(imageFilterEvaluable);
    }

    public ImageFilterOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
