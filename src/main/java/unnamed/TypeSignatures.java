/*
 * Static hashing and description of a TreeNode descriptor built from its name, its type parameters
 * and its children, plus two empty hooks taking Glide types.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;

public abstract class TypeSignatures {
    public static final int computeTypeHash(TreeNode descriptor, TreeNode[] typeParams) {
        Intrinsics.checkNotNullParameter(typeParams, "typeParams");
        int nameHash = descriptor.getName().hashCode();
        int baseHash = nameHash * 31 + Arrays.hashCode(typeParams);
        int childNamesHash = 1;
        // Counting i down from the child count makes the index run upward from 0, so children are
        // hashed in order; a null name counts as 0.
        for (int i = descriptor.getChildCount(); i > 0; i--) {
            String childName = descriptor.getChild(descriptor.getChildCount() - i).getName();
            childNamesHash = (childNamesHash * 31) + (childName != null ? childName.hashCode() : 0);
        }
        int childKindsHash = 1;
        for (int i2 = descriptor.getChildCount(); i2 > 0; i2--) {
            NodeKind childKind = descriptor.getChild(descriptor.getChildCount() - i2).getKind();
            childKindsHash = (childKindsHash * 31) + (childKind != null ? childKind.hashCode() : 0);
        }
        // With no children both child hashes stay 1, giving ((name hash × 31 + params hash) × 31 +
        // 1) × 31 + 1.
        return ((baseHash * 31 + childNamesHash) * 31) + childKindsHash;
    }

    public static final String describeType(final TreeNode descriptor) {
        String prefix = descriptor.getName() + "(";
        String suffix = ")";
        // Children are indexed from 0 up to the child count; for example, a descriptor named Point
        // yields "Point(" plus its rendered children, separated by commas, plus ")".
        return CollectionFilter.joinToString(Ranges.until(0, descriptor.getChildCount()), ", ", prefix, suffix, new MultiActionFunction(21, descriptor), 24);
    }

    public void applyOptions(Context context, GlideBuilder builder) {
    }

    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
    }
}
