/*
 * ActionDescriptor whose apply reads values 0, 1 and 2 from the ValueSource and passes them in
 * that order to nodeApplier.insertAll, ignoring its other arguments.
 */
package unnamed;

public final class TripleAccumulator extends ActionDescriptor {
    public static final TripleAccumulator DEFAULT = new TripleAccumulator(3, 0, 2);

    public TripleAccumulator(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void apply(ValueSource valueSource, NodeApplier nodeApplier, Measure measure, LayoutContext layoutContext, IdListProvider idListProvider) {
        nodeApplier.insertAll(valueSource.get(0), valueSource.get(1), valueSource.get(2));
    }
}
