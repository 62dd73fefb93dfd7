package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;

import java.util.ArrayList;

/**
 * MainActivity's server switch (showLoadingDialog, opened by the share-folder tab's server logo):
 * the saved logins and a "manage servers" row. A row's click is ResourceHolder2 kind 28: a saved
 * login becomes the pending login and MainActivity (holder's value) logs out to switch to it.
 */
public final class ServerPickerDialog extends AppCompatDialog {
    public Activity owner;
    public ObjectWrapper holder;

    public ServerPickerDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginListAdapter adapter = new LoginListAdapter();
        adapter.showFooter = true;
        adapter.servers = new ArrayList<>(LoginDatabaseKt.getInstance(getContext()).loginDao().getAll());
        adapter.onItemClick = new ResourceHolder2(28, this, owner);
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        setContentView(list);
    }
}
