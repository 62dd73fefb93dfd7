/*
 * Splits a character sequence into lines on \n, \r or \r\n and returns each line without its
 * break. hasNext searches from start once, caches the line end and the break length, and sets
 * state to 1; next takes that line and moves start past the break. A trailing break yields a final
 * empty line, so "a\n" gives "a" and then "", and empty input gives one "".
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {
    public final CharSequence input;
    // 0: next line not searched yet, 1: line ready, 2: done
    public int state;
    public int start;
    public int end;
    // -1 once the last line has been found
    public int delimiterLength;

    public LineIterator(CharSequence string) {
        Intrinsics.checkNotNullParameter(string, "string");
        this.input = string;
    }

    @Override
    public final boolean hasNext() {
        int current = this.state;
        if(current != 0) {
            return current == 1;
        }
        int delimiter = 2;
        if(this.delimiterLength < 0) {
            this.state = 2;
            return false;
        }
        CharSequence sequence = this.input;
        int lineEnd = sequence.length();
        int index = this.start;
        int limit = sequence.length();
        while(true) {
            if(index >= limit) {
                // No break before the end: the rest of the input is the last line, and
                // delimiterLength -1 makes the next hasNext return false.
                delimiter = -1;
                break;
            }
            char c = sequence.charAt(index);
            if(c != '\n' && c != '\r') {
                ++index;
                continue;
            }
            // A lone \n or \r is a one-character break; \r directly followed by \n keeps the
            // default length of 2.
            if(c != '\r' || index + 1 >= sequence.length() || sequence.charAt(index + 1) != '\n') {
                delimiter = 1;
            }
            lineEnd = index;
            break;
        }
        this.state = 1;
        this.delimiterLength = delimiter;
        this.end = lineEnd;
        return true;
    }

    @Override
    public final Object next() {
        if(!this.hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        int lineEnd = this.end;
        int lineStart = this.start;
        // For "a\r\nb" the first line has end 1 and break length 2, so start becomes 3 and the
        // next line is "b".
        this.start = this.delimiterLength + lineEnd;
        return this.input.subSequence(lineStart, lineEnd).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
