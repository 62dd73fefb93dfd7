package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

public final class EzSyncModeCallback implements SingleArgFunction {

    public final int type;
    public final EzSyncFragment fragment;

    public EzSyncModeCallback(EzSyncFragment ezSyncFragment, int type) {
        this.type = type;
        this.fragment = ezSyncFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue;
        int type = this.type;
        EzSyncFragment fragment = this.fragment;
        switch (type) {
            case 0:
                int intValue = (Integer) obj;
                Context context = fragment.getContext();
                if (context != null) {
                    // The stored setting and the reload both need a context; without one the call
                    // does nothing.
                    SettingsHolder.INSTANCE.getInstance(context).setValue(intValue);
                    EzSyncFileListFragment fileListFragment = fragment.fileListFragment;
                    if (fileListFragment != null) {
                        // Запуск обновления фрагмента
                        fileListFragment.loadFiles();
                    }
                }
                unitValue = UnitValue.INSTANCE;
                break;
            default:
                ActionResult apiResponse = (ActionResult) obj;
                // The views are reset for any response; the normal-mode setup below runs only on
                // success.
                fragment.resetViews();
                if (apiResponse instanceof ActionSuccess) {
                    ErrorMessages2 errorMessages2 = ErrorMessages2.INSTANCE;
                    ((SettingsStore) (LazyProvider) ErrorMessages2.handlerLazy.getValue()).reset(null);
                    // Установлено меню во фрагменте
                    EzSyncFragmentBinding ezSyncFragmentBinding = fragment.binding;
                    if (ezSyncFragmentBinding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((Toolbar) ((ToolbarIncludeBinding) ezSyncFragmentBinding.toolbarLayout).toolbar).inflateMenu(R.menu.menu_ez_sync_normal_mode);
                    // Включен breadcrumbsView и контейнер во фрагменте
                    EzSyncFragmentBinding ezSyncFragmentBinding2 = fragment.binding;
                    if (ezSyncFragmentBinding2 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((BreadCrumbsView) ezSyncFragmentBinding2.breadCrumbs).setVisibility(View.VISIBLE);
                    EzSyncFragmentBinding ezSyncFragmentBinding3 = fragment.binding;
                    if (ezSyncFragmentBinding3 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((FragmentContainerView) ezSyncFragmentBinding3.container).setVisibility(View.VISIBLE);
                    // Закрыто подтверждение во фрагменте
                    EzSyncFragmentBinding ezSyncFragmentBinding4 = fragment.binding;
                    if (ezSyncFragmentBinding4 == null) {
                        NullChecks.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((BottomConfirmBinding) ezSyncFragmentBinding4.bottomConfirm).rootView.setVisibility(View.GONE);
                    // These run after the binding changes, once the breadcrumbs and container are
                    // visible again.
                    fragment.resetBreadCrumbs();
                    fragment.reloadFileList();
                    fragment.updateMenuItems();
                }
                unitValue = UnitValue.INSTANCE;
                break;
        }
        return unitValue;
    }
}
