/*
 * Seven distinct shared instances of ConstantStateBase's final subtype; they carry no data of
 * their own, so they can only be told apart by reference.
 */
package unnamed;

public final class ConstantState extends ConstantStateBase {
    public static final ConstantState STATE_A = new ConstantState();
    public static final ConstantState STATE_B = new ConstantState();
    public static final ConstantState STATE_C = new ConstantState();
    public static final ConstantState STATE_D = new ConstantState();
    public static final ConstantState STATE_E = new ConstantState();
    public static final ConstantState STATE_F = new ConstantState();
    public static final ConstantState STATE_G = new ConstantState();
}
