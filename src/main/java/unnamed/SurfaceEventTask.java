/*
 * A Runnable that reports a surface event to a consumer. The kind chosen at construction picks the
 * code put into a SurfaceResult, and each run call creates and delivers one new result.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceEventTask implements Runnable {

    public final ValueConsumer consumer;

    public final Surface surface ;

    // region Constructors

    public SurfaceEventTask(
            final ValueConsumer consumer,
            final Surface surface,
            final int i
    ) {
        this.kind$ = i;
        this.consumer = consumer;
        this.surface = surface;
    }
    public final int kind$;

    // endregion

    // region Runnable Implementation

    @Override
    public final void run() {
        // Kind 0 maps to code 2 and kind 1 to code 3. Any other kind, including negatives, falls
        // to the default and sends code 4.
        switch (kind$) {
            case 0: {
                    final SurfaceResult result = new SurfaceResult(2, this.surface);
                    this.consumer.accept(result);
                    return;
                }
            case 1: {
                    final SurfaceResult result = new SurfaceResult(3, this.surface);
                    this.consumer.accept(result);
                    return;
                }
            default:
                   final SurfaceResult result = new SurfaceResult(4, this.surface);
                    this.consumer.accept(result);
        }
    }



    // endregion
}
