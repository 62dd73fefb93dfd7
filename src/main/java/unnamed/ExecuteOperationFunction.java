/*
 * Captures a full set of rendering arguments and replays them into Playback.render when it is
 * invoked with a ThemeContext and an integer. The integer is unboxed but otherwise unused, and the
 * context is passed straight through. Before the call, bit 1 is forced on in the first flag set
 * and both flag sets go through Flags.update, while trailingFlags is passed unchanged. After
 * rendering it returns UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ExecuteOperationFunction extends Lambda implements Combiner {
    /**
     * All fields are final and set once in the constructor, so repeated combine calls render the
     * same arguments and differ only in the context.
     */
    public final String text;
    public final ModifierSpec modifier;
    public final int secondInt;
    public final int thirdInt;
    public final Listener listener;
    /**
     * Its low bit is forced on at each call; the stored value itself is not changed.
     */
    public final int flags;
    public final int moreFlags;
    public final int trailingFlags;
    public final long firstLong;
    public final long secondLong;
    public final IntSaver intSaver;
    public final long thirdLong;
    public final RetryPolicy retryPolicy;
    public final long fourthLong;
    public final int firstInt;
    public final boolean flag;

    public ExecuteOperationFunction(
            String text,
            ModifierSpec modifier,
            long firstLong,
            long secondLong,
            IntSaver intSaver,
            long thirdLong,
            RetryPolicy retryPolicy,
            long fourthLong,
            int firstInt,
            boolean flag,
            int secondInt,
            int thirdInt,
            Listener listener,
            int flags,
            int moreFlags,
            int trailingFlags) {
        // 2 is the arity reported to Lambda, matching the two arguments of combine.
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.intSaver = intSaver;
        this.thirdLong = thirdLong;
        this.retryPolicy = retryPolicy;
        this.fourthLong = fourthLong;
        this.firstInt = firstInt;
        this.flag = flag;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.listener = listener;
        this.flags = flags;
        this.moreFlags = moreFlags;
        this.trailingFlags = trailingFlags;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a ThemeContext, and the unboxing
        // below fails unless the second argument is a Number.
        ThemeContext context = (ThemeContext) obj;
        ((Number) obj2).intValue();
        String text = this.text;
        ModifierSpec modifier = this.modifier;
        long firstLong = this.firstLong;
        long secondLong = this.secondLong;
        IntSaver intSaver = this.intSaver;
        long thirdLong = this.thirdLong;
        RetryPolicy retryPolicy = this.retryPolicy;
        long fourthLong = this.fourthLong;
        int firstInt = this.firstInt;
        boolean flag = this.flag;

        // The argument order differs from the field order: the context comes after the listener,
        // and the three flag values come last.
        Playback.render(
                text,
                modifier,
                firstLong,
                secondLong,
                intSaver,
                thirdLong,
                retryPolicy,
                fourthLong,
                firstInt,
                flag,
                this.secondInt,
                this.thirdInt,
                this.listener,
                context,
                Flags.update(this.flags | 1),
                Flags.update(this.moreFlags),
                this.trailingFlags);
        return UnitValue.INSTANCE;
    }
}
