/*
 * Subclass of PathSegment whose shared instance passes 3 to the superclass.
 */
package unnamed;

public final class TaggedSingleton extends PathSegment {
    public static final TaggedSingleton SHARED = new TaggedSingleton(3);

    public TaggedSingleton(int i) {
        super(i);
    }
}
