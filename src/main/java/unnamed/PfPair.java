/*
 * Holds two PairItem values as a PairContract and adds no behaviour.
 */
package unnamed;

public final class PfPair implements PairContract {
    public final PairItem first;
    public final PairItem second;

    public PfPair(PairItem first, PairItem second) {
        this.first = first;
        this.second = second;
    }
}
