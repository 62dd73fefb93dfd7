package unnamed

import java.util.NoSuchElementException

/**
 * Iterator shared by a generator sequence (mode 0) and two index-backed views
 * (modes 1 and 2). In mode 0 [index] holds the generator state: -2 before the
 * first value, -1 when the next value must be computed, 0 when done and 1 when
 * [nextItem] holds a value. In modes 1 and 2 it holds the index of the last
 * returned element, which [remove] takes out of the parent.
 */
class SequenceIterator : MutableIterator<Any?> {

    val mode: Int
    val source: Any
    var index: Int
    var nextItem: Any? = null

    constructor(sequence: GeneratorSequence<*>) {
        mode = 0
        source = sequence
        index = -2
    }

    constructor(view: EntriesView) {
        mode = 2
        source = view
        index = -1
        nextItem = iterator(EntriesIteration(view, this, null))
    }

    constructor(view: ElementsView) {
        mode = 1
        source = view
        index = -1
        nextItem = iterator(ElementsIteration(view, this, null))
    }

    fun computeNext() {
        // The generator ends at the first null it returns, so null can never be yielded as an
        // element.
        val sequence = source as GeneratorSequence<Any>
        val value = if (index == -2) sequence.getInitialValue()
            else sequence.getNextValue(nextItem!!)
        nextItem = value
        // The state becomes 1 for a ready value and 0 for done, which hasNext and next test.
        index = if (value == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        when (mode) {
            0 -> {
                // The value is only computed when nothing is cached, so repeated hasNext calls
                // never advance the generator.
                if (index < 0) computeNext()
                return index == 1
            }
            1 -> return (nextItem as Iterator<*>).hasNext()
            else -> return (nextItem as Iterator<*>).hasNext()
        }
    }

    override fun next(): Any? {
        when (mode) {
            0 -> {
                if (index < 0) computeNext()
                // State 0 means the generator has already returned null.
                if (index == 0) throw NoSuchElementException()
                val x = nextItem
                // Setting -1 makes the next call compute the following value from the one just
                // returned.
                index = -1
                return x
            }
            1 -> return (nextItem as Iterator<*>).next()
            else -> return (nextItem as Iterator<*>).next()
        }
    }

    override fun remove() {
        when (mode) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            1 -> {
                val i = index
                // With -1 there is no last element to take out, so a second remove in a row does
                // nothing.
                if (i != -1) {
                    (source as ElementsView).parent.removeElementAt(i)
                    // Resetting to -1 blocks a second removal of the same index.
                    index = -1
                }
            }
            else -> {
                val i = index
                if (i != -1) {
                    (source as EntriesView).parent.removeEntryAt(i)
                    index = -1
                }
            }
        }
    }
}
