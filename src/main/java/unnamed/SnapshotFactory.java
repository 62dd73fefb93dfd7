/*
 * Creates a TranslationApplier from a size, a layout direction and a density.
 */
package unnamed;

public interface SnapshotFactory {
    TranslationApplier create(long size, LayoutDirection layoutDirection, Density density);
}
