/*
 * Wraps a downstream collector. Mode 0 forwards values while the combiner returns true, and mode 1
 * runs the combiner on each value before forwarding it. The argument order of the public
 * constructors selects the mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException

public class TakeWhileCollector private constructor(@JvmField public val dispatcher: Int, @JvmField public val collector: CollectedValue, @JvmField public val combiner: Combiner) : CollectedValue
{
    public constructor(collector: CollectedValue, combiner: Combiner) : this(1, collector, combiner)

    public constructor(combiner: Combiner, collector: CollectedValue) : this(0, collector, combiner)

    public override suspend fun emit(value: Any?)
    {
        when (dispatcher)
        {
            0 /* takeWhile */ ->
            {
                val matches: Boolean = combiner.combine(value) as Boolean
                if (matches)
                {
                    collector.emit(value)
                } else
                {
                    // The first value for which the combiner returns false is not forwarded;
                    // throwing tagged with this collector aborts the upstream flow.
                    throw AbortFlowException(this)
                }
            }

            else /* onEach */ ->
            {
                combiner.combine(value)
                collector.emit(value)
            }
        }
    }
}
