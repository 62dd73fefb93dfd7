/*
 * Resolves the MediaStore entry a media download writes into, and deletes that entry again. Both
 * methods pick the video, audio or images collection on the primary external volume from the
 * task's file type, with every type other than video or music going to images. getDocumentFile
 * inserts a new row when no bytes have been downloaded yet, and otherwise looks up the existing
 * row by relative path and display name, so a resumed download writes to the same entry. Errors
 * are printed and swallowed, so callers see only a null file or a false result.
 */
package com.velveza.library.asustorfileaccess.strategy;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.documentfile.provider.DocumentFile;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;

public abstract class MediaDownloadStrategy<T> extends DownloadStrategy<T> {
    /**
     * Compared by equals against the task's file type; an unknown or misspelled type silently
     * selects the images collection.
     */
    public static final String FILE_TYPE_VIDEO = "video";
    public static final String FILE_TYPE_MUSIC = "music";
    public static final String FILE_TYPE_IMAGE = "image";

    @Override
    public DocumentFile getDocumentFile(Context context, DownloadTaskEntity downloadTask) {
        // Check if video or photo/music
        Uri targetMediaUri;
        DocumentFile documentFile = null;
        if (downloadTask.getFileType().equals(FILE_TYPE_VIDEO)) {
            targetMediaUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else if (downloadTask.getFileType().equals(FILE_TYPE_MUSIC)) {
            targetMediaUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            targetMediaUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        }

        // Plain string compare, so only the exact text "0" counts as a fresh download; any other
        // value, such as "00", takes the lookup branch.
        if (downloadTask.getDownloadLength().equals("0")) {
            // New download: insert a fresh media entry
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, downloadTask.getFileName());
            contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, downloadTask.getFileModifyTime());
            // Stored without a trailing slash here, while the lookup below appends "/", because
            // MediaStore keeps RELATIVE_PATH ending in "/" (for example "Pictures/AiFoto" is
            // matched as "Pictures/AiFoto/").
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, downloadTask.getTargetPath());


            try {
                Uri uri = resolver.insert(targetMediaUri, contentValues);
                // Any exception from the insert leaves documentFile null, which is what the method
                // then returns.
                documentFile = DocumentFile.fromSingleUri(context, uri);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            String[] projection = new String[] {MediaStore.MediaColumns._ID};
            String selection = MediaStore.MediaColumns.RELATIVE_PATH + "=?"
                    + " AND " + MediaStore.MediaColumns.DISPLAY_NAME + "=?";
            String[] selectionArgs = new String[] {downloadTask.getTargetPath() + "/", downloadTask.getFileName()};

            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(targetMediaUri, projection, selection, selectionArgs, null);

                // If several rows share the same path and name, only the first row the cursor
                // returns is used; with no match the result stays null.
                if(cursor != null && cursor.getCount() > 0) {
                    // Exist the same file
                    int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
                    cursor.moveToFirst();
                    Uri uri = ContentUris.withAppendedId(targetMediaUri, cursor.getLong(columnIndex));
                    documentFile = DocumentFile.fromSingleUri(context, uri);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Closed in finally so the cursor is released whether the lookup succeeds, finds
                // nothing or throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return documentFile;
    }

    @Override
    public boolean deleteTempFile(Context context, DownloadTaskEntity downloadTask) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri checkUri;
        if (downloadTask.getFileType().equals(FILE_TYPE_VIDEO)) {
            checkUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else if (downloadTask.getFileType().equals(FILE_TYPE_MUSIC)) {
            checkUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            checkUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        }

        String selection = MediaStore.MediaColumns.RELATIVE_PATH + "=?"
                + " AND " + MediaStore.MediaColumns.DISPLAY_NAME + "=?";
        String[] selectionArgs = new String[] {downloadTask.getTargetPath() + "/", downloadTask.getFileName()};
        try {
            // Deletes every row in the chosen collection matching path and name; the deleted-row
            // count is not checked, so true is returned even when nothing matched.
            contentResolver.delete(checkUri, selection, selectionArgs);

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
