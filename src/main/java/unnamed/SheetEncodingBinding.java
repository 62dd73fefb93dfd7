package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;

/** View binding of the text reader's charset sheet (sheet_encoding): its list is its root. */
public final class SheetEncodingBinding {
    public final RecyclerView root;
    public final RecyclerView list;

    private SheetEncodingBinding(RecyclerView root) {
        this.root = root;
        this.list = root;
    }

    public static SheetEncodingBinding inflate(LayoutInflater inflater) {
        return new SheetEncodingBinding((RecyclerView) inflater.inflate(R.layout.sheet_encoding, null, false));
    }
}
