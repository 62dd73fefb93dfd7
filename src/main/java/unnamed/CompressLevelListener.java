package unnamed;

/** Told the compression level picked in the level sheet (CompressLevelDialog): -1 default, 1, 5, 7. */
public interface CompressLevelListener {
    void onLevelSelected(int level);
}
