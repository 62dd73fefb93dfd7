/*
 * A source of entries, exposed as one untyped Set through entrySet.
 */
package unnamed;

import java.util.Set;

public interface EntrySource {
	Set entrySet();
}
