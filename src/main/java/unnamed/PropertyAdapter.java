/*
 * Shows title and value pairs in a RecyclerView, one row per Item. Each bind reads the Item at the
 * row's position, and each Holder looks up its two text views once when its row is inflated, so
 * binding only sets text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;

import java.util.List;

/** The rows of the share-folder properties screen (ShareFolderPropertyActivity): a title over its value. */
public final class PropertyAdapter extends RecyclerView.Adapter<PropertyAdapter.Holder> {
    private final Context context;
    /**
     * The list passed in is kept, not copied: rows added to or removed from it show only after the
     * adapter is notified.
     */
    public final List<Item> items;

    public PropertyAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, since RecyclerView attaches rows itself;
        // there is one view type, so viewType is not used.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_property, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Item item = items.get(position);
        holder.title.setText(item.title);
        holder.desc.setText(item.desc);
    }

    public static final class Item {
        public final String title;
        public final String desc;

        public Item(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView desc;

        public Holder(View view) {
            super(view);
            this.title = view.findViewById(R.id.property_title);
            this.desc = view.findViewById(R.id.property_desc);
        }
    }
}
