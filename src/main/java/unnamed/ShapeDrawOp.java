/*
 * Draws one shape into a DrawingScope, choosing one of three ways. With clip set, the shape is
 * drawn with the stored center value. If the x half of center is below threshold, the shape is
 * drawn inside a clip rectangle inset by radius. Otherwise, the shape is drawn at the stored
 * offsets with the brush and an offset derived from threshold and center.
 */
package unnamed;

public final class ShapeDrawOp implements UnaryFunction {
    public final boolean clip;
    public final OutlineShape shape;
    public final long center;
    public final float threshold;
    public final float radius;
    public final long offsetX;
    public final long offsetY;
    public final FillBrush brush;

    public ShapeDrawOp(boolean clip, RectOutlineShape shape, long center, float threshold, float radius, long offsetX, long offsetY, FillBrush brush) {
        this.clip = clip;
        this.shape = shape;
        this.center = center;
        this.threshold = threshold;
        this.radius = radius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.brush = brush;
    }

    @Override
    public final Object apply(Object obj) {
        DrawingScope scope = (DrawingScope) obj;
        scope.prepare();
        DrawState state = scope.state;
        boolean clip = this.clip;
        OutlineShape shape = this.shape;
        long center = this.center;
        if (clip) {
            ShapeRenderer.drawShape(scope, shape, 0L, 0L, center, null, 246);
        } else if (Float.intBitsToFloat((int) (center >> 32)) < this.threshold) {
            // The clip rectangle is the scope's size inset by radius on every side; for example,
            // size 200x100 with radius 8 clips to (8, 8, 192, 92).
            float right = Float.intBitsToFloat((int) (state.getSize() >> 32)) - this.radius;
            float bottom = Float.intBitsToFloat((int) (state.getSize() & 0xffffffffL)) - this.radius;

            FileTaskRepository repository = state.repository;
            long interval = repository.getInterval();
            // The interval is saved before begin, and the finally block ends the clip and restores
            // it even if drawing throws.
            repository.getCallback().begin();

            try {
                ((FileTaskRepository) ((ServiceHolder) repository.service).value).getCallback().clipRect(this.radius, this.radius, right, bottom, 0);
                ShapeRenderer.drawShape(scope, shape, 0L, 0L, center, null, 246);
            } finally {
                repository.getCallback().end();
                repository.setInterval(interval);
            }
        } else {
            // Only this branch passes the offsets and the brush, and it uses flag 208 instead of
            // 246.
            long offset = RectConversions.toOffset(this.threshold, this.center);
            ShapeRenderer.drawShape(scope, shape, this.offsetX, this.offsetY, offset, this.brush, 208);
        }

        return UnitValue.INSTANCE;
    }
}
