/*
 * A singleton serialization descriptor for the about-libraries Library entity: it declares eleven
 * named fields and supplies one child serializer for each field, in the same order.
 */
package unnamed;

public final class LibrarySerializer implements ChildNodeProvider {
    public static final LibrarySerializer INSTANCE;
    private static final TreeNode descriptor;

    static {
        LibrarySerializer librarySerializer = new LibrarySerializer();
        INSTANCE = librarySerializer;
        ContentHolder serialDesc = new ContentHolder("com.mikepenz.aboutlibraries.entity.Library", librarySerializer, 11);
        serialDesc.h("uniqueId", false);
        serialDesc.h("artifactVersion", false);
        serialDesc.h("name", false);
        serialDesc.h("description", false);
        serialDesc.h("website", false);
        serialDesc.h("developers", false);
        serialDesc.h("organization", false);
        serialDesc.h("scm", false);
        // The last three fields, licenses, funding and tag, are marked true (optional); the first
        // eight are marked false.
        serialDesc.h("licenses", true);
        serialDesc.h("funding", true);
        serialDesc.h("tag", true);
        descriptor = serialDesc;
    }

    @Override
    public final cl2[] getChildren() {
        cp2[] childSerializers = xr2.l;
        xj5 textSerializer = xj5.a;
        // Entries follow the declared field order: artifactVersion, description, website,
        // organization, scm and tag pass through v17.b, and developers, licenses and funding come
        // from the lazy table at indexes 5, 8 and 9.
        return new cl2[]{textSerializer, v17.b(textSerializer), textSerializer, v17.b(textSerializer), v17.b(textSerializer), (cl2) childSerializers[5].getValue(), v17.b(xs3.a), v17.b(kt4.a), (cl2) childSerializers[8].getValue(), (cl2) childSerializers[9].getValue(), v17.b(textSerializer)};
    }

    @Override
    public final TreeNode b() {
        return descriptor;
    }
}
