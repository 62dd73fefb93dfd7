package unnamed;

import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

    public ConfirmDownloadAction(Object owner, Object host, Serializable text, Object list, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.host = host;
        this.text = text;
        this.list = list;
        this.value = value;
    }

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
        // Which fields hold what depends on kind: 0 builds a config loader, 1 handles the
        // download-confirm result, anything else merges a snapshot.
        switch (this.kind) {
            case 0: {
                ConfigHolder3 configHolder = (ConfigHolder3) this.owner;
                ConfigRepository repository = (ConfigRepository) this.host;
                String str = (String) this.text;
                Request request = (Request) this.list;
                ValueHolder2 valueHolder = (ValueHolder2) this.value;
                Event effectEvent = (Event) event;
                // The loaded config is stored on the holder so the returned disposable can later
                // switch or release it.
                configHolder.config = repository.load(str, request, new DispatchingCallback(0, valueHolder));
                return new SwitchDisposable(0, configHolder);
            }
            case 1: {
                String tag = (String) this.text;
                FragmentActivity fragmentActivity = (FragmentActivity) this.owner;
                ShareFolderBaseFragment shareFolderBaseFragment = (ShareFolderBaseFragment) this.host;
                List list = (List) this.list;
                String str2 = (String) this.value;
                Boolean bool = (Boolean) event;
                // A false event means nothing to confirm, so the fragment is told the download is
                // finished right away.
                if (!bool.booleanValue()) {
                    shareFolderBaseFragment.onDownloadFinished();
                } else {
                    boolean showConfirm;
                    // A non-null tag skips the confirm dialog; with no tag the saved preference
                    // decides, defaulting to true when there are no prefs.
                    if (tag == null) {
                        SharedPreferences prefs = SettingsHolder.instance.forContext(fragmentActivity).prefs;
                        showConfirm = true;
                        if (prefs != null) {
                            showConfirm = prefs.getBoolean("KEY_DOWNLOAD_CONFIRM", true);
                        }
                    } else {
                        showConfirm = false;
                    }
                    if (showConfirm) {
                        // The dialog view is inflated against the content view only for layout
                        // params; it is not attached there.
                        ResourceHolder2 binding = ResourceHolder2.inflate(shareFolderBaseFragment.getLayoutInflater(),
                                (ViewGroup) fragmentActivity.findViewById(android.R.id.content));
                        DialogUtils.show(fragmentActivity, null, (LinearLayout) binding.primary, shareFolderBaseFragment.getString(R.string.cancel),
                                new ClickListener(8), shareFolderBaseFragment.getString(R.string.ok),
                                new DownloadConfirmCallback(binding, fragmentActivity, shareFolderBaseFragment, list, str2));
                    } else {
                        String string2 = shareFolderBaseFragment.getString(R.string.msg_applying);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        shareFolderBaseFragment.showToast(string2);
                        // copyFilesTo runs only after the toast; a null view model throws instead
                        // of silently dropping the copy.
                        ShareFolderViewModel shareFolderViewModel = shareFolderBaseFragment.viewModel;
                        if (shareFolderViewModel != null) {
                            shareFolderViewModel.copyFilesTo(str2, list);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            default: {
                SnapshotQueue snapshotQueue = (SnapshotQueue) this.owner;
                RequestHolder requestHolder = (RequestHolder) this.host;
                FloatHolder floatHolder = (FloatHolder) this.text;
                ScrollMath scrollMath = (ScrollMath) this.list;
                BoolRef boolRef = (BoolRef) this.value;
                float floatValue = ((Float) event).floatValue();
                // Returns false when no snapshot is found, leaving the holders unchanged.
                Measurement measurement = SnapshotQueue.findSnapshot((ResultCollector) snapshotQueue.collector);
                if (measurement != null) {
                    snapshotQueue.removeEntry(measurement);
                    requestHolder.value = ((Measurement) requestHolder.value).merge(measurement);
                    floatHolder.value = scrollMath.scale(scrollMath.toScaled(((Measurement) requestHolder.value).position));
                    // The flag is set only when the new scaled position differs from the event
                    // value by more than the tolerance.
                    boolRef.value = !Tolerance.isNear(floatHolder.value - floatValue);
                }
                return measurement != null;
            }
        }
    }
}
