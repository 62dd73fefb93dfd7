/*
 * Lists a directory's entries and returns an error result with code 9301 for an empty or
 * nonexistent path.
 */
package unnamed;

import java.io.File;

public final class LocalFolderOps {
   public static FileResult listDirectory(String targetPath) {
      Intrinsics.checkNotNullParameter(targetPath, "targetPath");
      if (targetPath.length() == 0) {
         return new FileResult(9301, "path is empty!");
      } else {
         File targetFile = new File(targetPath);
         if (!targetFile.exists()) {
            return new FileResult(9301, "directory not found!");
         } else {
            // File.listFiles returns null when the path exists but is not a readable directory,
            // and that null goes on to FileLists.listFiles.
            ResultPair result = FileLists.listFiles(targetFile.listFiles());
            return FileResult.success(new ResultPair(result.result, result.value));
         }
      }
   }
}
