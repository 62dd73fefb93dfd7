/*
 * Acts as a Function1 callback whose behaviour is chosen by kind, and handles only kind 1 here.
 * The five-argument constructor fixes kind 1 and stores a tag, the activity, the share-folder
 * fragment, a file list and a target string. When invoked with a Boolean, false ends the download
 * through onDownloadFinished. True either shows a confirmation dialog whose OK goes to
 * DownloadConfirmCallback, or shows a loading dialog and asks the view model to copy the list to
 * the target.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;

import java.io.Serializable;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ConfirmDownloadAction implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object host;
    public final Serializable text;
    public final Object list;
    public final Object value;

    /**
     * The caller picks kind freely. The fields are plain Objects that invoke casts according to
     * kind, so values of the wrong type only fail, with ClassCastException, when invoke runs.
     */
    public ConfirmDownloadAction(Object owner, Object host, Serializable text, Object list, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.host = host;
        this.text = text;
        this.list = list;
        this.value = value;
    }

    /**
     * The tag goes into text and the target path into value, matching the casts done in the kind 1
     * branch.
     */
    public ConfirmDownloadAction(String str, FragmentActivity fragmentActivity, ShareFolderBaseFragment fragment, List list2, String str2) {
        this.kind = 1;
        this.text = str;
        this.owner = fragmentActivity;
        this.host = fragment;
        this.list = list2;
        this.value = str2;
    }

    @Override
    public final Object invoke(Object event) {
        // Which fields hold what depends on kind: 1 handles the download-confirm result (the
        // share-folder tab's download once storage may be used); 0 and 2 wait in
        // ConfirmDownloadActionPendingCases.
        switch (this.kind) {
            case 1: {
                String tag = (String) this.text;
                FragmentActivity fragmentActivity = (FragmentActivity) this.owner;
                ShareFolderBaseFragment shareFolderBaseFragment = (ShareFolderBaseFragment) this.host;
                List list = (List) this.list;
                String str2 = (String) this.value;
                // event must be a Boolean; a null would throw NullPointerException on unboxing.
                Boolean bool = (Boolean) event;
                if (!bool.booleanValue()) {
                    shareFolderBaseFragment.onDownloadFinished();
                } else {
                    boolean showConfirm;
                    // A non-null tag always skips confirmation. With a null tag, the
                    // KEY_DOWNLOAD_CONFIRM preference decides, and it defaults to true both when
                    // the preferences object is missing and when the key is absent. For example,
                    // on a fresh install with a null tag, showConfirm is true and the dialog
                    // appears.
                    if (tag == null) {
                        SharedPreferences prefs = SettingsHolder.Companion.getInstance(fragmentActivity).preferences;
                        showConfirm = true;
                        if (prefs != null) {
                            showConfirm = prefs.getBoolean("KEY_DOWNLOAD_CONFIRM", true);
                        }
                    } else {
                        showConfirm = false;
                    }
                    if (showConfirm) {
                        // The binding is inflated against the content view.
                        // DownloadConfirmCallback receives it together with the same list and
                        // str2, so the copy can continue from the dialog's OK button.
                        DownloadConfirmBinding binding = DownloadConfirmBinding.inflate(shareFolderBaseFragment.getLayoutInflater(),
                                (ViewGroup) fragmentActivity.findViewById(android.R.id.content));
                        DialogUtils.showCustomDialog(fragmentActivity, null, binding.root, shareFolderBaseFragment.getString(R.string.cancel),
                                new ClickListener(8), shareFolderBaseFragment.getString(R.string.ok),
                                new DownloadConfirmCallback(binding, fragmentActivity, shareFolderBaseFragment, list, str2));
                    } else {
                        String string2 = shareFolderBaseFragment.getString(R.string.msg_applying);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        shareFolderBaseFragment.showLoadingDialog(string2);
                        // copyFilesTo runs only after the loading dialog shows; a null view model throws instead
                        // of silently dropping the copy.
                        ShareFolderBaseViewModel shareFolderViewModel = shareFolderBaseFragment.viewModel;
                        if (shareFolderViewModel != null) {
                            shareFolderViewModel.copyFilesTo(str2, list);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                    }
                }
                // Both the declined path and the accepted path return Unit.
                return UnitValue.INSTANCE;
            }
            default:
                // Kinds 0 and 2 wait in ConfirmDownloadActionPendingCases.
                throw new IllegalArgumentException("unknown ConfirmDownloadAction kind " + this.kind);
        }
    }
}
