/*
 * Coroutine body that hands a server list to the ServerListActivity's adapter. Kind 0 stores the
 * list as primaryItems and any other kind stores it as secondaryItems, then the adapter is told
 * its data changed. create makes a fresh instance with the same activity, list and kind for each
 * launch. invoke builds one through create and runs invokeSuspend at once, since the body never
 * suspends.
 */
package unnamed;

import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ServerListLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 selects the primary list. create turns every other value into 1, which also takes the
     * default branch.
     */
    public final int kind;

    public final ServerListActivity activity;
    public final ArrayList items;

    public ServerListLoadCoroutine(ServerListActivity serverListActivity, ArrayList arrayList, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.activity = serverListActivity;
        this.items = arrayList;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.items;
        ServerListActivity serverListActivity = this.activity;
        switch (i) {
            case 0:
                // Rethrows if the resumed value is a failed Result, before the adapter is touched.
                ResultKt.throwOnFailure(obj);
                int i2 = ServerListActivity.DEFAULT_FLAGS;
                ServerListAdapter adapter = serverListActivity.getAdapter();
                ArrayList list = arrayList;
                // The adapter keeps this same ArrayList, not a copy, so later changes made by the
                // caller reach it too.
                adapter.primaryItems = list;
                // Must follow the assignment so the refresh sees the new list.
                adapter.notifyDataSetChanged();
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                int i3 = ServerListActivity.DEFAULT_FLAGS;
                ServerListAdapter adapter2 = serverListActivity.getAdapter();
                ArrayList list2 = arrayList;
                adapter2.secondaryItems = list2;
                adapter2.notifyDataSetChanged();
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = this.items;
                return new ServerListLoadCoroutine(this.activity, arrayList, continuation, 0);
            default:
                ArrayList arrayList2 = this.items;
                return new ServerListLoadCoroutine(this.activity, arrayList2, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ServerListLoadCoroutine serverListCoroutine = (ServerListLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // Runs the whole body synchronously and returns Unit rather than a suspension
                // marker.
                serverListCoroutine.invokeSuspend(unit);
                return unit;
            default:
                ServerListLoadCoroutine serverListCoroutine2 = (ServerListLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                serverListCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }
}
