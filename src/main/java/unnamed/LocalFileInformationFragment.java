/*
 * Builds the page from an AudioDetailBinding in onCreateView. Insets go on the list or on the
 * content layout depending on orientation, the thumbnail is set on the image view, and an
 * InformationItemAdapter gets three rows about the file. Rows, thumbnail and adapter all depend on
 * the inherited localFile field. Without it, or without a context, the list gets no adapter. The
 * action button's listener is set in every case, and the binding's root is returned.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.information.data.LocalFileInformationItem;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.jvm.JvmClassMappingKt;

/**
 * Information page for one local audio file: an icon plus a three-row list of name, folder with
 * size, and last-modified time, and the play action (MusicActivity).
 */
public final class LocalFileInformationFragment extends OfflineFileFragment {
    /**
     * Assigned first in onCreateView. Every later read in that method repeats a null check that
     * ends in a throw.
     */
    public AudioDetailBinding binding;
    public final ViewModelLazy viewModelLazy;
    /**
     * Set only when both a context and localFile are present; otherwise it stays null and the list
     * has no adapter.
     */
    public InformationItemAdapter adapter;

    public LocalFileInformationFragment() {
        // The page's own view model store (androidx viewModels(), as the other information pages).
        viewModelLazy = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(FallbackSpec.class),
                this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f(layoutInflater, "inflater");
        AudioDetailBinding inflatedBinding = AudioDetailBinding.inflate(layoutInflater, viewGroup);
        binding = inflatedBinding;
        // in landscape the insets go on the list, otherwise on the content layout
        if (getResources().getConfiguration().orientation == 2) {
            RecyclerView recyclerView = inflatedBinding.recyclerView;
            InsetsListener insetsListener = new InsetsListener(14, 1);
            WeakHashMap weakHashMap = ViewCompatTags.tags;
            InsetsHelper.setInsetsListener(recyclerView, insetsListener);
        } else {
            AudioDetailBinding audioBinding = binding;
            if (audioBinding == null) {
                Intrinsics.l("binding");
                throw null;
            }
            ConstraintLayout constraintLayout = audioBinding.content;
            // When content is null, no insets listener is attached in portrait.
            if (constraintLayout != null) {
                InsetsListener insetsListener2 = new InsetsListener(13, 1);
                WeakHashMap weakHashMap2 = ViewCompatTags.tags;
                InsetsHelper.setInsetsListener(constraintLayout, insetsListener2);
            }
        }
        // localFile is inherited from OfflineFileFragment, and getThumbnail supplies the drawable
        // resource id for the image view.
        LocalFile localFile = this.localFile;
        if (localFile != null) {
            AudioDetailBinding audioBinding2 = binding;
            if (audioBinding2 == null) {
                Intrinsics.l("binding");
                throw null;
            }
            audioBinding2.extra.setImageResource(localFile.getThumbnail());
        }
        Context context = getContext();
        if (context != null) {
            InformationItemAdapter fileListAdapter = new InformationItemAdapter();
            LocalFile localFile2 = this.localFile;
            if (localFile2 != null) {
                // ViewModelLazy creates the FallbackSpec view model in this fragment's store on
                // first access.
                FallbackSpec fallbackSpec = (FallbackSpec) viewModelLazy.getValue();
                ArrayList arrayList = new ArrayList();
                // First row: the file name alone.
                arrayList.add(new LocalFileInformationItem(R.drawable.ic_info_music, localFile2.getName(), null, null, 12, null));
                String sizeText = FileSizeFormatter.formatFileSize(context, localFile2.getSize());
                // Second row: the parent path, with the formatted file size as its second text.
                arrayList.add(new LocalFileInformationItem(R.drawable.ic_info_path, localFile2.getParentPath(), sizeText, null, 8, null));
                String modifyTimeMessage = localFile2.getModifyTimeMessage();
                String string = context.getString(R.string.information_msg_last_modified);
                // Third row: the last-modified label and the time text, handed to
                // ApiServiceFactory.join with " : " between them.
                arrayList.add(new LocalFileInformationItem(R.drawable.ic_info_modify_time, ApiServiceFactory.join(string, " : ", modifyTimeMessage), null, null, 12, null));
                fileListAdapter.setItems(arrayList);
                adapter = fileListAdapter;
                AudioDetailBinding audioBinding3 = binding;
                if (audioBinding3 == null) {
                    Intrinsics.l("binding");
                    throw null;
                }
                RecyclerView recyclerView2 = audioBinding3.recyclerView;
                ApiServiceFactory.setLinearLayout(1, recyclerView2);
                AudioDetailBinding audioBinding4 = binding;
                if (audioBinding4 == null) {
                    Intrinsics.l("binding");
                    throw null;
                }
                audioBinding4.recyclerView.setAdapter(adapter);
                AudioDetailBinding audioBinding5 = binding;
                if (audioBinding5 == null) {
                    Intrinsics.l("binding");
                    throw null;
                }
                // A null item animator turns off RecyclerView's add, remove and change animations
                // for these rows.
                audioBinding5.recyclerView.setItemAnimator(null);
            }
        }
        AudioDetailBinding audioBinding6 = binding;
        if (audioBinding6 == null) {
            Intrinsics.l("binding");
            throw null;
        }
        // Wired whether or not localFile or a context exists, through DispatchClickListener with
        // code 16 and this fragment.
        audioBinding6.action.setOnClickListener(new DispatchClickListener(16, this));
        AudioDetailBinding audioBinding7 = binding;
        if (audioBinding7 == null) {
            Intrinsics.l("binding");
            throw null;
        }
        ConstraintLayout root = audioBinding7.root;
        Intrinsics.e(root, "getRoot(...)");
        return root;
    }
}
