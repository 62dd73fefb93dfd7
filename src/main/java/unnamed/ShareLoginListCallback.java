package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Gets the saved logins read for ShareLoginFragment (AppSuspendLambda 26; kind 0 on resume, kind 1
 * after the server editor): the loading dialog closes and the page lists them, a tap on one starting
 * its login (the fragment is the list's row listener). The fragment's callers named it
 * ShareLoginCallback, as the activity's login callback.
 */
public final class ShareLoginListCallback implements Function1<List<NasLoginInfoEntity>, Unit> {
    public final ShareLoginFragment fragment;
    public final int kind;

    public ShareLoginListCallback(ShareLoginFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(List<NasLoginInfoEntity> logins) {
        if (this.kind != 0 && this.kind != 1) {
            throw new IllegalArgumentException("ShareLoginListCallback kind " + this.kind);
        }
        this.fragment.dismissLoadingDialog();
        ResourceHolder2 binding = this.fragment.binding;
        if (binding == null) {
            return Unit.INSTANCE;
        }
        ArrayList<NasLoginInfoEntity> rows = (ArrayList<NasLoginInfoEntity>) this.fragment.loginList.getValue();
        rows.clear();
        rows.addAll(logins);
        LoginListAdapter adapter = (LoginListAdapter) this.fragment.loginAdapter.getValue();
        adapter.servers = rows;
        adapter.onItemClick = this.fragment;
        RecyclerView recyclerView = (RecyclerView) binding.secondary;
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
