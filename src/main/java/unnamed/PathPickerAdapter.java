package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.offline.data.LocalFile;

import java.util.Set;

/**
 * The file backup folder picker's list (FilePathPickerActivity): the folders already chosen for
 * the backup (existingPaths) show no check box, so they can't be chosen twice.
 */
public final class PathPickerAdapter extends LocalFileAdapter {
    public Set existingPaths;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LocalFile file = (LocalFile) getItem(position);
        if (file != null && this.existingPaths != null && this.existingPaths.contains(file.getPath()) && holder instanceof ListFileViewHolder) {
            ((ListFileViewHolder) holder).binding.rootLayout.setVisibility(View.GONE);
        }
    }
}
