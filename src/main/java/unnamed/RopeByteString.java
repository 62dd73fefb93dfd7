/*
 * Represents an immutable byte string as the concatenation of two ByteStrings, forming a binary
 * tree whose size, left length and depth are fixed at construction. Each index or range operation
 * goes to the left child when it ends within leftLength, to the right child with the offset
 * shifted down by leftLength, or is split across both. Hash and UTF-8 checks carry a running state
 * from the left part into the right. Balance is judged against Fibonacci minimum lengths per
 * depth, and equality compares the leaf pieces of both strings in step.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Iterator;

public final class RopeByteString extends ByteString {

    public final ByteString left;
    public final ByteString right;

    /**
     * The boundary between children: indices below it belong to left, the rest to right.
     */
    public final int leftLength;
    public final int length;

    /**
     * One more than the deeper child's depth.
     */
    public final int depth;

    public RopeByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        leftLength = left.size();
        length = leftLength + right.size();
        depth = Math.max(left.depth(), right.depth()) + 1;
    }

    /**
     * Gives the smallest length a balanced rope of this depth may have; depths past the table get
     * Integer.MAX_VALUE, so such ropes never count as balanced. For example depth 5 gives 8.
     */
    public static int minLengthForDepth(int depth) {
        if (depth >= FIBONACCI_LENGTHS.length) {
            return Integer.MAX_VALUE;
        }
        return FIBONACCI_LENGTHS[depth];
    }

    /**
     * Fibonacci numbers starting 1, 1, 2, 3, where each is the sum of the two before; the last
     * entry is Integer.MAX_VALUE.
     */
    public static final int[] FIBONACCI_LENGTHS = {1,
            1,
            2,
            3,
            5,
            8,
            13,
            21,
            34,
            55,
            89,
            144,
            233,
            377,
            610,
            987,
            1597,
            2584,
            4181,
            6765,
            10946,
            17711,
            28657,
            46368,
            75025,
            121393,
            196418,
            317811,
            514229,
            832040,
            1346269,
            2178309,
            3524578,
            5702887,
            9227465,
            14930352,
            24157817,
            39088169,
            63245986,
            102334155,
            165580141,
            267914296,
            433494437,
            701408733,
            1134903170,
            1836311903,
            Integer.MAX_VALUE};

    @Override
    public final byte byteAt(int index) {
        // Bounds are checked once here; the unchecked descent below trusts the index.
        ByteString.checkIndex(index, this.length);
        return byteAtUnchecked(index);
    }

    @Override
    public final byte byteAtUnchecked(int index) {
        // For example with leftLength 4, index 6 reads index 2 of the right child.
        if (index < this.leftLength) {
            return this.left.byteAtUnchecked(index);
        }
        return this.right.byteAtUnchecked(index - this.leftLength);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final void copyTo(
            int sourceOffset, int targetOffset, int numberToCopy, byte[] target) {
        // Copies from one child alone when the whole range lies on one side of leftLength.
        if (sourceOffset + numberToCopy <= leftLength) {
            left.copyTo(sourceOffset, targetOffset, numberToCopy, target);
        } else if (sourceOffset >= leftLength) {
            right.copyTo(sourceOffset - leftLength, targetOffset, numberToCopy, target);
        } else {
            // The range spans both children
            int leftLength = this.leftLength - sourceOffset;
            left.copyTo(sourceOffset, targetOffset, leftLength, target);
            right.copyTo(0, targetOffset + leftLength, numberToCopy - leftLength, target);
        }
    }

    @Override
    public final int depth() {
        return depth;
    }

    @Override
    public final boolean isBalanced() {
        // For example depth 3 needs at least 3 bytes to count as balanced.
        return this.length >= minLengthForDepth(this.depth);
    }

    @Override
    public final int partialHashCode(int hash, int offset, int length) {
        if (offset + length <= leftLength) {
            return left.partialHashCode(hash, offset, length);
        } else if (offset >= leftLength) {
            return right.partialHashCode(hash, offset - leftLength, length);
        } else {
            // The range spans both children
            int leftLength = this.leftLength - offset;
            // The hash from the left part seeds the right, so the result matches hashing the whole
            // range in order.
            hash = left.partialHashCode(hash, offset, leftLength);
            return right.partialHashCode(hash, 0, length - leftLength);
        }
    }

    @Override
    public final int partialIsValidUtf8(int hash, int offset, int length) {
        if (offset + length <= leftLength) {
            return left.partialIsValidUtf8(hash, offset, length);
        } else if (offset >= leftLength) {
            return right.partialIsValidUtf8(hash, offset - leftLength, length);
        } else {
            // The range spans both children
            int leftLength = this.leftLength - offset;
            // The left part's UTF-8 state is passed into the right, so a character split across
            // children is checked as one.
            hash = left.partialIsValidUtf8(hash, offset, leftLength);
            return right.partialIsValidUtf8(hash, 0, length - leftLength);
        }
    }

    @Override
    public final ByteString substring(int beginIndex, int endIndex) {
        int size = this.length;
        int newLength = ByteString.checkRange(beginIndex, endIndex, size);
        // An empty range gives the shared EMPTY string and the full range gives this rope, so
        // neither builds a new node.
        if (newLength == 0) {
            return ByteString.EMPTY;
        }
        if (newLength == size) {
            return this;
        }
        if (endIndex <= leftLength) {
            return left.substring(beginIndex, endIndex);
        }
        if (beginIndex >= leftLength) {
            return right.substring(beginIndex - leftLength, endIndex - leftLength);
        }
        // A range that crosses the boundary becomes a new rope of a left suffix and a right
        // prefix; for example leftLength 10 and range 8 to 13 join left bytes 8–9 with right bytes
        // 0–2.
        ByteString leftSub = left.substring(beginIndex, left.size());
        ByteString rightSub = right.substring(0, endIndex - leftLength);
        return new RopeByteString(leftSub, rightSub);
    }

    @Override
    public final boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (!(that instanceof ByteString)) {
            return false;
        }
        ByteString otherByteString = (ByteString) that;
        if (this.length != otherByteString.size()) {
            return false;
        }
        if (this.length == 0) {
            return true;
        }

        // A zero hash is not treated as evidence; only two nonzero hashes that differ prove the
        // strings unequal without comparing bytes.
        int thisHash = this.hash;
        int thatHash = otherByteString.hash;
        if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
            return false;
        } else {
            return equalsFragments(otherByteString);
        }
    }

    /**
     * Walks the leaf pieces of both strings together, comparing as many bytes as both current
     * pieces still hold, then moves on from whichever piece ran out.
     */
    private boolean equalsFragments(ByteString that) {
        int thisOffset = 0;
        PieceIterator thisIter = new PieceIterator(this);
        LeafByteString thisString = thisIter.next();
        int thisLen = thisString.size();

        int thatOffset = 0;
        PieceIterator thatIter = new PieceIterator(that);
        LeafByteString thatString = thatIter.next();
        int thatLen = thatString.size();

        for (int pos = 0; ; ) {
            int thisRemaining = thisLen - thisOffset;
            int thatRemaining = thatLen - thatOffset;
            int comparisonLength = Math.min(thisRemaining, thatRemaining);
            // Calls equalsRange on the side that is at offset 0 and passes the other side's
            // offset; for example pieces of 5 and 3 bytes compare 3, after which the other side
            // takes its next piece and thisOffset becomes 3.
            boolean stillEqual =
                    (thisOffset == 0)
                            ? thisString.equalsRange(thatString, thatOffset, comparisonLength)
                            : thatString.equalsRange(thisString, thisOffset, comparisonLength);
            if (!stillEqual) {
                return false;
            }
            pos += comparisonLength;
            // Stops once length bytes match; since the lengths were already equal, going past
            // length throws IllegalStateException.
            if (pos >= this.length) {
                if (pos != this.length) {
                    throw new IllegalStateException();
                }
                break;
            }
            if (comparisonLength == thisRemaining) {
                thisString = thisIter.next();
                thisLen = thisString.size();
                thisOffset = 0;
            } else {
                thisOffset += comparisonLength;
            }
            if (comparisonLength == thatRemaining) {
                thatString = thatIter.next();
                thatLen = thatString.size();
                thatOffset = 0;
            } else {
                thatOffset += comparisonLength;
            }
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        // Uses the same rope iterator as byteIterator.
        return new RopeByteIterator(this);
    }

    @Override
    public final ByteIterator byteIterator() {
        return new RopeByteIterator(this);
    }

    @Override
    public final void writeTo(ByteOutput output) {
        // Writes left before right, which keeps the byte order.
        this.left.writeTo(output);
        this.right.writeTo(output);
    }

    @Override
    public final String decodeString(Charset charset) {
        final byte[] bytes;
        int size = size();
        // An empty rope reuses the shared empty array instead of allocating one.
        if (size == 0) {
            bytes = Internal.EMPTY_BYTE_ARRAY;
        } else {
            bytes = new byte[size];
            copyTo(0, 0, size, bytes);
        }
        return new String(bytes, charset);
    }

    @Override
    public final boolean isValidUtf8() {
        // Starts from state 0 and carries the left state into the right; the bytes count as valid
        // UTF-8 only if the final state is 0.
        int leftState = this.left.partialIsValidUtf8(0, 0, this.leftLength);
        int state = this.right.partialIsValidUtf8(leftState, 0, this.right.size());
        return state == 0;
    }
}
