/*
 * Static helpers for a file backup feature. They label storage directories, sort files into
 * numbered categories and name those categories, find a view's parent across disjoint view trees,
 * and test a file size against a settings limit. getFileCategory and getCategoryLabel share one
 * numbering: 0 documents, 1 images, 2 videos, 3 audio, 4 others, 5 hidden.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewParent;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.data.FileBackupSettings;

import java.io.File;
import java.util.Locale;

public abstract class Singleton {
    public static String getDirectoryLabel(Context context, File directory) {
        Intrinsics.f(context, "context");
        Intrinsics.f(directory, "directory");
        // Both special labels require directory.isDirectory() and an exact path string match, so a
        // path that does not exist as a directory gets only its name.
        if (directory.isDirectory() && Intrinsics.b(directory.getPath(), Environment.getExternalStorageDirectory().toString())) {
            String string = context.getString(R.string.label_internal_storage);
            Intrinsics.c(string);
            return string;
        }
        // Checked after internal storage, so if both roots had the same path, the internal storage
        // label wins.
        if (directory.isDirectory() && Intrinsics.b(directory.getPath(), StorageHelper.INSTANCE.getSdCardPath(context))) {
            String string2 = context.getString(R.string.label_sd_card);
            Intrinsics.c(string2);
            return string2;
        }
        // Any other path returns its last name component unchanged; for example, Music/Rock gives
        // Rock.
        String name = directory.getName();
        Intrinsics.e(name, "getName(...)");
        return name;
    }

    public static int getFileCategory(File file) {
        // Hidden is tested first, so a hidden file is category 5 whatever its extension;
        // .cover.jpg gives 5, not 1.
        if (file.isHidden()) {
            return 5;
        }
        // Lowercased with Locale.ROOT so matching ignores case the same way under every default
        // locale; CLIP.MKV maps to 2.
        String extension = kotlin.io.FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
        Intrinsics.e(extension, "toLowerCase(...)");
        switch (extension) {
            case "avi":
            case "flv":
            case "m2t":
            case "m2ts":
            case "m4v":
            case "mkv":
            case "mpg":
            case "mpeg":
            case "mp4":
            case "mov":
            case "rmvb":
            case "swf":
            case "vob":
            case "webm":
            case "wmv":
                return 2;
            case "eps":
            case "hif":
            case "gif":
            case "heif":
            case "ai":
            case "bmp":
            case "dng":
            case "jp2":
            case "jpg":
            case "jpeg":
            case "obj":
            case "orf":
            case "png":
            case "psd":
            case "svg":
            case "tga":
            case "tif":
                return 1;
            case "aac":
            case "ac3":
            case "amr":
            case "ape":
            case "awb":
            case "dss":
            case "dvf":
            case "flac":
            case "m4a":
            case "m4p":
            case "mp3":
            case "ogg":
            case "wav":
            case "wma":
                return 3;
            case "azw":
            case "csv":
            case "doc":
            case "docx":
            case "dps":
            case "epub":
            case "et":
            case "mobi":
            case "mpp":
            case "odp":
            case "ods":
            case "odt":
            case "pdf":
            case "pps":
            case "ppt":
            case "pptx":
            case "txt":
            case "vsd":
            case "wps":
            case "xlr":
            case "xls":
            case "xlsx":
                return 0;
        }
        // Any extension not listed above lands in 4, which getCategoryLabel names others.
        return 4;
    }

    public static String getCategoryLabel(Context context, int category) {
        if (category == 0) {
            String string = context.getString(R.string.file_backup_label_documents);
            Intrinsics.e(string, "getString(...)");
            return string;
        }
        if (category == 1) {
            String string2 = context.getString(R.string.file_backup_label_images);
            Intrinsics.e(string2, "getString(...)");
            return string2;
        }
        if (category == 2) {
            String string3 = context.getString(R.string.file_backup_label_videos);
            Intrinsics.e(string3, "getString(...)");
            return string3;
        }
        if (category == 3) {
            String string4 = context.getString(R.string.file_backup_label_audio);
            Intrinsics.e(string4, "getString(...)");
            return string4;
        }
        // Any value other than 0 to 3 and 5, including 4 and negative numbers, gets the others
        // label.
        if (category != 5) {
            String string5 = context.getString(R.string.file_backup_label_others);
            Intrinsics.e(string5, "getString(...)");
            return string5;
        }
        String string6 = context.getString(R.string.file_backup_label_hidden_files);
        Intrinsics.e(string6, "getString(...)");
        return string6;
    }

    public static final ViewParent findViewTreeParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        // When the view has no parent, a ViewParent stored under the view_tree_disjoint_parent tag
        // is used instead; a tag of any other type counts as absent.
        Object tag = view.getTag(R.id.view_tree_disjoint_parent);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }

    public static boolean isWithinMaximumSize(FileBackupSettings settings, long fileSize) {
        Intrinsics.f(settings, "settings");
        long maximumSize = settings.getMaximumSize();
        // Size codes 1 to 6 cap the file at 5 MiB, 50 MiB, 500 MiB, 1 GiB, 5 GiB and 10 GiB in
        // bytes. A size equal to the cap passes, and any other code means no limit. For example,
        // code 2 with 60,000,000 bytes exceeds 52,428,800 and returns false.
        return !((maximumSize == 1 && fileSize > 5242880) || ((maximumSize == 2 && fileSize > 52428800) || ((maximumSize == 3 && fileSize > 524288000) || ((maximumSize == 4 && fileSize > 1073741824) || ((maximumSize == 5 && fileSize > 5368709120L) || (maximumSize == 6 && fileSize > 10737418240L))))));
    }
}
