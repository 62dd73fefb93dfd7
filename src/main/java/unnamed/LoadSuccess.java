package unnamed;

/** A page's load that worked; data is what was loaded (for an image page, its File). */
public final class LoadSuccess {
    public final Object data;

    public LoadSuccess(Object data) {
        this.data = data;
    }
}
