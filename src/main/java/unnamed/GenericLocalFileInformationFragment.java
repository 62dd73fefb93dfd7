/*
 * Builds the information page for a local file by inflating the shared information layout, showing
 * the file's thumbnail and filling a list with three rows: name, parent folder with formatted
 * size, and last-modified time. onCreateView stores the binding in _binding and reads it back
 * through getBinding, so getBinding works only after inflation. The list is filled only when both
 * a context and localFile are present. Otherwise the inflated root is still returned, with at most
 * the thumbnail set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.information.data.LocalFileInformationItem;

import java.util.ArrayList;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.JvmClassMappingKt;

public final class GenericLocalFileInformationFragment extends OfflineFileFragment {

    public InformationBinding _binding;
    /**
     * Returns the binding set in onCreateView. Before that, Intrinsics.l is called with the
     * property name, and if it returns, throw null raises a NullPointerException.
     */
    private InformationBinding getBinding() {
        InformationBinding informationBinding = this._binding;
        if (informationBinding != null) {
            return informationBinding;
        }
        Intrinsics.l("binding");
        throw null;
    }

    public final ViewModelLazy viewModel;
    public InformationItemAdapter infoAdapter;

    public GenericLocalFileInformationFragment() {
        // The view model is scoped to this fragment's own ViewModelStore and uses the fragment's
        // default factory and creation extras. It is created only on the first getValue call.
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(InformationViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f(inflater, "inflater");

        this._binding = InformationBinding.inflate(inflater, container);
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so in portrait the list gets no
        // insets listener.
        if (getResources().getConfiguration().orientation == 2) {
            RecyclerView recyclerView = getBinding().list;
            InsetsListener insetsListener = new InsetsListener(14, 1);
            WindowInsetsHelper.setOnApplyWindowInsetsListener(recyclerView, insetsListener);
        }

        // localFile is read here and again below, so a null file skips both the thumbnail and the
        // rows but still returns the inflated root.
        LocalFile file = this.localFile;
        if (file != null) {
            getBinding().thumbnail.setImageResource(file.getThumbnail());
        }

        Context context = getContext();
        if (context != null) {
            InformationItemAdapter adapter = new InformationItemAdapter();
            LocalFile currentFile = this.localFile;
            if (currentFile != null) {
                InformationViewModel value = (InformationViewModel) this.viewModel.getValue();
                ArrayList list = new ArrayList();
                list.add(new LocalFileInformationItem(R.drawable.ic_info_file, currentFile.getName(), null, null, 12, null));

                String string = FileSizeFormatter.formatFileSize(context, currentFile.getSize());
                list.add(new LocalFileInformationItem(R.drawable.ic_info_path, currentFile.getParentPath(), string, null, 8, null));

                String modifyTime = currentFile.getModifyTimeMessage();
                list.add(new LocalFileInformationItem(R.drawable.ic_info_modify_time, UrlBuilder.concat(context.getString(R.string.information_msg_last_modified), " : ", modifyTime), null, null, 12, null));

                // infoAdapter is assigned only after the rows are set, so it stays null when the
                // context or localFile is missing.
                adapter.setItems(list);
                this.infoAdapter = adapter;

                RecyclerView listView = getBinding().list;
                UrlBuilder.applyLinearLayout(1, listView);

                getBinding().list.setAdapter(this.infoAdapter);
                getBinding().list.setItemAnimator(null);
            }
        }

        ConstraintLayout root = getBinding().rootView;
        Intrinsics.e(root, "getRoot(...)");
        return root;
    }
}
