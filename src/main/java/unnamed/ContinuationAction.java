/*
 * Implements a one-argument callback whose behaviour is picked by the $case number given at
 * construction. The three Object fields hold that case's captured values and are cast back on each
 * invoke. Cases 0 and 1 react to a Boolean result, either by showing a download confirmation
 * dialog or by launching file work on the view model's IO scope. Cases 7 and 17 pass a list
 * position and an integer to a Combiner. Cases 8 and 9 show progress and then ask the EzSync view
 * model to transfer or move files. Case 15 turns a permission result into a status code for
 * another callback, and an unlisted $case throws.
 */
package unnamed;



import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.R;
import android.view.ViewGroup;
import android.content.Context;
import android.content.SharedPreferences;
import com.velveza.aidata.plus.BaseActivity;
import com.velveza.library.PermissionHelperActivity;
import android.app.Activity;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;

// One class serving many small callbacks; $case selects which one runs.
public final class ContinuationAction implements Function1 {
    /**
     * Selects the branch in invoke; only 0, 1, 7, 8, 9, 15 and 17 are handled, and any other value
     * throws IllegalArgumentException when invoked.
     */
    public final int $case;
    /**
     * Captured values whose types depend on $case; for example, in case 8 first is the activity,
     * second a String and third an EzSyncFile, and a mismatch surfaces as ClassCastException
     * inside invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor: arguments are first, second and third, then the case number last.
     */
    public ContinuationAction(Object obj, Object obj2, Object obj3, int i) {
        this.$case = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$case) {
            case 1: {
                LocalFileFragment localFileFragment = (LocalFileFragment) this.first;
                ArrayList arrayList = (ArrayList) this.third;
                Function0 onStarted = (Function0) this.second;
                // Only a true result starts work; false, or a fragment without an activity, makes
                // case 1 do nothing, and a null result fails on unboxing.
                if ((Boolean) obj) {
                    FragmentActivity activity = localFileFragment.getActivity();
                    if (activity != null) {
                        FileListViewModel fileListViewModel = localFileFragment.viewModel;
                        // Throws if viewModel has not been assigned yet, so this callback must not
                        // fire before the fragment sets it.
                        if (fileListViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            throw null;
                        }
                        ApplyFilesAction applyFilesAction = new ApplyFilesAction(arrayList, activity, localFileFragment, onStarted, 1);
                        // The ViewModelTask runs applyFilesAction on the IO dispatcher inside the
                        // view model's scope, so the work follows the view model's lifetime rather
                        // than this callback's.
                        CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(fileListViewModel), Dispatchers.getIO(), null,
                                new ViewModelTask(fileListViewModel, applyFilesAction, null, 5), 2);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                Combiner combiner = (Combiner) this.first;
                List list = (List) this.second;
                EzSyncFile ezSyncFile = (EzSyncFile) this.third;
                Integer num = (Integer) obj;
                // Unboxing here throws NullPointerException for a null result before the combiner
                // is touched.
                num.intValue();
                if (combiner != null) {
                    // The position comes from indexOf, so a file no longer in the list gives -1,
                    // and equal duplicates resolve to the first match.
                    combiner.combine(list.indexOf(ezSyncFile), num);
                }
                return UnitValue.INSTANCE;
            }
            case 17: {
                Combiner combiner2 = (Combiner) this.first;
                List list4 = (List) this.second;
                ShareFolderFile shareFolderFile3 = (ShareFolderFile) this.third;
                Integer num3 = (Integer) obj;
                // Mirrors case 7, but locates a ShareFolderFile in the list.
                num3.intValue();
                if (combiner2 != null) {
                    combiner2.combine(list4.indexOf(shareFolderFile3), num3);
                }
                return UnitValue.INSTANCE;
            }
            case 0: {
                Activity fragmentActivity = (FragmentActivity) this.first;
                EzSyncBaseFragment ezSyncBaseFragment = (EzSyncBaseFragment) this.second;
                ArrayList arrayList = (ArrayList) this.third;
                if ((Boolean) obj) {
                    SharedPreferences preferences = SettingsHolder.Companion.getInstance(fragmentActivity).preferences;
                    // Missing preferences count as true, so the dialog shows by default until
                    // KEY_DOWNLOAD_CONFIRM is stored as false.
                    if (preferences != null ? preferences.getBoolean("KEY_DOWNLOAD_CONFIRM", true) : true) {
                        // Inflated against the activity's content view, and the same binding is
                        // handed to both the dialog and its OK action.
                        DownloadConfirmBinding binding = DownloadConfirmBinding.inflate(ezSyncBaseFragment.getLayoutInflater(),
                                (ViewGroup) fragmentActivity.findViewById(android.R.id.content));
                        DialogUtils.showCustomDialog(fragmentActivity, null, binding.root,
                                ezSyncBaseFragment.getString(R.string.cancel), new ClickListener(8),
                                ezSyncBaseFragment.getString(R.string.ok),
                                new DownloadConfirmAction(binding, fragmentActivity, ezSyncBaseFragment, arrayList, 0));
                    } else {
                        // With confirmation turned off, the files are applied at once with a null
                        // first argument.
                        ezSyncBaseFragment.applyToFolder(null, arrayList);
                    }
                } else {
                    // A false result still reports the transfer as started.
                    ezSyncBaseFragment.onTransferStarted();
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                EzSyncFullScreenActivity ezSyncFullScreenActivity = (EzSyncFullScreenActivity) this.first;
                String str3 = (String) this.second;
                EzSyncFile ezSyncFile2 = (EzSyncFile) this.third;
                int intValue3 = (Integer) obj;
                int i2 = EzSyncFullScreenActivity.DEFAULT_STATE;
                String string3 = ezSyncFullScreenActivity.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                // Progress is shown before the transfer request goes to the view model.
                ezSyncFullScreenActivity.showProgress(string3);
                EzSyncViewModel ezSyncViewModel = ezSyncFullScreenActivity.viewModel;
                if (ezSyncViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                ezSyncViewModel.transferFile(intValue3, ezSyncFile2, str3);
                return UnitValue.INSTANCE;
            }
            case 9: {
                EzSyncFullScreenActivity ezSyncFullScreenActivity2 = (EzSyncFullScreenActivity) this.first;
                List list2 = (List) this.second;
                String str4 = (String) this.third;
                int intValue4 = (Integer) obj;
                int i3 = EzSyncFullScreenActivity.DEFAULT_STATE;
                String string4 = ezSyncFullScreenActivity2.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                ezSyncFullScreenActivity2.showProgress(string4);
                EzSyncViewModel ezSyncViewModel2 = ezSyncFullScreenActivity2.viewModel;
                if (ezSyncViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // Argument order differs from construction: the integer, then the String from
                // third, then the list from second.
                ezSyncViewModel2.moveFiles(intValue4, str4, list2);
                return UnitValue.INSTANCE;
            }
            case 15: {
                BaseActivity baseActivity = (BaseActivity) this.first;
                String str5 = (String) this.second;
                Function1 function12 = (Function1) this.third;
                int intValue5 = (Integer) obj;
                int i6 = PermissionHelperActivity.REQUEST_CODE;
                Integer num2 = 1;
                PreferenceStore store = ThemePreferences.STORE_LOCK;
                // Mapping: 0 from the request passes 0 on; a denial with rationale passes 1; other
                // denials pass 3 or 1 depending on the stored flag.
                if (intValue5 == 0) {
                    Context applicationContext2 = baseActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                    // Called only for its effect; the returned value is discarded.
                    store.getPermissionStore(applicationContext2);
                    ThemePreferences.grantPermission(str5);
                    function12.invoke(0);
                } else if (baseActivity.shouldShowRequestPermissionRationale(str5)) {
                    Context applicationContext3 = baseActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                    store.getPermissionStore(applicationContext3);
                    ThemePreferences.grantPermission(str5);
                    function12.invoke(num2);
                } else {
                    Context applicationContext4 = baseActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
                    store.getPermissionStore(applicationContext4);
                    // Stays false when sharedInstance or its preferences are null, which leads to
                    // code 1.
                    boolean asked = false;
                    ThemePreferences themePreferences = ThemePreferences.sharedInstance;
                    if (themePreferences != null) {
                        SharedPreferences preferences = themePreferences.preferences;
                        if (preferences != null) {
                            // The key is the prefix joined directly to the permission name, for
                            // example PREF_KEY_PERMISSIONandroid.permission.CAMERA.
                            asked = preferences.getBoolean("PREF_KEY_PERMISSION".concat(str5), false);
                        }
                    }
                    // For a camera denial with no rationale, a stored true flag gives 3, while an
                    // absent flag gives 1, the same as the rationale branch.
                    if (asked) {
                        function12.invoke(3);
                    } else {
                        function12.invoke(num2);
                    }
                }
                return UnitValue.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("unknown ContinuationAction kind " + this.$case);
        }
    }

    /**
     * Case 1 constructor: the list goes into third and onStarted into second, matching the casts
     * in case 1 of invoke.
     */
    public ContinuationAction(LocalFileFragment localFileFragment, ArrayList arrayList, Function0 onStarted) {
        this.$case = 1;
        this.first = localFileFragment;
        this.third = arrayList;
        this.second = onStarted;
    }

}
