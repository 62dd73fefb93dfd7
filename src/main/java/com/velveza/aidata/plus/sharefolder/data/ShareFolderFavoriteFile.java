/*
 * Describes one favorite entry read by Gson from a reply, with each field bound to its snake_case
 * key through SerializedName. Keys the reply leaves out keep their initializer values: empty
 * strings for name and link_to, false for the two flags and 0 for access_permission. The two
 * string setters check their argument against null before storing it, and the others store
 * directly.
 */
package com.velveza.aidata.plus.sharefolder.data;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ShareFolderFavoriteFile {
    public static final int $stable = 8;
    @SerializedName("access_permission")
    private int accessPermission;
    @SerializedName("is_dir")
    private boolean isDir;
    @SerializedName("is_exist")
    private boolean isExist;
    @SerializedName("link_to")
    private String linkTo = "";
    @SerializedName("name")
    private String name = "";

    public final int getAccessPermission() {
        return this.accessPermission;
    }

    public final String getLinkTo() {
        return this.linkTo;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isDir() {
        return this.isDir;
    }

    public final boolean isExist() {
        return this.isExist;
    }

    public final void setAccessPermission(int accessPermission) {
        this.accessPermission = accessPermission;
    }

    public final void setDir(boolean isDir) {
        this.isDir = isDir;
    }

    public final void setExist(boolean isExist) {
        this.isExist = isExist;
    }

    public final void setLinkTo(String linkTo) {
        Intrinsics.checkNotNullParameter(linkTo, "<set-?>");
        this.linkTo = linkTo;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
}
