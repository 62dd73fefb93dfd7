/*
 * Sort and set-up callbacks for the EzSync fragment, reachable as a Function1 or a ValueCallback.
 * accept forwards to invoke, so one switch on type serves both. Type 0 takes an Integer sort type,
 * saves it in settings and reloads the file list. Every other type takes an ActionResult and
 * dismisses the loading dialog. Only on ActionSuccess does it restore the toolbar menu,
 * breadcrumbs and container, hide the data-missing layout, and refresh the path, files and display
 * settings.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

import kotlin.jvm.functions.Function1;

/**
 * The EzSync tab's callbacks: kind 0 the sort choice (stored, then the list reloads), kind 1 the
 * result of the set-up check the retry button runs (the data missing view goes on success).
 */
public final class EzSyncModeCallback implements Function1, ValueCallback {

    public final int type;
    public final EzSyncFragment fragment;

    public EzSyncModeCallback(EzSyncFragment ezSyncFragment, int type) {
        this.type = type;
        this.fragment = ezSyncFragment;
    }

    @Override
    public final void accept(Object value) {
        // invoke's UnitValue result is dropped because accept returns nothing.
        invoke(value);
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue;
        int type = this.type;
        EzSyncFragment fragment = this.fragment;
        switch (type) {
            case 0:
                // Unboxing throws if obj is null or not an Integer.
                int intValue = (Integer) obj;
                Context context = fragment.getContext();
                // With no context, as when the fragment is detached, nothing is saved and nothing
                // reloads.
                if (context != null) {
                    SettingsHolder.Companion.getInstance(context).setSortType(intValue);
                    EzSyncFileListFragment fileListFragment = fragment.getFileListFragment();
                    // The setting is kept even when there is no file list to reload.
                    if (fileListFragment != null) {
                        // Запуск обновления фрагмента
                        fileListFragment.loadFiles();
                    }
                }
                unitValue = UnitValue.INSTANCE;
                break;
            default:
                ActionResult apiResponse = (ActionResult) obj;
                // The dialog is dismissed for every result, so a failure only ends the loading
                // state here.
                fragment.dismissLoadingDialog();
                if (apiResponse instanceof ActionSuccess) {
                    EzSyncErrorMessages.handler.setValue(null);
                    // Установлено меню во фрагменте
                    FragmentEzSyncBinding ezSyncFragmentBinding = fragment.binding;
                    // binding is re-read before each use. A null value throws the
                    // uninitialized-property error naming mBinding, so the throw null after it is
                    // never reached.
                    if (ezSyncFragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ezSyncFragmentBinding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_ez_sync_normal_mode);
                    // Включен breadcrumbsView и контейнер во фрагменте
                    FragmentEzSyncBinding ezSyncFragmentBinding2 = fragment.binding;
                    if (ezSyncFragmentBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ezSyncFragmentBinding2.breadCrumbs.setVisibility(View.VISIBLE);
                    FragmentEzSyncBinding ezSyncFragmentBinding3 = fragment.binding;
                    if (ezSyncFragmentBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ezSyncFragmentBinding3.fragmentContainer.setVisibility(View.VISIBLE);
                    // Закрыто подтверждение во фрагменте
                    FragmentEzSyncBinding ezSyncFragmentBinding4 = fragment.binding;
                    if (ezSyncFragmentBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ezSyncFragmentBinding4.dataMissingLayout.root.setVisibility(View.GONE);
                    // The path is updated before the list reloads, and display settings are
                    // applied last.
                    fragment.updateViewModelPath();
                    if (fragment.getFileListFragment() != null) {
                        fragment.getFileListFragment().loadFiles();
                    }
                    fragment.applyDisplaySettings();
                }
                unitValue = UnitValue.INSTANCE;
                break;
        }
        return unitValue;
    }
}
