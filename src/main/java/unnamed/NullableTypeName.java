/*
 * Wraps a TreeNode as its nullable form. Its name gets a trailing '?', isNullable is always true,
 * and child lookup, kind and count go straight to the wrapped node. Child names are gathered once
 * in the constructor. Equality and hashing depend only on the wrapped node, so two wrappers of
 * equal nodes are equal.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class NullableTypeName implements TreeNode, TypeName {
    public final Set entries;
    public final TreeNode delegate;
    public final String nullableName;

    public NullableTypeName(TreeNode original) {
        Intrinsics.checkNotNullParameter(original, "original");
        this.delegate = original;
        this.nullableName = original.getName() + "?";
        Set names;
        // For a TypeName the result of its getChildNames is kept. Other nodes are read by index
        // into a set, so the children a, b, a give {a, b}, and duplicate names collapse.
        if (original instanceof TypeName) {
            names = ((TypeName) original).getChildNames();
        } else {
            // The initial capacity is the child count, which is the most entries the set can get.
            HashSet childNames = new HashSet<>(original.getChildCount());
            int count = original.getChildCount();

            for (int i = 0; i < count; i++) {
                childNames.add(original.getChildName(i));
            }

            names = childNames;
        }

        this.entries = names;
    }

    @Override
    public final TreeNode getChild(int index) {
        return this.delegate.getChild(index);
    }

    @Override
    public final Set getChildNames() {
        return this.entries;
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NullableTypeName)) {
            return false;
        } else {
            TreeNode otherDelegate = ((NullableTypeName) other).delegate;
            // Only the delegates are compared; the stored names and entries follow from the
            // delegate.
            return !Intrinsics.areEqual(this.delegate, otherDelegate) ? false : true;
        }
    }

    @Override
    public final String getChildName(int index) {
        return this.delegate.getChildName(index);
    }

    @Override
    public final NodeKind getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final String getName() {
        return this.nullableName;
    }

    @Override
    public final int getChildCount() {
        return this.delegate.getChildCount();
    }

    @Override
    public final int hashCode() {
        // Built from the delegate's hash alone, which matches equals: wrappers of equal delegates
        // hash alike.
        return this.delegate.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Appends '?' to the delegate's toString, not to its name, so this text can differ from
        // getName().
        return this.delegate + "?";
    }
}
