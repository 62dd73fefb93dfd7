package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;

/** Holder of a heading row of the share-folder index in the picker (item_list_title). */
public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public TitleViewHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.title);
    }
}
