/*
 * Constant string keys that name extras passed between screens. Only the names live here. The type
 * and meaning of each value are set by the code that puts and reads it, so both ends must use the
 * same constant and the same value type.
 */
package com.velveza.aidata.phone.module;

// intent parameters
public class ParamsIntent {
    /**
     * Keys for an action request and its result, type, folder path and id.
     */
    public final static String ACTIONS_REQUEST = "actions_request";
    public final static String ACTIONS_RESULT = "actions_result";
    public final static String ACTIONS_TYPE = "actions_type";
    public final static String ACTIONS_FOLDER_PATH = "actions_folder_path";
    public final static String ACTIONS_ID = "actions_id";
    public final static String ACTIONS_IS_UPLOAD = "is_upload";
    public final static String ACTIONS_UPLOAD_FILE = "upload_file";
    public final static String FILE_PATH = "file_path";
    public final static String FILE_LIST = "file_list";
    public final static String FILE_DATA = "file_data";
    public final static String TARGET_NAME = "target_name";
    public final static String CURRENT_NAME = "current_name";
    /**
     * Keys describing a cloud connection and its result.
     */
    public static final String CLOUD_IP = "cloud_ip";
    public static final String CLOUD_IS_NAS = "cloud_is_nas";
    public static final String CLOUD_TYPE = "cloud_type";
    public static final String CLOUD_RESULT = "cloud_result";
    public final static String ANYWHERE_DOOR = "anywhere_door";
    /**
     * Keys for a folder's name, its parent's name and its path, plus the ACL privilege and item
     * type.
     */
    public final static String FOLDER_NAME = "folder_name";
    public final static String PARENT_FOLDER_NAME = "parent_folder_name";
    public final static String FOLDER_PATH = "folder_path";
    public final static String ACL_PRIVILEGE = "acl_privilege";
    public final static String ITEM_TYPE = "item_type";
    public final static String IS_FOLDER = "is_folder";
}
