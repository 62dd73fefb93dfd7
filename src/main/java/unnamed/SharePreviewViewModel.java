/*
 * Builds the row list for the share-folder video information page from a file and the NAS's video
 * answer. buildVideoInfoItems is static, so it needs no view model instance and depends only on
 * its arguments. With a null video answer it still gives the name, folder and modified rows. The
 * volume row depends only on the file.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.information.data.ShareFolderInformationItem;
import com.velveza.aidata.plus.sharefolder.information.data.ShareFolderNonBreakingInformationItem;
import com.velveza.aidata.plus.utilities.media.VideoInformation;

import java.util.ArrayList;
import java.util.List;

/**
 * The share-folder video information page's view model (ShareFolderVideoInfoFragment): state holds
 * the NAS's video information answer (AppSuspendLambda 23, VideoInfoHandler 0 hears it); the rows
 * are the local video page's (FileDetailViewModel) for a share-folder file: name, folder with the
 * size parts, last modified, and the volume as the other share-folder pages show it.
 */
public final class SharePreviewViewModel extends AndroidViewModel {
    public final MutableLiveData state = new MutableLiveData();

    public SharePreviewViewModel(Application application) {
        super(application);
    }

    public static ArrayList buildVideoInfoItems(Context context, ShareFolderFile file, VideoInformation videoInformation) {
        // file must be non-null, or this throws; videoInformation may be null.
        Intrinsics.checkNotNullParameter(file, "file");
        ArrayList rows = new ArrayList();
        rows.add(new ShareFolderInformationItem(R.drawable.ic_info_video, file.getFilename(), null, null, 12, null));
        // Missing information counts as 0 by 0, which the check below turns into no dimension
        // part.
        int width = videoInformation != null ? videoInformation.getWidth() : 0;
        int height = videoInformation != null ? videoInformation.getHeight() : 0;
        // Null parts are dropped; spaces become no-break spaces so a part never splits.
        List parts = kotlin.collections.ArraysKt.filterNotNull(new String[]{
                videoInformation != null ? videoInformation.getMegapixelsMessage(context) : null,
                width > 0 && height > 0 ? width + "\u00A0x\u00A0" + height : null,
                ApiServiceFactory.replaceAll(FileSizeFormatter.formatFileSize(context, file.getFileSize()), " ", "\u00A0"),
                videoInformation != null ? videoInformation.getDurationMessage() : null});
        // With zero or one part there is no separator to place, so the plain item with a joined
        // string is used.
        if (parts.size() <= 1) {
            rows.add(new ShareFolderInformationItem(R.drawable.ic_info_path, file.getParentPath(), CollectionFilter.joinToString(parts, " \u2027 ", null, null, null, 62), null, 8, null));
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int i = 0; i < parts.size(); i++) {
                String part = (String) parts.get(i);
                SpannableString spannable = new SpannableString(part);
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so each span covers exactly one part. For
                // example, "2 MP", "1920 x 1080" and "15 MB" give "2 MP ‧ 1920 x 1080 ‧ 15 MB",
                // with three spans and the separators outside them.
                spannable.setSpan(new PlainTextReplacementSpan(), 0, part.length(), 33);
                builder.append(spannable);
                // The separator goes only between parts, never after the last one.
                if (i < parts.size() - 1) {
                    builder.append(" \u2027 ");
                }
            }
            rows.add(new ShareFolderNonBreakingInformationItem(R.drawable.ic_info_path, file.getParentPath(), new SpannableString(builder), null, 8, null));
        }
        rows.add(new ShareFolderInformationItem(R.drawable.ic_info_modify_time, ApiServiceFactory.concat(context.getString(R.string.information_msg_last_modified), " : ", file.getModifyTimeMessage()), null, null, 12, null));
        // The volume row appears only for volume 1 and up, e.g. "Volume 2" with the file system as
        // its second text. A volume of 0 or less adds no row.
        if (file.getVolume() >= 1) {
            rows.add(new ShareFolderInformationItem(R.drawable.ic_info_volume, context.getString(R.string.information_msg_volume) + " " + file.getVolume(), file.getFileSystem(), null, 8, null));
        }
        return rows;
    }
}
