/*
 * Passes the outcome of an asynchronous font request to a FontTarget and a DelayRunner. On both
 * success and failure the target is marked finished before the runner is notified.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends FontRequestCallback {
    public final FontTarget target;
    public final DelayRunner runner;

    @Override
    public final void onTypefaceRequestFailed(int i) {
        this.target.finished = true;
        this.runner.fail(i);
    }

    @Override
    public final void onTypefaceRetrieved(Typeface typeface) {
        FontTarget fontTarget = this.target;
        // The retrieved typeface is restyled with the target's style before it is stored and
        // passed on.
        fontTarget.typeface = Typeface.create(typeface, fontTarget.style);
        this.target.finished = true;
        this.runner.retrieve(fontTarget.typeface,false);
    }

    public FontLoadCallback(FontTarget fontTarget, DelayRunner delayRunner) {
        this.target = fontTarget;
        this.runner = delayRunner;
    }
}
