package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.information.data.LocalFileInformationItem;
import com.velveza.aidata.plus.offline.information.data.LocalFileNonBreakingInformationItem;
import com.velveza.aidata.plus.utilities.media.ImageInformation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The image information page's view model (ImageDetailFragment; FetchTask kinds 14 and 15 call it
 * OfflineImageViewModel): FetchTask 15 reads the picture through mediaRepository into
 * imageInformation and posts it to information, FetchTask 14 posts the place's address to address;
 * buildItems makes the page's rows from the file and what was read.
 */
public final class ImageDetailViewModel extends AndroidViewModel {
    public final Lazy mediaRepository = LazyKt.lazy(MediaRepository::new);
    public final Lazy geocoder = LazyKt.lazy(AddressLookup::new);
    public ImageInformation imageInformation;
    public final MutableLiveData information = new MutableLiveData();
    public final MutableLiveData address = new MutableLiveData();

    public ImageDetailViewModel(Application application) {
        super(application);
    }

    /**
     * Name; folder with megapixels, size in pixels, file size and dpi; last modified with the time
     * taken; the camera with its settings.
     */
    public final List buildItems(Context context, LocalFile file) {
        ArrayList rows = new ArrayList();
        rows.add(new LocalFileInformationItem(R.drawable.ic_info_photo, file.getName(), null, null));
        ImageInformation info = this.imageInformation;
        int width = info != null ? info.getWidth() : 0;
        int height = info != null ? info.getHeight() : 0;
        String megapixels = info != null ? info.getMegapixelsMessage(context) : null;
        String dimensions = width > 0 && height > 0 ? width + "\u00A0x\u00A0" + height : null;
        String fileSize = FileSizeFormatter.formatFileSize(context, (double) file.getSize()).replace(" ", "\u00A0");
        String dpi = info != null ? info.getDpi(context) : null;
        List parts = kotlin.collections.ArraysKt.filterNotNull(new String[]{megapixels, dimensions, fileSize, dpi});
        // With more than one part each part is kept whole, so lines break only at the separators.
        if (parts.size() <= 1) {
            rows.add(new LocalFileInformationItem(R.drawable.ic_info_path, file.getParentPath(), String.join(" \u2027 ", parts), null));
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int i = 0; i < parts.size(); i++) {
                String part = (String) parts.get(i);
                SpannableString spannable = new SpannableString(part);
                spannable.setSpan(new PlainTextReplacementSpan(), 0, part.length(), 33);
                builder.append(spannable);
                if (i < parts.size() - 1) {
                    builder.append(" \u2027 ");
                }
            }
            rows.add(new LocalFileNonBreakingInformationItem(R.drawable.ic_info_path, file.getParentPath(), new SpannableString(builder), null));
        }
        String taken = info != null ? info.getPhotoTakenTime() : null;
        rows.add(new LocalFileInformationItem(R.drawable.ic_info_modify_time,
                context.getString(R.string.information_msg_last_modified) + " : " + file.getModifyTimeMessage(),
                taken != null ? context.getString(R.string.information_msg_date_taken) + " : " + taken : null, null));
        String camera = info != null ? info.getCameraInformation() : null;
        if (camera != null) {
            SpannableString settings = info.getCameraSettingsInformation();
            if (settings != null) {
                rows.add(new LocalFileNonBreakingInformationItem(R.drawable.ic_info_camera, camera, settings, null));
            } else {
                rows.add(new LocalFileInformationItem(R.drawable.ic_info_camera, camera, null, null));
            }
        }
        return rows;
    }
}
