package unnamed;

/**
 * Iterator for an array that expects pairs
 */
public final class ArrayPairIterator extends PairArrayIteratorBase {
    /**
     * Mode: 0 returns both entries of a pair, 1 the first, any other the second
     */
    public final int mode;

    /**
     * Constructor
     *
     * @param mode mode to use
     */
    public ArrayPairIterator(final int mode) {
        super(0);
        this.mode = mode;
    }

    @Override
    public Object next() {
        // Every mode advances by two, so the array must hold whole pairs; an odd length makes the
        // last pair read past the end.
        switch (mode) {
            case 0: {
                final int index = position;
                position += 2;
                return new EntryPair(1, array[index], array[index + 1]);
            }
            case 1: {
                final int index = position;
                position += 2;
                return array[index];
            }
            default: {
                final int index = position;
                position += 2;
                return array[index + 1];
            }
        }
    }
}
