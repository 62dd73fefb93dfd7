/*
 * A member reference of arity one to ViewParent.getParent, shared through a single constant;
 * invoking it casts the argument to ViewParent and returns that parent's own parent, throwing
 * ClassCastException for any other type.
 */
package unnamed;

import android.view.ViewParent;

public final class ParentGetter extends MemberReference implements SingleArgFunction {
    public static final ParentGetter GET_PARENT = new ParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    @Override
    public final Object invoke(Object target) {
        return ((ViewParent)target).getParent();
    }

    public ParentGetter(int arity, Class ownerClass, String name, String signature, int flags) {
        super(arity, ownerClass, name, signature, flags);
    }
}
