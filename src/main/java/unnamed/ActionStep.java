/*
 * Wraps a set of small unrelated one-argument actions in a single Function1 type and picks one by
 * the step number fixed at construction; invoke hands the argument to apply, which switches on
 * that number. Steps 0–3 act on a ConnectionState only while it is active, steps 7 and 8 read an
 * Entry, step 9 sets a record's flag to true and step 13 yields the argument's simple class name.
 * The static STEP_ instances share one object per step, and any step outside 0–13 falls through to
 * a Marker check that returns true.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ActionStep extends Lambda implements Function1 {

    /**
     * Chooses the branch in apply; it never changes after construction.
     */
    public final int step;

    /**
     * Every instance declared here passes an arity of 1 to Lambda.
     */
    public ActionStep(int arity, int step) {
        super(arity);
        this.step = step;
    }

    @Override
    public Object invoke(final Object param) {
        return apply(param);
    }

    public final Object apply(final Object param) {
        int step = this.step;
        Unit unit = Unit.INSTANCE;
        // Each case casts param to the type that step expects, so handing a step the wrong type
        // throws ClassCastException.
        switch (step) {
            case 0:
                final ConnectionState connectionState = (ConnectionState) param;
                // An inactive connection is left untouched; an active one is switched off.
                if (connectionState.isActive()) {
                    connectionState.setActive(false);
                }
                return unit;
            case 1:
                final ConnectionState connectionState2 = (ConnectionState) param;
                if (connectionState2.isActive()) {
                    // The literal false and 7 are passed through unchanged to the helper.
                    ConnectionState.stopWithDefaults(connectionState2, false, 7);
                }
                return unit;
            case 2:
                final ConnectionState connectionState3 = (ConnectionState) param;
                if (connectionState3.isActive()) {
                    ConnectionState.pauseWithDefaults(connectionState3, false, 7);
                }
                return unit;
            case 3:
                final ConnectionState connectionState4 = (ConnectionState) param;
                if (connectionState4.isActive()) {
                    connectionState4.refresh();
                }
                return unit;
            case 4:
                ((Boolean) param).booleanValue();
                return unit;
            case 5:
                final Block block = (Block) param;
                return unit;
            case 6:
                final Buffer2 buffer2 = (Buffer2) param;
                return unit;
            case 7:
                // Returns the entry's value instead of Unit.
                return ((Entry) param).value;

            case 8:
                final Range2 m = ((Entry) param).range;
                // Width of the entry's range, returned boxed as an Integer; for example start 3
                // and end 10 give 7.
                int d = m.end - m.start;
                return d;
            case 9:
                final Record record = (Record) param;
                final PropertyRef[] properties = Tokens.properties;
                final PropertyKey key = PropertyKeys.flag;
                // the delegated property reference is only read, its value is not used
                final PropertyRef property = Tokens.properties[5];
                // Writes Boolean.TRUE through the flag key onto the record.
                key.setValue(record, Boolean.TRUE);
                return unit;
            case 10:
                final List list = (List) param;
                return unit;
            case 11:
                final Failure failure = (Failure) param;
                // always fails
                throw null;
            case 12:
                final Outcome outcome = (Outcome) param;
                return unit;
            case 13:
                final Element element = (Element) param;
                Intrinsics.f(element, "it");
                // Returns the runtime class's simple name, not Unit.
                return element.getClass().getSimpleName();


        }
        ((Marker) param).getClass();
        return true;
    }

    /**
     * Shared instances, one per step from 0 to 13, so callers need not build new objects.
     */
    public static final ActionStep STEP_0 = new ActionStep(1, 0);
    public static final ActionStep STEP_1 = new ActionStep(1, 1);
    public static final ActionStep STEP_2 = new ActionStep(1, 2);
    public static final ActionStep STEP_3 = new ActionStep(1, 3);
    public static final ActionStep STEP_4 = new ActionStep(1, 4);
    public static final ActionStep STEP_5 = new ActionStep(1, 5);
    public static final ActionStep STEP_6 = new ActionStep(1, 6);
    public static final ActionStep STEP_7 = new ActionStep(1, 7);
    public static final ActionStep STEP_8 = new ActionStep(1, 8);
    public static final ActionStep STEP_9 = new ActionStep(1, 9);
    public static final ActionStep STEP_10 = new ActionStep(1, 10);
    public static final ActionStep STEP_11 = new ActionStep(1, 11);
    public static final ActionStep STEP_12 = new ActionStep(1, 12);
    public static final ActionStep STEP_13 = new ActionStep(1, 13);
    /**
     * The owner is not stored; this only builds a step-14 instance that takes the fall-through
     * path.
     */
    public ActionStep(ConnectionHolder2 owner) { this(1, 14); }
}
