/*
 * Four singleton ModeKind constants, each a separate instance with no fields of its own.
 */
package unnamed;

public final class ModeKind extends ModeBase {
    public static final ModeKind LOADING = new ModeKind();
    public static final ModeKind READY   = new ModeKind();
    public static final ModeKind ERROR   = new ModeKind();
    public static final ModeKind EMPTY   = new ModeKind();
}
