package unnamed;

import android.view.View;

import com.velveza.aidata.plus.R;

/**
 * View binding of item_backup_local_path, a row of the backup path managers (LocalPathAdapter):
 * the clickable container, check box, local and remote labels and texts, the missing-folder mark
 * and the arrow.
 */
public final class LocalPathBinding {
    public Object container;
    public Object checkBox;
    public Object labelLocal;
    public Object localPathView;
    public Object labelRemote;
    public Object remoteNameView;
    public Object disabledView;
    public Object arrowIcon;

    public static LocalPathBinding bind(View view) {
        LocalPathBinding binding = new LocalPathBinding();
        binding.container = view.findViewById(R.id.path_container);
        binding.checkBox = view.findViewById(R.id.path_check_box);
        binding.labelLocal = view.findViewById(R.id.path_label_local);
        binding.localPathView = view.findViewById(R.id.path_local);
        binding.labelRemote = view.findViewById(R.id.path_label_remote);
        binding.remoteNameView = view.findViewById(R.id.path_remote);
        binding.disabledView = view.findViewById(R.id.path_disabled);
        binding.arrowIcon = view.findViewById(R.id.path_arrow);
        return binding;
    }
}
