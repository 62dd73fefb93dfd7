package unnamed;

import android.app.Application;

import com.velveza.aidata.plus.offline.data.DirectoryInformation;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.data.LocalFileKt;

import java.io.File;
import java.util.ArrayList;

/**
 * File operations of the local files tab on the phone's storage: create a folder, rename an
 * entry, read what a folder holds. Each file operation answers a FileResult with the new entry, or the error code the screens look for
 * (9303: the name is taken).
 */
public final class LocalFileRepository {
    public final Application application;

    public LocalFileRepository(Application application) {
        this.application = application;
    }

    public FileResult createFolder(String parentPath, String name) {
        try {
            File folder = new File(parentPath, name);
            if (folder.exists()) {
                return new FileResult(9303, "folder already exist!");
            }
            if (folder.mkdirs()) {
                return FileResult.success(LocalFileKt.toLocalFile(folder));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new FileResult(9305, "unable to create folder!");
    }

    public FileResult rename(LocalFile localFile, String newName) {
        FileResult result;
        try {
            File file = new File(localFile.getPath());
            File target = new File(file.getParentFile(), newName);
            if (!file.exists()) {
                result = new FileResult(9004, "target file not found!");
            } else if (target.exists()) {
                result = new FileResult(9303, "file already exist!");
            } else if (file.renameTo(target)) {
                result = FileResult.success(LocalFileKt.toLocalFile(target));
            } else {
                result = new FileResult(9332, "unable to rename this file!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = new FileResult(9332, "unable to rename this file!");
        }
        // The screens pick the folder or the file wording of a clash from the renamed entry.
        result.file = localFile;
        return result;
    }

    /**
     * What the folder at path holds, all levels down: its folders, its files and the files' total
     * size (the folder information page; FetchTask kind 13 through DirectoryInfoTask kind 7).
     */
    public DirectoryInformation directoryInformation(String path) {
        ArrayList<LocalFile> folders = new ArrayList<>();
        ArrayList<LocalFile> files = new ArrayList<>();
        long totalSize = collect(new File(path), folders, files);
        return new DirectoryInformation(folders, files, totalSize);
    }

    private static long collect(File folder, ArrayList<LocalFile> folders, ArrayList<LocalFile> files) {
        File[] children = folder.listFiles();
        long size = 0;
        if (children == null) {
            return size;
        }
        for (File child : children) {
            LocalFile entry = LocalFileKt.toLocalFile(child);
            if (entry == null) {
                continue;
            }
            if (child.isDirectory()) {
                folders.add(entry);
                size += collect(child, folders, files);
            } else {
                files.add(entry);
                size += child.length();
            }
        }
        return size;
    }
}
