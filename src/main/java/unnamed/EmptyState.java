/*
 * Single shared instance of a LibraryMapper subclass that adds no members.
 */
package unnamed;

public final class EmptyState extends LibraryMapper {
    public static final EmptyState INSTANCE = new EmptyState();
}
