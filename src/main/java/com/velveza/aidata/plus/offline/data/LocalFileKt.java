/*
 * Converts a File or a Path into a LocalFile holding the absolute path, name, size, folder-or-file
 * type and modification time. Both overloads return null when any exception occurs, and the Path
 * overload delegates to the File one.
 */
package com.velveza.aidata.plus.offline.data;

import java.io.File;
import java.nio.file.Path;

import kotlin.jvm.internal.Intrinsics;

public final class LocalFileKt {
    public static final LocalFile toLocalFile(File file) {
        String type;
        Intrinsics.checkNotNullParameter(file, "<this>");
        try {
            // isDirectory is false for a path that does not exist, so a missing path gets type
            // "file", and File reports its length and lastModified as 0.
            if (file.isDirectory()) {
                type = "folder";
            } else {
                type = "file";
            }

            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            LocalFile localFile = new LocalFile(absolutePath);
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            localFile.setName(name);
            localFile.setSize(file.length());
            localFile.setType(type);
            localFile.setModifyTime(file.lastModified());
            return localFile;
        } catch (Exception unused) {
            return null;
        }
    }

    public static final LocalFile toLocalFile(Path path) {
        Intrinsics.checkNotNullParameter(path, "<this>");
        try {
            // toFile throws UnsupportedOperationException for a path that is not on the default
            // file system, and the catch turns that into null.
            File file = path.toFile();
            Intrinsics.checkNotNullExpressionValue(file, "toFile(...)");
            return toLocalFile(file);
        } catch (Exception unused) {
            return null;
        }
    }
}
