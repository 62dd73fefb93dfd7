/*
 * Plain holder of four listing settings, which start as 0 and false.
 */
package unnamed;

public final class ListOptions {
    public int sortMode;
    public boolean ascending;
    public boolean folderFirst;
    public boolean showHidden;
}
