/*
 * Library copies merged into DeviceLoginMapper (kind 1: the paging list differ's diff of an old and
 * a new padded list); no file constructs them. Moved verbatim; not built (stays out).
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.room.Room;
import com.velveza.aidata.plus.ezsync.data.DeviceInformation;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.data.EzSyncSettings;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.ezsync.search.EzSyncSearchActivity;
import com.velveza.aidata.plus.search.BaseSearchActivity;
import com.velveza.aidata.plus.search.database.RecordEntity;
import com.velveza.connection.kt.VelvezaConnectionException;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity;
import com.google.android.material.appbar.AppBarLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import org.json.JSONObject;

/**
 * Holds the kind 1 bodies of a resumable step, where s builds the next DeviceLoginMapper from this
 * one's state and owner and v later runs it against those two fields, so s must run before v for
 * each run.
 */
final class DeviceLoginMapperLibraryCopies {
    /**
     * For kind 1, v diffs the padded old and new lists of the ListHolder in state, using owner's
     * item callback. It returns a LockResult with the diff's dispatcher and a flag saying whether
     * any old position survives. Any other kind throws IllegalStateException, and every Throwable
     * leaves through rethrow.
     */
    public final Object v(Object result) {
        try {
            int i = this.kind;
            String password = null;
            int count = 0;
            e16 unit = e16.a;
            Object owner = this.owner;
            Object state = this.state;
            switch (i) {
                case 1: {
                    t27.c(result);
                    ListHolder listHolder = (ListHolder) this.state;
                    ItemSource oldList = listHolder.oldList;
                    PaddedList newList2 = listHolder.newList;
                    DiffItemCallback comparator = (DiffItemCallback) ((DiffConfig) owner).itemCallback;
                    ni2.f(oldList, "<this>");
                    // oldList must be a PaddedList; its size and the new list's size bound the two
                    // axes the diff walks.
                    PaddedList paddedOldList = (PaddedList) oldList;
                    ListenerNotifier dispatcher = ListDiffs.compute(new DiffCallbackImpl(oldList, newList2, comparator, paddedOldList.size, newList2.size));
                    // The scan covers old positions from 0 with the old list's size as the bound,
                    // so an empty old list gives an empty range and a false flag.
                    IndexRange intRange = Ranges.range(0, paddedOldList.size);
                    // Set when at least one old position is still present in the new list.
                    if (!(intRange instanceof Collection) || !((Collection) intRange).isEmpty()) {
                        Iterator it = intRange.iterator();
                        while (true) {
                            if (!((nh2) it).X) {
                                break;
                            } else if (dispatcher.mapOldPosition(((nh2) it).nextInt()) != -1) {
                                count = 1;
                                break;
                            }
                        }
                    }
                    // count becomes the boolean, so the flag is false only when no old position
                    // mapped into the new list.
                    return new LockResult(dispatcher, count != 0);
                }
            }
            throw new IllegalStateException();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * s makes a fresh DeviceLoginMapper of kind 1 that carries this one's state and owner, with
     * the given continuation; value is ignored for this kind.
     */
    public final Continuation s(Object value, Continuation continuation) {
        switch (this.kind) {
            case 1: {
                DeviceLoginMapper deviceLoginMapper = new DeviceLoginMapper((ListHolder) this.state, (DiffConfig) this.owner, continuation, 1);
                return deviceLoginMapper;
            }
        }
        throw new IllegalStateException();
    }
}
