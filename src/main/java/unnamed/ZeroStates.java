/*
 * Holds shared zero-valued constants: a key made from 0 and two state holders whose values start
 * at 0L. The holders are separate objects, so a change to one does not show in the other.
 */
package unnamed;

public abstract class ZeroStates {
    public static final ZeroValue zeroKey = ValueFactory.of(0);
    public static final StateHolder zeroStateFirst;
    public static final StateHolder zeroStateSecond;

    static {
        StateHolder first = new StateHolder();
        first.value = 0L;
        zeroStateFirst = first;
        StateHolder second = new StateHolder();
        second.value = 0L;
        zeroStateSecond = second;
    }
}
