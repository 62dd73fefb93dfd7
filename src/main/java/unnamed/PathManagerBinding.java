package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.velveza.aidata.plus.R;

/**
 * View binding of activity_file_path_manager (the file backup's phone folders,
 * FilePathManagerActivity): root, toolbar and selection toolbar, the one-NAS-folder switch and its
 * note, the add row, the list and the bottom delete bar.
 */
public final class PathManagerBinding {
    public Object rootLayout;
    public Object toolbar;
    public Object selectionToolbar;
    public Object enableSwitch;
    public Object statusText;
    public Object addPathLayout;
    public Object recyclerView;
    public Object bottomBar;

    public static PathManagerBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_file_path_manager, null, false);
        PathManagerBinding binding = new PathManagerBinding();
        binding.rootLayout = view;
        binding.toolbar = view.findViewById(R.id.toolbar);
        binding.selectionToolbar = view.findViewById(R.id.selection_toolbar);
        binding.enableSwitch = view.findViewById(R.id.enable_switch);
        binding.statusText = view.findViewById(R.id.status_text);
        binding.addPathLayout = view.findViewById(R.id.add_path_layout);
        binding.recyclerView = view.findViewById(R.id.recycler_view);
        binding.bottomBar = BottomConfirmBinding.bind(view.findViewById(R.id.bottom_bar));
        return binding;
    }
}
