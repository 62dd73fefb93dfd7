package unnamed;

import android.app.Application;
import android.os.Environment;

import com.velveza.aidata.plus.offline.data.LocalFile;

import java.io.File;

public final class LocalFolderOps {
   public static FileResult createFolder(Application app, String parentPath, String name) {
      Intrinsics.checkNotNullParameter(parentPath, "path");
      Intrinsics.checkNotNullParameter(name, "name");
      boolean flag = false;

      try {
         String storagePath = Environment.getExternalStorageDirectory().toString();
         Intrinsics.checkNotNullExpressionValue(storagePath, "toString(...)");
         if (PathUtils.startsWith(parentPath, storagePath, false)) {
            File file = new File(parentPath + File.separator + name);
            if (file.exists()) {
               return new FileResult(9303, "folder already exist!");
            }

            flag = file.mkdirs();
         } else {
            // Paths outside the primary storage go through the document API (SD card).
            File file = new File(parentPath + File.separator);
            DocumentEntry documentFile = DocumentFileProvider.getInstance(app).findDocumentFile(file, false);
            if (documentFile == null) {
               return new FileResult(9304, "document not found");
            }

            DocumentEntry[] childDocuments = documentFile.listFiles();
            DocumentEntry targetFile = null;

            for (int i = 0; i < childDocuments.length; ++i) {
               if (name.equals(childDocuments[i].getName())) {
                  targetFile = childDocuments[i];
                  break;
               }
            }

            if (targetFile != null && targetFile.isDirectory() && targetFile.canWrite()) {
               return new FileResult(9303, "folder already exist!");
            }

            DocumentEntry newFile = documentFile.createDirectory(name);
            if (newFile == null) {
               return new FileResult(9305, "unable to create folder in SD card.");
            }

            if (newFile.isDirectory() && newFile.canWrite()) {
               flag = true;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      if (flag) {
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

   public static FileResult listDirectory(String targetPath) {
      Intrinsics.checkNotNullParameter(targetPath, "targetPath");
      if (targetPath.length() == 0) {
         return new FileResult(9301, "path is empty!");
      } else {
         File targetFile = new File(targetPath);
         if (!targetFile.exists()) {
            return new FileResult(9301, "directory not found!");
         } else {
            ResultPair result = TypeAdapterHub.listFiles(targetFile.listFiles());
            return FileResult.success(new ResultPair(result.first, result.second));
         }
      }
   }
}
