package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velveza.aidata.plus.R;

import java.util.Arrays;

/**
 * The upload sheet of the share-folder and EzSync tabs, opened once storage may be used
 * (ShareFolderResultHandler 21, BrowserActionHandler 19): one row an upload source, 0 photos and
 * videos, 1 take a photo, 2 record a video, 3 a phone file (MultiViewAdapter's upload rows). A
 * picked row hides the sheet and goes to listener (SwitchLambda 27).
 */
public final class UploadSheet extends BottomSheetDialogFragment {
    public UploadOptionListener listener;
    public BottomSheetBehavior bottomSheetBehavior;

    @Override
    public void onStart() {
        super.onStart();
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.sheet_upload_sources, null, false);
        dialog.setContentView(root);
        bottomSheetBehavior = BottomSheetBehavior.from((View) root.getParent());
        RecyclerView list = root.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        SwitchLambda onPicked = new SwitchLambda(27, this);
        list.setAdapter(new MultiViewAdapter(Arrays.asList(0, 1, 2, 3), onPicked::invoke, 3));
        return dialog;
    }
}
