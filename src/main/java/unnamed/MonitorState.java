/*
 * Holds a monitor binding created at construction and an enabled flag that is always true.
 */
package unnamed;

public final class MonitorState {

    public final ShareFolderListBinding monitor = new ShareFolderListBinding(23);

    public final boolean enabled;

    public MonitorState() {
        this.enabled = true;
    }
}
