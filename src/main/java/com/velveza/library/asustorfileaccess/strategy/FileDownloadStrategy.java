/*
 * Downloads into a temporary file named after the task's file name plus ".tmp", placed in the
 * target directory, and renames it when the download is done. getDocumentFile picks how to reach
 * that file. On Android R and later, a direct File requires all-files access. Below R, a direct
 * File is used for paths inside external storage, and other paths go through UtilGetDocumentFile.
 * deleteTempFile and onPostDownload address the same temporary name, so all three methods must
 * agree on it.
 */
package com.velveza.library.asustorfileaccess.strategy;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.utilities.AccessTool;
import com.velveza.library.asustorfileaccess.utilities.UtilGetDocumentFile;

import java.io.File;

public abstract class FileDownloadStrategy<T> extends DownloadStrategy<T> {

    public static final String EXTENSION_TMP = ".tmp";

    @Override
    public DocumentFile getDocumentFile(Context context, DownloadTaskEntity curTask) {
        DocumentFile destinationFile = null;
        // A recorded length of 0 means a fresh start, where a missing temporary file is expected;
        // a non-zero length means a resume, where the file must already exist.
        long destinationSize = Long.parseLong(curTask.getDownloadLength());
        File tmpFile = new File(curTask.getTargetPath(), curTask.getFileName() + EXTENSION_TMP);

        // R Support
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                destinationFile = DocumentFile.fromFile(tmpFile);
                if (!destinationFile.exists()) {
                    // For example, a length of 4,096 with no .tmp file reports 9004, yet the
                    // DocumentFile is still returned.
                    if (destinationSize != 0) {
                        // open file error
                        handleError(9004);
                    }
                }
            } else {
                // no permission on the target
                handleError(9009);
            }
        } else {
            if (AccessTool.isExternalStorageDirectory(curTask.getTargetPath())) {
                destinationFile = DocumentFile.fromFile(tmpFile);

                if (!destinationFile.exists()) {
                    if (destinationSize != 0) {
                        handleError(9004);
                    }
                }
            } else {
                destinationFile = UtilGetDocumentFile.getInstance(context).getDocumentFile(tmpFile, false, true);
                // A missing file, or one shorter than the recorded download length, can't be resumed
                if (destinationFile == null || destinationFile.length() < destinationSize) {
                    handleError(9004);
                }
            }
        }
        // In the branch without all-files access the result stays null, so callers must handle a
        // null return.
        return destinationFile;
    }

    @Override
    public boolean deleteTempFile(Context context, DownloadTaskEntity curTask) {
        return AccessTool.deleteFile(context, curTask.getTargetPath(), curTask.getFileName() + EXTENSION_TMP);
    }

    @Override
    public boolean onPostDownload(Context context, DocumentFile destinationFile, DownloadTaskEntity curTask) {
        // The final name comes from AccessTool.getSaveFileName for the task's file name and target
        // path, and that same name is then used to set the modification time.
        String targetName = AccessTool.getSaveFileName(curTask.getFileName(), curTask.getTargetPath());
        if (!destinationFile.renameTo(targetName)) {
            // open file error
            handleError(9004);
            return false;
        }
        // The modification time is set from the task only after a successful rename; a failed
        // rename returns false without setting it.
        AccessTool.setLastModifiedTime(curTask.getTargetPath(), targetName, curTask.getFileModifyTime());
        return true;
    }

}
