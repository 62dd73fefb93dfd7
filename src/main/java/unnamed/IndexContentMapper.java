/*
 * Builds one flat, sectioned list for an index screen from five separately fetched results:
 * favorites, shares, external devices, virtual devices and CIFS folders. A result contributes
 * entries only when it is an ActionSuccess, and an empty list stands in for any other result. The
 * build throws only when all five are ErrorResult2 instances. Favorite and CIFS entries are
 * filtered and converted into ShareFolderFile objects, while the other three lists are appended as
 * returned. Each non-empty section is preceded by a "title" entry from createTitleFile, and any
 * throwable leaves unchecked through sneakyThrow.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.content.Context;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.IndexContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCifsFile;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFavoriteContentData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFavoriteFile;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.connection.kt.VelvezaConnectionException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class IndexContentMapper {
    /** Koin's getKoin for a component (the real koin-android's: it also throws "KoinApplication has not been started"). */
    public static final org.koin.core.Koin getKoin(ComponentCallbacks componentCallbacks) {
        Intrinsics.checkNotNullParameter(componentCallbacks, "<this>");
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks);
    }

    /**
     * Only the filename and the type "title" are set; path, permission and directory flag keep
     * whatever a new ShareFolderFile holds, so such an entry is told apart from real ones by its
     * type value.
     */
    public static ShareFolderFile createTitleFile(String str) {
        ShareFolderFile shareFolderFile = new ShareFolderFile();
        shareFolderFile.setFilename(str);
        shareFolderFile.setShareFolderType("title");
        return shareFolderFile;
    }

    /**
     * The Context is used only to look up the section title strings. The returned raw list mixes
     * converted ShareFolderFile entries with the unconverted elements of the share, external and
     * virtual lists.
     */
    public static ArrayList buildShareFolderList(Context context, IndexContentData indexContentData) {
        try {
            Collection fileList;
            Collection fileList2;
            Collection fileList3;
            Collection fileList4;
            Collection fileList5;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(indexContentData, "contentData");
            // A single ActionSuccess, or any result of another kind, lets the build continue, with
            // each failed source contributing nothing; only five ErrorResult2 values at once end
            // it with code 9325.
            if ((indexContentData.getFavoriteResult() instanceof ErrorResult2) && (indexContentData.getShareResult() instanceof ErrorResult2) && (indexContentData.getCifsResult() instanceof ErrorResult2) && (indexContentData.getExternalShareResult() instanceof ErrorResult2) && (indexContentData.getVirtualShareResult() instanceof ErrorResult2)) {
                throw new VelvezaConnectionException(9325, "unable to get index list!");
            }
            // Each source follows the same pattern of taking the file list from an ActionSuccess
            // or else a fresh empty list, so later steps never branch on the result type again.
            ActionResult favoriteResult = indexContentData.getFavoriteResult();
            if (favoriteResult instanceof ActionSuccess) {
                fileList = ((ShareFolderFavoriteContentData) ((ActionSuccess) favoriteResult).data).getFileList();
            } else {
                fileList = new ArrayList();
            }
            ArrayList arrayList = new ArrayList();
            // Favorites whose isExist() is false are dropped before conversion.
            for (Object obj : fileList) {
                if (((ShareFolderFavoriteFile) obj).isExist()) {
                    arrayList.add(obj);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ShareFolderFavoriteFile shareFolderFavoriteFile = (ShareFolderFavoriteFile) it.next();
                // Each favorite becomes a directory entry typed "favorite", with the link target
                // as path and the link target joined to the name with no separator as hex path;
                // for example, link "/a/" and name "b" give "/a/b".
                ShareFolderFile shareFolderFile = new ShareFolderFile();
                shareFolderFile.setFilename(shareFolderFavoriteFile.getName());
                shareFolderFile.setFilePath(shareFolderFavoriteFile.getLinkTo());
                shareFolderFile.setFilePathHex(shareFolderFavoriteFile.getLinkTo() + shareFolderFavoriteFile.getName());
                shareFolderFile.setAccessPermission(shareFolderFavoriteFile.getAccessPermission());
                shareFolderFile.setShareFolderType("favorite");
                shareFolderFile.setDir(1);
                arrayList2.add(shareFolderFile);
            }
            ActionResult shareResult = indexContentData.getShareResult();
            if (shareResult instanceof ActionSuccess) {
                fileList2 = ((ShareFolderContentData) ((ActionSuccess) shareResult).data).getFileList();
            } else {
                fileList2 = new ArrayList();
            }
            ActionResult externalShareResult = indexContentData.getExternalShareResult();
            if (externalShareResult instanceof ActionSuccess) {
                fileList3 = ((ShareFolderContentData) ((ActionSuccess) externalShareResult).data).getFileList();
            } else {
                fileList3 = new ArrayList();
            }
            ActionResult virtualShareResult = indexContentData.getVirtualShareResult();
            if (virtualShareResult instanceof ActionSuccess) {
                fileList4 = ((ShareFolderContentData) ((ActionSuccess) virtualShareResult).data).getFileList();
            } else {
                fileList4 = new ArrayList();
            }
            ActionResult cifsResult = indexContentData.getCifsResult();
            if (cifsResult instanceof ActionSuccess) {
                fileList5 = ((ShareFolderContentData) ((ActionSuccess) cifsResult).data).getFileList();
            } else {
                fileList5 = new ArrayList();
            }
            ArrayList arrayList3 = new ArrayList();
            // Only CIFS entries with a status of zero or less are kept, so any positive status
            // hides the folder.
            for (Object obj2 : fileList5) {
                if (((ShareFolderCifsFile) obj2).getStatus() <= 0) {
                    arrayList3.add(obj2);
                }
            }
            ArrayList arrayList4 = new ArrayList();
            Iterator it2 = arrayList3.iterator();
            while (it2.hasNext()) {
                // Kept CIFS folders become directory entries named by folder name, with the map-to
                // value as path and the service as hex path; the personal flag picks
                // "personal_cifs" over "share_cifs".
                ShareFolderCifsFile shareFolderCifsFile = (ShareFolderCifsFile) it2.next();
                ShareFolderFile shareFolderFile2 = new ShareFolderFile();
                shareFolderFile2.setFilename(shareFolderCifsFile.getFolderName());
                shareFolderFile2.setFilePath(shareFolderCifsFile.getMapTo());
                shareFolderFile2.setFilePathHex(shareFolderCifsFile.getService());
                String str;
                if (shareFolderCifsFile.isPersonal()) {
                    str = "personal_cifs";
                } else {
                    str = "share_cifs";
                }
                shareFolderFile2.setShareFolderType(str);
                shareFolderFile2.setAccessPermission(shareFolderCifsFile.getAccessPermission());
                shareFolderFile2.setDir(1);
                arrayList4.add(shareFolderFile2);
            }
            // Sections go in the order favorites, shares, external devices, virtual devices, CIFS.
            // An empty section gets neither a title nor entries, so if only CIFS has entries the
            // list starts with the CIFS title.
            ArrayList arrayList5 = new ArrayList();
            if (!arrayList2.isEmpty()) {
                String string = context.getString(R.string.title_my_favorites);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                arrayList5.add(createTitleFile(string));
                arrayList5.addAll(arrayList2);
            }
            if (!fileList2.isEmpty()) {
                String string2 = context.getString(R.string.title_adm);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                arrayList5.add(createTitleFile(string2));
                arrayList5.addAll(fileList2);
            }
            if (!fileList3.isEmpty()) {
                String string3 = context.getString(R.string.title_external_device);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                arrayList5.add(createTitleFile(string3));
                arrayList5.addAll(fileList3);
            }
            if (!fileList4.isEmpty()) {
                String string4 = context.getString(R.string.title_virtual_device);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                arrayList5.add(createTitleFile(string4));
                arrayList5.addAll(fileList4);
            }
            if (!arrayList4.isEmpty()) {
                String string5 = context.getString(R.string.title_cifs_folder);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                arrayList5.add(createTitleFile(string5));
                arrayList5.addAll(arrayList4);
            }
            return arrayList5;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
