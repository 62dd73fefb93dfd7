/*
 * RecyclerView adapter for media folders with a checkbox each; selectedItems holds the chosen
 * folders as LocalPath values of path and volume. Binding fills the title, item count, cover, path
 * and checked state, and tags the row and its checkbox with their view holder so the adapter's
 * shared click and check listeners can find the row. A row click forwards to the checkbox, whose
 * change toggles the folder in selectedItems.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.media.data.LocalPath;
import com.velveza.aidata.plus.backup.media.data.MediaFolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MediaFolderAdapter extends RecyclerView.Adapter
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * items and selectedItems must be set before use, since every method reads them without a null
     * check.
     */
    public List items;
    public ArrayList selectedItems;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        final FolderViewHolder holder = (FolderViewHolder) viewHolder;
        final MediaFolder folder = (MediaFolder) items.get(index);
        Intrinsics.checkNotNullParameter(folder, "folder");
        final ItemMediaFolderBinding uiBinding = holder.repository;
        final TextView titleView = uiBinding.folderTitle;
        final AppCompatCheckBox checkBox = uiBinding.checkBox;
        final TextView pathView = uiBinding.folderPath;
        final String name = folder.getName();
        titleView.setText(name);
        final TextView countView = uiBinding.folderCount;
        final int visible = 0;
        final int gone = 8;
        countView.setVisibility(visible);
        final View rootView = holder.itemView;
        // The count reads as the number, a space, then the localized items label, as in "12
        // items".
        final StringBuilder countText = new StringBuilder();
        countText.append(folder.getSum());
        countText.append(" ");
        final Context context = rootView.getContext();
        final String label = context.getString(R.string.media_backup_label_items);
        countText.append(label);
        final String countStr = countText.toString();
        countView.setText(countStr);

        // Glide loads the cover with center crop through the application context and shows the
        // media icon while loading, on failure and when the cover is null.
        final com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide
                .with(rootView.getContext().getApplicationContext()).load(folder.getCover()).centerCrop();
        final com.bumptech.glide.RequestBuilder withPlaceholder = (com.bumptech.glide.RequestBuilder) requestBuilder.placeholder(R.drawable.ic_backup_media);
        final com.bumptech.glide.RequestBuilder withError = (com.bumptech.glide.RequestBuilder) withPlaceholder.error(R.drawable.ic_backup_media);
        final com.bumptech.glide.RequestBuilder withFallback = (com.bumptech.glide.RequestBuilder) withError.fallback(R.drawable.ic_backup_media);
        withFallback.into(uiBinding.folderCover);

        // The marker icon shows only for media buckets outside the primary volume.
        final ImageView typeIcon = uiBinding.typeIcon;
        final String type = folder.getType();
        final boolean isBucket = Intrinsics.areEqual(type, "BUCKET");
        typeIcon.setVisibility(isBucket && !Intrinsics.areEqual(folder.getVolume(), "external_primary")
                ? visible : gone);
        pathView.setVisibility(visible);
        final String folderPath = folder.getPath();
        final String volume = folder.getVolume();
        final LocalPath localPath = new LocalPath(folderPath, volume);
        final Context context2 = rootView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        pathView.setText(StoragePaths.resolvePath(context2, localPath));
        // Looks for a selected entry whose path and volume both equal this folder's;
        // Intrinsics.areEqual treats two nulls as equal.
        final Iterator iterator = selectedItems.iterator();
        Object found = null;
        while (iterator.hasNext()) {
            final Object item = iterator.next();
            final LocalPath path = (LocalPath) item;
            final String localPathValue = path.getPath();
            final Object localPathExpected = folder.getPath();
            final boolean pathMatch = Intrinsics.areEqual(localPathValue, localPathExpected);
            if (pathMatch) {
                final String volumeValue = path.getVolume();
                final Object volumeExpected = folder.getVolume();
                final boolean volumeMatch = Intrinsics.areEqual(volumeValue, volumeExpected);
                if (volumeMatch) {
                    found = item;
                    break;
                }
            }
        }
        final boolean isSelected = found != null;
        checkBox.setOnCheckedChangeListener(null);
        // This runs while no listener is attached, so a recycled or rebound view does not
        // fire a listener and toggle the selection.
        checkBox.setChecked(isSelected);

        // The holder tag is reset on every bind, so a recycled view always points the shared
        // listeners at its current holder.
        rootView.setTag(R.id.holder, holder);
        rootView.setOnClickListener(this);
        checkBox.setTag(R.id.holder, holder);
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        final View inflated = ApiServiceFactory.inflate(
                parent,
                R.layout.item_media_folder,
                parent,
                false
        );
        Intrinsics.checkNotNull(inflated);
        return new FolderViewHolder(inflated);
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        Intrinsics.checkNotNullParameter(checkBox, "buttonView");
        final Object tag = checkBox.getTag(R.id.holder);
        FolderViewHolder holder = null;
        if (tag instanceof FolderViewHolder) {
            holder = (FolderViewHolder) tag;
        }
        if (holder != null) {
            final Integer adapterPosition = holder.getBindingAdapterPosition();
            Integer position = null;
            // A negative binding position, such as RecyclerView's NO_POSITION of -1, means the
            // holder is not bound to an item, so the change is ignored.
            if (adapterPosition.intValue() >= 0) {
                position = adapterPosition;
            }
            if (position != null) {
                // The LocalPath built here must equal the stored one, since contains and remove
                // rely on LocalPath equality.
                final MediaFolder folder = (MediaFolder) items.get(position);
                final LocalPath path = new LocalPath(folder.getPath(), folder.getVolume());
                final ArrayList selected = selectedItems;
                if (selected.contains(path)) {
                    selected.remove(path);
                } else {
                    selected.add(path);
                }
            }
        }
    }

    @Override
    public final void onClick(View view) {
        FolderViewHolder holder = null;
        if (view != null) {
            final int holderKey = R.id.holder;
            final Object tag = view.getTag(holderKey);

            if (tag instanceof FolderViewHolder) {
                holder = (FolderViewHolder) tag;
            }
        }
        if (holder == null) {
            return;
        }

        final AppCompatCheckBox checkBox = holder.repository.checkBox;
        checkBox.performClick();
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        final FolderViewHolder holder = (FolderViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.itemView.setOnClickListener(null);
        final ItemMediaFolderBinding binder = holder.repository;
        final AppCompatCheckBox checkBox = binder.checkBox;
        checkBox.setOnCheckedChangeListener(null);
    }
}
