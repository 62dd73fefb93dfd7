/*
 * Android view model that holds a media repository and a MutableLiveData, each taken from a lazy
 * holder made by SearchListFactory. It also has a static helper that turns a local file and
 * optional video details into the ordered rows of an information page. The helper reads no
 * instance state, so it can be called without the view model.
 */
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
import com.velveza.aidata.plus.utilities.media.VideoInformation;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;

/**
 * The video information page's view model (FileDetailFragment; FetchTask kind 18 calls it
 * OfflineVideoViewModel): FetchTask 18 reads the video's size and length and posts them to
 * detailData; buildFileInfoItems makes the page's rows.
 */
public final class FileDetailViewModel extends AndroidViewModel {

    /**
     * Each Lazy is forced at once by the field after it, so both factories run during
     * construction. The field order matters: repository must come after repositoryHolder, and
     * detailData after listHolder.
     */
    public final Lazy repositoryHolder = Lazies.of(new SearchListFactory(14));
    public final MediaRepository repository = (MediaRepository) repositoryHolder.getValue();
    public final Lazy listHolder = Lazies.of(new SearchListFactory(15));
    public final MutableLiveData detailData = (MutableLiveData) listHolder.getValue();

    public FileDetailViewModel(Application application) {
        super(application);
    }

    /**
     * Always returns exactly three items in this order: the file name, the parent path with its
     * details, and the last-modified time. localFile must not be null, which is checked.
     * videoInformation may be null, and then the only detail that can remain is the formatted file
     * size.
     */
    public static ArrayList buildFileInfoItems(Context context, LocalFile localFile, VideoInformation videoInformation) {
        Checks.checkParameterNotNull(localFile, "file");
        ArrayList arrayList = new ArrayList();
        arrayList.add(new LocalFileInformationItem(R.drawable.ic_info_video, localFile.getName(), null, null, 12, null));
        // With no video information both sizes are 0, which makes the dimension entry below null.
        int width = videoInformation != null ? videoInformation.getWidth() : 0;
        int height = videoInformation != null ? videoInformation.getHeight() : 0;
        // filterNotNull keeps the non-null entries in their order: megapixels text, width and
        // height joined into one string, formatted size, and duration. For example, width 1920
        // with height 0 drops the dimension entry, leaving at most three entries.
        ArrayList details = (ArrayList) ArraysKt.filterNotNull(new String[]{videoInformation != null ? videoInformation.getMegapixelsMessage(context) : null, (width <= 0 || height <= 0) ? null : width + "" + height, FileSizeFormatter.formatFileSize(context, localFile.getSize()), videoInformation != null ? videoInformation.getDurationMessage() : null});
        // With zero or one entry, the details are joined into one string on a plain item. With two
        // or more, each entry becomes its own span inside a non-breaking item.
        if (details.size() <= 1) {
            arrayList.add(new LocalFileInformationItem(R.drawable.ic_info_path, localFile.getParentPath(), CollectionFilter.join(details, "", null, null, null, 62), null, 8, null));
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            int i = 0;
            for (Object obj : details) {
                int i2 = i + 1;
                // Guards the running index against int overflow before it is used in the separator
                // test.
                if (i < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                String str2 = (String) obj;
                SpannableString spannableString = new SpannableString(str2);
                // The span covers the whole entry, from index 0 to its length, so each entry is
                // spanned on its own.
                spannableString.setSpan(new PlainTextReplacementSpan(), 0, str2.length(), 33);
                spannableStringBuilder.append((CharSequence) spannableString);
                // A separator goes between entries but not after the last one, so three entries
                // get two separators.
                if (i < details.size() - 1) {
                    spannableStringBuilder.append((CharSequence) "");
                }
                i = i2;
            }
            arrayList.add(new LocalFileNonBreakingInformationItem(R.drawable.ic_info_path, localFile.getParentPath(), new SpannableString(spannableStringBuilder), null, 8, null));
        }
        String modifyTimeMessage = localFile.getModifyTimeMessage();
        // The label and the time are joined through ApiServiceFactory.concat with " : " between
        // them.
        arrayList.add(new LocalFileInformationItem(R.drawable.ic_info_modify_time, ApiServiceFactory.concat(context.getString(R.string.information_msg_last_modified), " : ", modifyTimeMessage), null, null, 12, null));
        return arrayList;
    }
}
