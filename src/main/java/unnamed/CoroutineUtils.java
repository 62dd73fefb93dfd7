/*
 * Holds two unrelated static helpers: one builds a ScannerColors from a fixed packed colour plus
 * three values read from the StyleAttrs in a ThemeContext, the other returns a Continuation2 for a
 * continuation. For a ContinuationImpl4, the second claims that object's atomic state field and
 * reuses a Continuation2 parked there unless it recorded a failure; in every other case it makes a
 * new one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;

public abstract class CoroutineUtils {

    /**
     * Reads the same StyleAttrs key three times and takes title, subtitle and background in that
     * order; a null entry makes the field read throw and another type fails the cast.
     */
    public static ScannerColors createThemeStyle(ThemeContext context) {
        ColorStore fallback = ColorStore.fallback;
        long c = ColorValues.colorOf(520093695);
        ColorValue panelBg = new ColorValue(c, fallback);

        LocalKey key = StyleKeys.styleAttrs;
        StyleAttrs attrs = (StyleAttrs) context.get(key);
        long textPrimary = attrs.title;

        StyleAttrs attrs2 = (StyleAttrs) context.get(key);
        long textSecondary = attrs2.subtitle;

        StyleAttrs attrs3 = (StyleAttrs) context.get(key);
        long accent = attrs3.background;

        return new ScannerColors(panelBg, textPrimary, textSecondary, accent);
    }

    public static final Continuation2 claimStateMachine(Continuation continuation) {
        if (!(continuation instanceof ContinuationImpl4)) {
            return new Continuation2(1, continuation);
        }
        Continuation2 awaitContinuation = null;
        ContinuationImpl4 cont = (ContinuationImpl4) continuation;
        AtomicReferenceFieldUpdater updater = ContinuationImpl4.STATE_UPDATER;

        // Each pass rereads the state: null is replaced by CLAIMED, a parked Continuation2 is
        // taken only if the compare-and-set still sees it, CLAIMED or a Throwable makes the loop
        // spin until another thread changes it, and any other value throws.
        while (true) {
            Object state = updater.get(cont);
            ResumeMarker marker = Markers.CLAIMED;

            if (state == null) {
                updater.set(cont, marker);
                break;
            }

            if (state instanceof Continuation2) {
                Continuation2 aw = (Continuation2) state;
                if (updater.compareAndSet(cont, state, marker)) {
                    awaitContinuation = aw;
                    break;
                }
            } else if (state == marker || (state instanceof Throwable)) {
                continue;
            } else {
                throw new IllegalStateException(("Inconsistent state " + state).toString());
            }
        }

        // A taken Continuation2 whose result is a Failure with an exception is released and
        // dropped; otherwise its counter and result are reset to fixed values before it is
        // returned.
        if (awaitContinuation != null) {
            AtomicReferenceFieldUpdater resultUpdater = Continuation2.resultUpdater;
            Object result = resultUpdater.get(awaitContinuation);
            if (result instanceof Failure) {
                Throwable ex = ((Failure) result).exception;
                if (ex != null) {
                    awaitContinuation.release();
                    awaitContinuation = null;
                } else {
                    AtomicIntegerFieldUpdater counterUpdater = Continuation2.counterUpdater;
                    counterUpdater.set(awaitContinuation, 536870911);
                    resultUpdater.set(awaitContinuation, Constants.EMPTY);
                }
            } else {
                AtomicIntegerFieldUpdater counterUpdater = Continuation2.counterUpdater;
                counterUpdater.set(awaitContinuation, 536870911);
                resultUpdater.set(awaitContinuation, Constants.EMPTY);
            }
        }

        // Null here means the state was empty or the parked instance was released.
        if (awaitContinuation != null) {
            return awaitContinuation;
        }

        // Fallback: create a new instance in mode 2
        return new Continuation2(2, continuation);
    }
}
