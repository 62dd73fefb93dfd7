/*
 * Builds a LocalFile record (name, extension, modification time, size) for a Uri. For "content"
 * Uris it first queries the content resolver for display name, date modified and size. Any field
 * still unset is then filled from the Uri path: the last segment becomes the name, the
 * modification time comes from the clock or the file, and the size comes from the file when the
 * scheme is "file". Times are stored as strings of seconds.
 */
package com.velveza.aidata.utilities;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.velveza.aidata.phone.share.beans.LocalFile;

import java.io.File;

public class MediaStoreHelper {
    public LocalFile getFileInfo(Context context, Uri uri){
        // Missing input yields null, so callers must check the result before use.
        if (context == null || uri == null){
            return null;
        }
        Cursor cursor = null;
        String[] projection = {
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.SIZE
        };
        // Later fallback steps fill a field only when its getter returns null, so each value set
        // in the query block takes priority.
        LocalFile localFile = new LocalFile();
        // Only content Uris are queried; any other scheme goes straight to the path-based
        // fallbacks below.
        if (uri.getScheme() != null && uri.getScheme().equals("content")){
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            try {
                // An empty result makes moveToFirst false, so nothing is set here and every field
                // comes from the fallbacks.
                if (cursor != null && cursor.moveToFirst()) {
                    int fileNameCol = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                    int modifyTimeCol = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED);
                    int sizeCol = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
                    String displayName = cursor.getString(fileNameCol);
                    localFile.setName(displayName);
                    // The extension is the text after the last dot, so "a.tar.gz" gives "gz"; a
                    // name without a dot leaves the type unset.
                    if (displayName != null && displayName.contains(".")) {
                        localFile.setType(displayName.substring(displayName.lastIndexOf(".") + 1));
                    }
                    // The column may be absent (index -1); skipping it leaves the modify time for
                    // the fallback below.
                    if (modifyTimeCol >= 0) {
                        localFile.setModifyTime(cursor.getString(modifyTimeCol));
                    }
                    localFile.setSize(cursor.getString(sizeCol));
                }
            } catch (Exception e) {
                // The exception is only logged, so any fields set before the failure are kept and
                // the fallbacks still run.
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }
        // Runs for non-content Uris and for queries that returned no display name.
        if (uri.getPath() != null && localFile.getName() == null){
            int lastSlash = uri.getPath().lastIndexOf('/');
            // The slash must come after index 0, so "/a.txt" (slash at 0) or a path with no slash
            // makes the whole method return null.
            if (lastSlash > 0){
                // For "/sdcard/DCIM/img.jpg" this gives name "img.jpg" and type "jpg"; a path
                // ending in "/" gives an empty name and a null type.
                String filename = uri.getPath().substring(lastSlash + 1);
                localFile.setName(filename);
                if (filename.length() > 0 && filename.contains(".")) {
                    localFile.setType(filename.substring(filename.lastIndexOf(".") + 1));
                } else  {
                    localFile.setType(null);
                }
            } else {
                return null;
            }
        }
        if (uri.getPath() != null && localFile.getModifyTime() == null){
            long modifyTime;
            // For content Uris, the current time stands in for a missing DATE_MODIFIED. Otherwise
            // File.lastModified is used, which is 0 for a missing file. Dividing by 1000 turns
            // milliseconds into seconds, e.g. 12345678 ms becomes "12345".
            if (uri.getScheme() != null && uri.getScheme().equals("content")){
                modifyTime = System.currentTimeMillis() / 1000L;
            } else {
                modifyTime = new File( uri.getPath() ).lastModified() / 1000L;
            }
            localFile.setModifyTime(String.valueOf(modifyTime));
        }
        if (uri.getPath() != null && localFile.getSize() == null){
            // Size is derived only for file Uris; a content Uri whose query gave no size is
            // returned without one.
            if (uri.getScheme() != null && uri.getScheme().equals("file")){
                long size = new File( uri.getPath() ).length();
                localFile.setSize(String.valueOf(size));
            }
        }
        return localFile;
    }
}
