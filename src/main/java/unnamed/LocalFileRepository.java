/*
 * Creates folders and walks folder trees on the device's storage for the local files screens.
 * createFolder uses java.io when the parent path begins with the primary external storage
 * directory and the DocumentFile route otherwise. On success the new folder is read back through
 * java.io.File into a LocalFile wrapped in FileResult.success, and each failure becomes a
 * FileResult with a numeric code and message. directoryInformation walks a tree depth first
 * through collect, filling two shared lists and summing file sizes.
 */
package unnamed;

import android.app.Application;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import com.velveza.aidata.plus.offline.data.DirectoryInformation;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.data.LocalFileKt;

import java.io.File;
import java.util.ArrayList;

/**
 * File operations of the local files tab on the phone's storage: create a folder (ValueFilter
 * kind 11; renames run in ValueFilter kind 12), read what a folder holds. createFolder answers a
 * FileResult with the new entry, or the error code the screens look for (9303: the name is taken).
 */
public final class LocalFileRepository {
    public final Application application;

    public LocalFileRepository(Application application) {
        this.application = application;
    }

   public FileResult createFolder(Application app, String parentPath, String name) {
      Intrinsics.checkNotNullParameter(parentPath, "path");
      Intrinsics.checkNotNullParameter(name, "name");
      boolean flag = false;

      try {
         String storagePath = Environment.getExternalStorageDirectory().toString();
         Intrinsics.checkNotNullExpressionValue(storagePath, "toString(...)");
         if (StringUtils.startsWith(parentPath, storagePath, false)) {
            File file = new File(parentPath + File.separator + name);
            // Any existing entry of that name counts as taken here, a plain file as much as a
            // folder.
            if (file.exists()) {
               return new FileResult(9303, "folder already exist!");
            }

            // mkdirs also makes missing parents; a false result falls through to code 9305 below.
            flag = file.mkdirs();
         } else {
            // Paths outside the primary storage go through the document API (SD card).
            File file = new File(parentPath + File.separator);
            DocumentFile documentFile = DocumentFileProvider.getInstance(app).getDocumentFile(file, false);
            if (documentFile == null) {
               return new FileResult(9304, "document not found");
            }

            DocumentFile[] childDocuments = documentFile.listFiles();
            DocumentFile targetFile = null;

            // The first child whose name matches exactly is taken; a child with a null name never
            // matches.
            for (int i = 0; i < childDocuments.length; ++i) {
               if (name.equals(childDocuments[i].getName())) {
                  targetFile = childDocuments[i];
                  break;
               }
            }

            // On this branch only an existing writable folder counts as taken, so a file or
            // read-only folder of that name still lets createDirectory be tried.
            if (targetFile != null && targetFile.isDirectory() && targetFile.canWrite()) {
               return new FileResult(9303, "folder already exist!");
            }

            DocumentFile newFile = documentFile.createDirectory(name);
            if (newFile == null) {
               return new FileResult(9305, "unable to create folder in SD card.");
            }

            // A result that is not a writable folder leaves flag false, so the call ends with
            // 9305.
            if (newFile.isDirectory() && newFile.canWrite()) {
               flag = true;
            }
         }
      } catch (Exception e) {
         // Any exception leaves flag false and also ends as 9305.
         e.printStackTrace();
      }

      if (flag) {
         // Both branches read the result back through java.io.File with the same parent and name.
         File f = new File(parentPath, name);
         String type = f.isDirectory() ? "folder" : "file";
         String absolutePath = f.getAbsolutePath();
         Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
         LocalFile info = new LocalFile(absolutePath);
         String fileName = f.getName();
         Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
         info.setName(fileName);
         info.setSize(f.length());
         info.setType(type);
         info.setModifyTime(f.lastModified());
         return FileResult.success(info);
      } else {
         return new FileResult(9305, "unable to create folder!");
      }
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
        // listFiles gives null for a path that is not a readable folder, which then adds nothing
        // and counts zero bytes.
        File[] children = folder.listFiles();
        long size = 0;
        if (children == null) {
            return size;
        }
        for (File child : children) {
            // A child that toLocalFile turns into null is skipped together with everything under
            // it.
            LocalFile entry = LocalFileKt.toLocalFile(child);
            if (entry == null) {
                continue;
            }
            if (child.isDirectory()) {
                folders.add(entry);
                // Example: a folder holding a.txt of 100 bytes and sub with b.txt of 50 gives
                // folders [sub], files a.txt and b.txt, and 150 in all; folders add no size
                // themselves.
                size += collect(child, folders, files);
            } else {
                files.add(entry);
                size += child.length();
            }
        }
        return size;
    }
}
