package unnamed;

/** Told the compression mode picked in the mode sheet (CompressModeDialog): 1 add, 2 update, 3 freshen, 4 sync. */
public interface CompressModeListener {
    void setCompressMode(int mode);
}
