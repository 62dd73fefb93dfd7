/*
 * Final subclass that hands its int straight to the IntValueHolderBase constructor.
 */
package unnamed;

public final class IntValueHolder extends IntValueHolderBase {

    public IntValueHolder(int i) {
        super(i);
    }
}
