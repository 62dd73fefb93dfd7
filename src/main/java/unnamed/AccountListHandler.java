/*
 * Reacts to a loaded list of login entries for a LocalUploadLoginFragment, with kind choosing one
 * of two reactions. Both branches first hide the loading state. On an empty list they call
 * showLoginErrorAndFinish; otherwise they copy the list into the fragment's LoginInfoAdapter. Kind
 * 0 then logs in with the fragment's stored loginInfo, if it has one. Any other kind also wires
 * the adapter into the RecyclerView and logs in on its own when exactly one entry came back.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public final class AccountListHandler implements Function1 {
    public final int kind;
    public final LocalUploadLoginFragment owner;

    public AccountListHandler(LocalUploadLoginFragment localUploadLoginFragment, int i) {
        this.kind = i;
        this.owner = localUploadLoginFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list;
        // Only 0 selects the stored-loginInfo branch; every other kind value, not just 1, takes
        // the default branch.
        switch (this.kind) {
            case 0:
                list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "");
                LocalUploadLoginFragment localUploadLoginFragment2 = this.owner;
                localUploadLoginFragment2.hideLoading();
                if (list.isEmpty()) {
                    localUploadLoginFragment2.showLoginErrorAndFinish();
                } else {
                    ((LoginInfoAdapter) localUploadLoginFragment2.accountAdapter.getValue()).items = new ArrayList(list);
                    NasLoginInfoEntity nasLoginInfoEntity = localUploadLoginFragment2.loginInfo;
                    // With no stored loginInfo the adapter is filled but no login starts.
                    if (nasLoginInfoEntity != null) {
                        localUploadLoginFragment2.startLogin(nasLoginInfoEntity);
                    }
                }
                return UnitValue.INSTANCE;
            default:
                Lazy lazy = this.owner.accountAdapter;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "list");
                LocalUploadLoginFragment localUploadLoginFragment3 = this.owner;
                localUploadLoginFragment3.hideLoading();
                if (!list2.isEmpty()) {
                    ((LoginInfoAdapter) lazy.getValue()).items = new ArrayList(list2);
                    LoginListBinding listBinding = localUploadLoginFragment3.binding;
                    // If the binding was never set, the helper is called with "mBinding"; should
                    // it return, throw null raises a NullPointerException, so the RecyclerView
                    // setup never runs on an unset binding.
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) listBinding.recyclerView;
                    Context context = localUploadLoginFragment3.m0();
                    // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the layout is
                    // not reversed.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
                    LoginListBinding adapterBinding = localUploadLoginFragment3.binding;
                    if (adapterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((RecyclerView) adapterBinding.recyclerView).setAdapter((LoginInfoAdapter) lazy.getValue());
                    LoginInfoAdapter loginInfoAdapter = (LoginInfoAdapter) lazy.getValue();
                    loginInfoAdapter.getClass();
                    // The fragment becomes the adapter's listener, so adapter events go to it.
                    loginInfoAdapter.listener = localUploadLoginFragment3;
                    // Only a single entry logs in by itself; a list of 2 just shows both rows, and
                    // a null single entry is skipped.
                    if (list2.size() == 1) {
                        NasLoginInfoEntity nasLoginInfoEntity2 = (NasLoginInfoEntity) list2.get(0);
                        if (nasLoginInfoEntity2 != null) {
                            localUploadLoginFragment3.startLogin(nasLoginInfoEntity2);
                        }
                    }
                } else {
                    localUploadLoginFragment3.showLoginErrorAndFinish();
                }
                return UnitValue.INSTANCE;
        }
    }
}
