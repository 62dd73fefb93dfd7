/*
 * Describes one CIFS share entry as Gson reads it from a reply, with each field bound to a
 * snake_case JSON key. Any key the reply omits leaves its field at the initializer value, because
 * the implicit no-argument constructor runs before Gson writes the fields. The setters for the
 * string fields run a not-null parameter check before storing, while the int and boolean fields
 * are stored without checks.
 */
package com.velveza.aidata.plus.sharefolder.data;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ShareFolderCifsFile {
    public static final int $stable = 8;
    /**
     * Starts at 8191 rather than 0, so an entry without an access_permission key carries that
     * value, unlike ShareFolderFavoriteFile, whose permission defaults to 0.
     */
    @SerializedName("access_permission")
    private int accessPermission = 8191;
    @SerializedName("folder_name")
    private String folderName = "";
    @SerializedName("is_personal")
    private boolean isPersonal;
    @SerializedName("map_to")
    private String mapTo = "";
    @SerializedName("mnt_err")
    private int mntErr;
    @SerializedName("name")
    private String name = "";
    @SerializedName("service")
    private String service = "";
    /**
     * Defaults to 0 here, whereas ShareFolderFile uses -1 for its status, so the two types report
     * a missing status differently.
     */
    @SerializedName("status")
    private int status;

    public final int getAccessPermission() {
        return this.accessPermission;
    }

    public final String getFolderName() {
        return this.folderName;
    }

    public final String getMapTo() {
        return this.mapTo;
    }

    public final int getMntErr() {
        return this.mntErr;
    }

    public final String getName() {
        return this.name;
    }

    public final String getService() {
        return this.service;
    }

    public final int getStatus() {
        return this.status;
    }

    public final boolean isPersonal() {
        return this.isPersonal;
    }

    public final void setAccessPermission(int accessPermission) {
        this.accessPermission = accessPermission;
    }

    public final void setFolderName(String folderName) {
        Intrinsics.checkNotNullParameter(folderName, "<set-?>");
        this.folderName = folderName;
    }

    public final void setMapTo(String mapTo) {
        Intrinsics.checkNotNullParameter(mapTo, "<set-?>");
        this.mapTo = mapTo;
    }

    public final void setMntErr(int mntErr) {
        this.mntErr = mntErr;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPersonal(boolean isPersonal) {
        this.isPersonal = isPersonal;
    }

    public final void setService(String service) {
        Intrinsics.checkNotNullParameter(service, "<set-?>");
        this.service = service;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
