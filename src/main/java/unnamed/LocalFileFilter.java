/*
 * Predicate that decides whether a local file, passed together with an int, is accepted.
 */
package unnamed;

import com.velveza.aidata.plus.offline.data.LocalFile;

public interface LocalFileFilter {
    public abstract boolean accept(int i, LocalFile item);
}
