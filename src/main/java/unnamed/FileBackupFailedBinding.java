package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.R;

/**
 * The binding of the status screens (layout activity_status_monitor_nas; the certificate screen
 * fills it from its own layout): image, server name (caption), title (headline), explanation
 * (detail), spinner (banner), progress (footer) and the button (cancel).
 */
public final class FileBackupFailedBinding {
    public View root;
    public View image;
    public View caption;
    public View headline;
    public View detail;
    public View banner;
    public View footer;
    public View cancel;

    public static FileBackupFailedBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_status_monitor_nas, null, false);
        FileBackupFailedBinding binding = new FileBackupFailedBinding();
        binding.root = (ConstraintLayout) view;
        binding.image = view.findViewById(R.id.image);
        binding.caption = view.findViewById(R.id.server_name);
        binding.headline = view.findViewById(R.id.title);
        binding.detail = view.findViewById(R.id.explain);
        binding.banner = view.findViewById(R.id.loading_progress);
        binding.footer = view.findViewById(R.id.status_progress);
        binding.cancel = view.findViewById(R.id.button);
        return binding;
    }
}
