/*
 * Holds the media folder picker screen's inflated layout with its toolbar and folder list looked
 * up once, so callers reach them as fields; inflate builds the root without a parent, leaving it
 * unattached until the caller attaches it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;

/** View binding of activity_media_folder_picker (the photo backup's phone folder picker). */
public final class MediaFolderPickerBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    private MediaFolderPickerBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.media_folder_picker_toolbar);
        this.recyclerView = root.findViewById(R.id.media_folder_picker_list);
    }

    public static MediaFolderPickerBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's top element to be a LinearLayout, otherwise a
        // ClassCastException is thrown.
        return new MediaFolderPickerBinding((LinearLayout) inflater.inflate(R.layout.activity_media_folder_picker, null, false));
    }
}
