package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;

/**
 * View binding of the audio file's information page (LocalFileInformationFragment, where the first
 * commit names it LazyViewModel, the name of another class): the header with the file's icon and
 * the play action, and the rows.
 */
public final class AudioDetailBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout content;
    public final ImageView extra;
    public final TextView action;
    public final RecyclerView recyclerView;

    private AudioDetailBinding(ConstraintLayout root) {
        this.root = root;
        this.content = root.findViewById(R.id.header);
        this.extra = root.findViewById(R.id.thumbnail);
        this.action = root.findViewById(R.id.play);
        this.recyclerView = root.findViewById(R.id.list);
    }

    public static AudioDetailBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return new AudioDetailBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_information_audio, container, false));
    }
}
