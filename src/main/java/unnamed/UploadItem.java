package unnamed;

/**
 * A phone file queued for upload to the NAS, as the upload, backup and share tables store it:
 * path is the file on the phone (a path or a content URI), targetPath the NAS folder, fileName the
 * name it gets there, overwrite the NAS's choice code, hostId and account the server it goes to.
 */
public interface UploadItem {
    String fileName();

    String path();

    String targetPath();

    String fileModifyTime();

    String overwrite();

    String hostId();

    String cloudType();

    String account();
}
