/*
 * Shows the saved NAS logins in a list and starts a login when one is tapped. startLogin reads the
 * stored password for the entry. With neither a passport nor a password it opens
 * EditServerActivity through editLauncher; otherwise it shows a cancellable loading dialog and
 * runs the login coroutine in the view lifecycle scope. The launchers and the binding are created
 * in onCreateView. onResume starts the view model's list load unless one of isLoading,
 * isRequesting or isLaunchingEditor is set, or the login dialog is still on screen.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity;
import kotlin.Lazy;

public final class ShareLoginFragment extends BaseFragment implements ServerItemClickListener {
    public ShareLoginCallback adapter;
    public ResourceHolder2 binding;
    /**
     * The login list's adapter and its rows, made on first use.
     */
    public final Lazy loginAdapter = LazyKt.lazy(new ClosureFunction(18));
    public final Lazy loginList = LazyKt.lazy(new ClosureFunction(19));
    public LoadingDialog loginDialog;
    public boolean isLoading;
    public boolean isRequesting;
    public boolean isLaunchingEditor;
    public NasLoginInfoEntity loginInfo;
    public final ViewModelLazy viewModel;
    public ActivityLauncher editLauncher;
    public ActivityLauncher refreshLauncher;

    /**
     * The view model is created on its first getValue, from the owner that OwnerProvider gives.
     * That owner is resolved lazily once and then supplies the store, the default extras and the
     * factory.
     */
    public ShareLoginFragment() {
        OwnerProvider ownerProducer = new OwnerProvider(this, 0);
        ProviderWrapper storeOwnerProducer = new ProviderWrapper(25, ownerProducer);
        Lazy storeOwner = LazyKt.lazy(LazyMode.NONE, storeOwnerProducer);
        ModelClass viewModelClass = ClassRefs.classOf(ShareLoginViewModel.class);
        LazyAccessor storeProducer = new LazyAccessor(storeOwner, 18);
        LazyAccessor extrasProducer = new LazyAccessor(storeOwner, 19);
        OwnerFactoryProducer factoryProducer = new OwnerFactoryProducer(this, storeOwner, 0);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public final void openEditServer(NasLoginInfoEntity loginInfo) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Set even when no launcher exists; while it stays true, onResume skips its list load.
            this.isLaunchingEditor = true;
            Intent intent = new Intent(activity, EditServerActivity.class);
            // The entry reaches the editor through the static EditingServer.entity, not as an
            // intent extra.
            EditingServer.entity = loginInfo;
            ActivityLauncher launcher = this.editLauncher;
            // editLauncher is null until onCreateView has run, and then nothing is launched.
            if (launcher != null) {
                launcher.launch(intent, null);
            }

        }
    }

    public final void startLogin(NasLoginInfoEntity loginInfo) {
        Intrinsics.checkNotNullParameter(loginInfo, "loginInfo");
        this.loginInfo = loginInfo;
        // Every login attempt starts with all three guard flags cleared.
        this.isLoading = false;
        this.isRequesting = false;
        this.isLaunchingEditor = false;
        // With no adapter or no activity, the call does nothing beyond the field resets above.
        if (this.adapter != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                LoginSessionManager login = LoginSessionManager.store;
                // The session manager must be initialised before getPassword is called.
                login.init(activity);
                // The length check below needs token to be non-null.
                String token = LoginSessionManager.getPassword(loginInfo.getHostId(), loginInfo.getAccount());
                String passport = loginInfo.getPassport();
                // Without a passport or a stored token the server settings have to be edited first
                if ((passport == null || passport.length() == 0) && token.length() == 0) {
                    // For example, a null passport with an empty token goes to the editor, while
                    // an empty passport with a stored token logs in.
                    this.openEditServer(loginInfo);
                } else {
                    // The cancel button is wired to MainExitDialogListener with this fragment, and
                    // loginDialog keeps the dialog so that onResume can check whether it is
                    // showing.
                    this.loginDialog = DialogUtils.createLoadingDialog(activity, this.getString(R.string.LOGIN_PROGRESSING), this.getString(R.string.cancel), new MainExitDialogListener(21, this));
                    this.loginDialog.show();

                    // Launched in the view lifecycle owner's scope, unlike the list load in
                    // onResume, which uses the view model's scope.
                    CoroutineBuildersKt.launch(CoroutineScopes.lifecycleScope(this.getViewLifecycleOwner()), MainDispatcher.INSTANCE, null, new MultiStepCoroutine(this, loginInfo, null, 10), 2);
                }
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_share_login, container, false);
        RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
        // If the layout lacks the recycler view, the exception names the missing resource instead
        // of failing later on a null view.
        if (recyclerview == null) {
            String resourceName = view.getResources().getResourceName(R.id.recyclerview);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            this.binding = new ResourceHolder2(15, (ConstraintLayout)view, recyclerview);
            // Both launchers share one contract and differ only in the callback variant, 0 for the
            // edit result and 1 for refresh.
            this.editLauncher = ActivityLauncher.register(this, new LoginResultCallback(this, 0), new StartActivityContract(3));
            this.refreshLauncher = ActivityLauncher.register(this, new LoginResultCallback(this, 1), new StartActivityContract(3));
            ResourceHolder2 holder = this.binding;
            if (holder != null) {
                ConstraintLayout root = (ConstraintLayout)holder.primary;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.dismissLoadingDialog();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both branches start the same list load; once a login dialog exists, a dialog still on
        // screen also blocks it.
        Dialog dialog = this.loginDialog;
        if (dialog != null) {
            if (dialog.isShowing() || this.isLoading || this.isRequesting || this.isLaunchingEditor) {
                return;
            }

            BaseFragment.showLoadingDialog(this);
            ShareLoginViewModel vm = (ShareLoginViewModel)this.viewModel.getValue();
            CoroutineBuildersKt.launch(ViewModelScopes.of(vm), MainDispatcher.INSTANCE, null, new AppSuspendLambda(vm, new ShareLoginListCallback(this, 0), null, 26), 2);
            return;
        }

        // With no dialog ever created, only the three flags can block the load.
        if (!this.isLoading && !this.isRequesting && !this.isLaunchingEditor) {
            BaseFragment.showLoadingDialog(this);
            ShareLoginViewModel vm = (ShareLoginViewModel)this.viewModel.getValue();
            CoroutineBuildersKt.launch(ViewModelScopes.of(vm), MainDispatcher.INSTANCE, null, new AppSuspendLambda(vm, new ShareLoginListCallback(this, 0), null, 26), 2);
        }

    }

    /** A tap on a saved login in the list starts its login. */
    @Override
    public final void onServerItemClick(View view, Object item) {
        if (item != null) {
            startLogin((NasLoginInfoEntity) item);
        }
    }

    public final void finishWithLoginError() {
        // Shows an error naming the app, then ends the activity as cancelled.
        Activity activity = this.getActivity();
        if (activity != null) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast toast = Toast.makeText(activity, this.getString(R.string.error_need_login, this.getString(R.string.app_name)), 0);
            toast.show();
            // Result code 0 is Activity.RESULT_CANCELED, so the caller sees the login as not
            // completed.
            activity.setResult(0);
            activity.finish();
        }

    }
}
