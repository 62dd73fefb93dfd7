/*
 * Turns a share-folder file, together with optional image metadata, into the ordered rows of an
 * information list. The rows are the file name, the parent path with a size summary, the
 * last-modified time with an optional date taken, the volume when one is set, and camera details
 * when known. The view model also holds three lazily created LiveData sources.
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
import com.velveza.aidata.plus.utilities.media.ImageInformation;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;

public final class ShareFolderInfoViewModel extends AndroidViewModel {
    /**
     * When null, width and height count as 0, and megapixels, dpi, date taken and camera rows are
     * all left out.
     */
    public ImageInformation imageInformation;
    public final Lazy cameraInfoSource = Lazies.create(new ClosureFunction(24));
    /**
     * Calling getValue here forces the lazy at construction. This line must come after
     * cameraInfoSource, because field initializers run in textual order.
     */
    public final MutableLiveData cameraInfo = (MutableLiveData) this.cameraInfoSource.getValue();
    public final Lazy settingsSource = Lazies.create(new ClosureFunction(25));
    public final MutableLiveData settingsInfo = (MutableLiveData) this.settingsSource.getValue();
    /**
     * Unlike the other two sources, this one is not forced during construction.
     */
    public final Lazy dateInfoSource$delegate = Lazies.create(new ClosureFunction(26));

    public ShareFolderInfoViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Returns a fresh list whose first three rows are always the name, path and modified-time
     * rows, followed by optional volume and camera rows.
     */
    public final List buildInformationItems(Context context, ShareFolderFile file) {
        int width;
        int height;
        String cameraInformation;
        String dpi;
        SpannableString cameraSettingsInformation;
        Intrinsics.checkNotNullParameter(file, "file");
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(new ShareFolderInformationItem(R.drawable.ic_info_photo, file.getFilename(), null, null, 12, null));
        String megapixels = null;
        String dimensions = null;
        ImageInformation imageInformation = this.imageInformation;
        int index = 0;
        if (imageInformation != null) {
            width = imageInformation.getWidth();
        } else {
            width = 0;
        }
        ImageInformation imageInformation2 = this.imageInformation;
        if (imageInformation2 != null) {
            height = imageInformation2.getHeight();
        } else {
            height = 0;
        }
        ImageInformation imageInformation3 = this.imageInformation;
        if (imageInformation3 != null) {
            megapixels = imageInformation3.getMegapixelsMessage(context);
        }
        // Spaces in the formatted size become no-break spaces (U+00A0), so a value like "12 MB"
        // can't wrap between number and unit.
        String fileSize = ApiServiceFactory.replaceAll(FileSizeFormatter.formatFileSize(context, file.getFileSize()), " ", "\u00A0");
        // Dimensions appear only when both sides are positive; for example, 4000 and 3000 give
        // "4000 x 3000", joined with no-break spaces.
        if (width > 0 && height > 0) {
            dimensions = width + "\u00A0x\u00A0" + height;
        }
        ImageInformation imageInformation4 = this.imageInformation;
        if (imageInformation4 != null) {
            dpi = imageInformation4.getDpi(context);
        } else {
            dpi = null;
        }
        // Missing parts are dropped and the rest keep the order megapixels, dimensions, size, dpi.
        List parts = kotlin.collections.ArraysKt.filterNotNull(new String[]{megapixels, dimensions, fileSize, dpi});
        // With at most one part, the summary is a plain string joined with " ‧ " (U+2027).
        if (parts.size() <= 1) {
            arrayList.add(new ShareFolderInformationItem(R.drawable.ic_info_path, file.getParentPath(), CollectionFilter.joinToString(parts, " \u2027 ", null, null, null, 62), null, 8, null));
        } else {
            // With two or more parts, each part gets its own span, and the row uses the
            // non-breaking item type.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (Object obj : parts) {
                int next = index + 1;
                // Guards against index overflowing int on very long lists.
                if (index >= 0) {
                    String part = (String) obj;
                    SpannableString spannableString = new SpannableString(part);
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span covers exactly this
                    // part's text.
                    spannableString.setSpan(new PlainTextReplacementSpan(), 0, part.length(), 33);
                    builder.append((CharSequence) spannableString);
                    // The separator goes only between parts: with three parts it follows indices 0
                    // and 1 but not 2.
                    if (index < parts.size() - 1) {
                        builder.append((CharSequence) " \u2027 ");
                    }
                    index = next;
                } else {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
            }
            arrayList.add(new ShareFolderNonBreakingInformationItem(R.drawable.ic_info_path, file.getParentPath(), new SpannableString(builder), null, 8, null));
        }
        String modifyTimeMessage = file.getModifyTimeMessage();
        ImageInformation imageInformation5 = this.imageInformation;
        String photoTakenTime;
        String dateTaken = null;
        // The date-taken subtitle reads "<label> : <time>" and is omitted when no taken time is
        // known.
        if (imageInformation5 != null && (photoTakenTime = imageInformation5.getPhotoTakenTime()) != null) {
            String dateTakenPrefix = context.getString(R.string.information_msg_date_taken);
            dateTaken = ApiServiceFactory.concat(dateTakenPrefix, " : ", photoTakenTime);
        }
        arrayList.add(new ShareFolderInformationItem(R.drawable.ic_info_modify_time, ApiServiceFactory.concat(context.getString(R.string.information_msg_last_modified), " : ", modifyTimeMessage), dateTaken, null, 8, null));
        int volume2 = file.getVolume();
        Number number = volume2;
        // A volume below 1 counts as absent; for example, 0 adds no row, while 2 adds "<label> 2"
        // with the file system as subtitle.
        if (volume2 < 1) {
            number = null;
        }
        if (number != null) {
            int intValue = number.intValue();
            String string = context.getString(R.string.information_msg_volume);
            arrayList.add(new ShareFolderInformationItem(R.drawable.ic_info_volume, string + " " + intValue, file.getFileSystem(), null, 8, null));
        }
        ImageInformation imageInformation6 = this.imageInformation;
        if (imageInformation6 != null) {
            cameraInformation = imageInformation6.getCameraInformation();
        } else {
            cameraInformation = null;
        }
        ImageInformation imageInformation7 = this.imageInformation;
        if (imageInformation7 != null) {
            cameraSettingsInformation = imageInformation7.getCameraSettingsInformation();
        } else {
            cameraSettingsInformation = null;
        }
        // Camera rows need camera information. Settings, when present, become a non-breaking
        // subtitle; otherwise the row has no subtitle.
        if (cameraInformation != null) {
            if (cameraSettingsInformation != null) {
                arrayList.add(new ShareFolderNonBreakingInformationItem(R.drawable.ic_info_camera, cameraInformation, cameraSettingsInformation, null, 8, null));
            } else {
                arrayList.add(new ShareFolderInformationItem(R.drawable.ic_info_camera, cameraInformation, null, null, 12, null));
            }
        }
        return arrayList;
    }
}
