/*
 * Builds a LocalFile with name, type, modified time and size for a content or file Uri. Content
 * Uris are first queried through the ContentResolver, and whatever is still missing afterwards is
 * filled from the Uri path, the current time or the file on disk.
 */
package com.velveza.aidata.phone.utility;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.velveza.aidata.phone.share.beans.LocalFile;

import java.io.File;

public class MediaStoreHelper {
    /**
     * Returns null for a null context or Uri, or when the name has to come from the path and that
     * path has no '/' after its first character, e.g. "/a.txt" (cut = 0).
     */
    public LocalFile getFileInfo(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }

        String[] projection = new String[]{OpenableColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_MODIFIED, OpenableColumns.SIZE};
        LocalFile localFile = new LocalFile();
        // The query applies to a single document, so only the first row is read.
        if (uri.getScheme() != null && uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // Note it's called "Display Name".  This is provider-specific, and
                    // might not necessarily be the file name.
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int dateIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    String displayName = cursor.getString(nameIndex);
                    localFile.setName(displayName);
                    if (displayName != null && displayName.contains(".")) {
                        localFile.setType(displayName.substring(displayName.lastIndexOf(".") + 1));
                    }
                    // A provider may leave DATE_MODIFIED out, giving index -1; the fallback below
                    // then supplies a time.
                    if (dateIndex >= 0) {
                        localFile.setModifyTime(cursor.getString(dateIndex));
                    }
                    localFile.setSize(cursor.getString(sizeIndex));
                }
            } catch (Exception e) {
                // A failure while reading the row is only logged; the fallbacks below still run
                // with whatever fields were set.
                e.printStackTrace();
            } finally {
                // Closed on every path, including after a caught exception.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // A name only comes from the path when the provider gave none. The type is everything
        // after the last dot, so "a.tar.gz" gives "gz".
        if (uri.getPath() != null && localFile.getName() == null) {
            String path = uri.getPath();
            int cut = path.lastIndexOf('/');
            if (cut <= 0) {
                return null;
            }
            String fileName = path.substring(cut + 1);
            localFile.setName(fileName);

            if (fileName.length() > 0 && fileName.contains(".")) {
                localFile.setType(fileName.substring(fileName.lastIndexOf(".") + 1));
            }else{
                localFile.setType(null);
            }
        }
        // Content Uris get the current time, file Uris the file's own time, both in seconds like
        // DATE_MODIFIED; File.lastModified gives 0 for a missing file, so the result is then "0".
        if (uri.getPath() != null && localFile.getModifyTime() == null) {
            localFile.setModifyTime(String.valueOf((uri.getScheme() != null && uri.getScheme().equals("content")) ? System.currentTimeMillis() / 1000 : new File(uri.getPath()).lastModified() / 1000));
        }
        if (uri.getPath() != null && localFile.getSize() == null) {
            // Only file Uris can get a size from disk; a content Uri whose provider gave none
            // keeps a null size.
            if (uri.getScheme() != null && uri.getScheme().equals("file")) {
                localFile.setSize(String.valueOf(new File(uri.getPath()).length()));
            }
        }
        return localFile;
    }
}
