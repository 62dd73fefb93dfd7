/*
 * Turns a folder's File array into LocalFile entries and returns them split into a pair of lists,
 * folders first and files second. Each list keeps the array's order, and the one static call keeps
 * no state between calls.
 */
package unnamed;

import com.velveza.aidata.plus.offline.data.LocalFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;

/**
 * A phone folder's entries as folders and files (the share folders' upload of a phone folder,
 * UploadTaskBuilder; the local tab's listing, LocalFolderOps). Moved out of TypeAdapterHub, which
 * stays out.
 */
public final class FileLists {
    private FileLists() {
    }

    // Splits the existing, non-hidden entries into folders and files.
    public static ResultPair listFiles(File[] files) {
        ArrayList folderList = new ArrayList<>();
        ArrayList fileList = new ArrayList<>();
        // A null or empty array gives a pair of two empty lists, never null.
        if (files != null) {
            if (!(files.length == 0)) {
                Iterator it = ArrayIteratorKt.iterator(files);
                while (it.hasNext()) {
                    File file = (File) it.next();
                    // An entry that no longer exists when it is reached is skipped.
                    if (file.exists()) {
                        String name = file.getName();
                        Intrinsics.checkNotNull(name);
                        if (name.length() != 0) {
                            // Names starting with a dot are hidden and left out; for example
                            // ".nomedia" never appears in either list.
                            if (!StringUtils.startsWith(name, ".", false)) {
                                String path = file.getAbsolutePath();
                                // For a folder this is whatever File.length reports for a
                                // directory, not the total size of its contents.
                                long size = file.length();
                                String type;
                                if (file.isDirectory()) {
                                    type = "folder";
                                } else {
                                    type = "file";
                                }
                                // Kept in milliseconds since the epoch, as File.lastModified gives
                                // it.
                                long modifyTime = file.lastModified();
                                LocalFile localFile = new LocalFile(name);
                                localFile.setName(name);
                                Intrinsics.checkNotNull(path);
                                localFile.setPath(path);
                                localFile.setSize(size);
                                localFile.setType(type);
                                localFile.setModifyTime(modifyTime);

                                // The split uses the type chosen above, so a folder always goes to
                                // the first list of the pair.
                                if (type.equals("folder")) {
                                    folderList.add(localFile);
                                } else {
                                    fileList.add(localFile);
                                }
                            }
                        }
                    }
                }
            }
        }
        return new ResultPair(folderList, fileList);
    }
}
