/*
 * Describes a record with two text fields, platform and url. The static block registers both names
 * in one descriptor, and getChildren supplies one text serializer per field, in the same order as
 * the names.
 */
package unnamed;

public final class FundingSerializer implements ChildNodeProvider {
    public static final FundingSerializer INSTANCE = new FundingSerializer();
    private static final TreeNode descriptor;

    static {
        ContentHolder holder = new ContentHolder("com.mikepenz.aboutlibraries.entity.Funding", INSTANCE, 2);
        holder.addElement("platform", false);
        holder.addElement("url", false);
        descriptor = holder;
    }

    @Override
    public final ValueSerializer[] getChildren() {
        ValueSerializer child = TextSerializer.INSTANCE;
        return new ValueSerializer[]{child, child};
    }

    @Override
    public final TreeNode getDescriptor() {
        return descriptor;
    }
}
