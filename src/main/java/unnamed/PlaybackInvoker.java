/*
 * Captures every argument of one Playback.render call together with a flags value. When invoked
 * with a Composer and a changed value, it calls render again with the same stored arguments,
 * passing the flags with the low bit set through Flags.updateChanged.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** @noinspection rawtypes*/
public final class PlaybackInvoker extends Lambda implements SuspendFunction2 {

    public PlaybackInvoker(final Engine session, final ModifierSpec request, final long delayMs, final long intervalMs, final long budgetMs, final long deadlineMs, final int retryCount, final boolean verbose, final int bufferSize, final int maxSize, final Map options, final Function2 next, final Listener listener, final int flags) {
        // Arity 2 matches the composer and changed arguments of combine.
        super(2);
        this.session = session;
        this.request = request;
        this.delayMs = delayMs;
        this.intervalMs = intervalMs;
        this.budgetMs = budgetMs;
        this.deadlineMs = deadlineMs;
        this.retryCount = retryCount;
        this.verbose = verbose;
        this.bufferSize = bufferSize;
        this.maxSize = maxSize;
        this.options = options;
        this.next = next;
        this.listener = listener;
        this.flags = flags;
    }

    @Override
    public final Object combine(final Object composer, final Object changed) {
        final Composer composer2 = (Composer)composer;
        final int bits = ((Number)changed).intValue();
        // The low bit is always forced on before conversion; for example stored flags 0x4 become
        // 0x5.
        final int b = Flags.updateChanged(this.flags | 0x1);
        Playback.render(this.session, this.request, this.delayMs, this.intervalMs, this.budgetMs, this.deadlineMs, this.retryCount, this.verbose, this.bufferSize, this.maxSize, this.options, this.next, this.listener, composer2, b);
        return Unit.INSTANCE;
    }

    /**
     * Kept final so each invocation repeats exactly the same render call.
     */
    public final Engine session;
    public final ModifierSpec request;
    public final long delayMs;
    public final long intervalMs;
    public final long budgetMs;
    public final long deadlineMs;
    public final int retryCount;
    public final boolean verbose;
    public final int bufferSize;
    public final int maxSize;
    public final Map options;
    public final Function2 next;
    public final Listener listener;
    public final int flags;
}
