package unnamed;

/** A page's load under way: how much of the file has come, in percent (100 once it is all here). */
public final class LoadProgress {
    public final int percent;

    public LoadProgress(int percent) {
        this.percent = percent;
    }
}
