package unnamed;

import android.content.Context;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderPropertyContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderPropertyFile;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback shared by many call sites; caseId selects the behaviour
 * and captured holds the object it works on. It implements Function1 (the decompiled q12, whose h
 * is invoke). Kind 15 is the folder information page's properties; every other case waits in
 * SwitchLambdaPendingCases for its host (the share-folder screens' kinds 13-22 among them) or stands in SwitchLambdaLibraryCopies; a kind with no case here throws.
 */
public final class SwitchLambda implements Function1 {
    public final int caseId;
    public final Object captured;

    public SwitchLambda(int switchId, Object obj) {
        caseId = switchId;
        captured = obj;
    }

    /**
     * Runs the branch chosen by caseId with obj as the argument; the cast of captured and obj in
     * each branch must match the type the call site passed, or a ClassCastException is thrown.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (caseId) {
            // The folder information page (FileThumbnailFragment) gets the folder's properties:
            // its rows are built again with the first property file of the answer; an error keeps
            // the rows it has.
            case 15:
                FileThumbnailFragment fileThumbnailFragment = (FileThumbnailFragment) captured;
                if (obj instanceof ActionSuccess) {
                    Context context = fileThumbnailFragment.getContext();
                    if (context != null) {
                        ShareFolderFile shareFolderFile = fileThumbnailFragment.folderFile;
                        if (shareFolderFile != null) {
                            // Only the first file from the property response is used to build the
                            // preview rows.
                            List files = ((ShareFolderPropertyContentData) ((ActionSuccess) obj).data).getFiles();
                            ArrayList items = ThumbnailViewModel.buildItems(context, shareFolderFile, files.isEmpty() ? null : (ShareFolderPropertyFile) files.get(0));
                            ShareFolderInformationAdapter adapter = fileThumbnailFragment.adapter;
                            if (adapter != null) {
                                adapter.setItems(items);
                            }
                        }
                    }
                } else if (!(obj instanceof ErrorResult2)) {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("unknown SwitchLambda kind " + caseId);
        }
    }
}
