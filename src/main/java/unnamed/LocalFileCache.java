package unnamed;

import java.util.ArrayList;

/**
 * The lists the local file screens hand to each other outside the intent (they can be long): the
 * list screen stores the folder's entries before it opens the full screen viewer, which pages
 * through the files by index; the viewer notes the entries it renamed and deleted, which the list
 * screen reads with the result.
 */
public final class LocalFileCache {
    /** Every entry of the folder shown when the viewer was opened (folders too). */
    public static ArrayList items;
    /** The files of that folder only: the viewer pages through these. */
    public static ArrayList files;
    /** Entries the viewer renamed (the list is refreshed). */
    public static ArrayList itemPaths;
    /** Entries the viewer deleted (the list is reloaded). */
    public static ArrayList itemNames;
    /** The entries the information screen pages through (each page reads its POSITION). */
    public static ArrayList cachedList;

    private LocalFileCache() {
    }
}
