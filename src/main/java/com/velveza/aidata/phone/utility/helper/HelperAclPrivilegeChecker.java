package com.velveza.aidata.phone.utility.helper;

/**
 * Holds thirteen single-bit ACL flags and tests whether a privilege mask contains every requested
 * flag. checkAclPrivilege turns the mask and each flag into zero-padded 13-digit binary strings
 * via fillString. For each flag it finds the position of the first '1' and compares that digit in
 * the mask, stopping at the first mismatch.
 */
public class HelperAclPrivilegeChecker {
    public static int ASACL_PERM_READ_DATA_OR_LIST_DIR = 1; /* READ_DATA (files) READ_LIST (dirs)*/
    public static int ASACL_PERM_WRITE_DATA_OR_ADD_FILE = 2; /* WRITE_DATA (files) ADD_FILE (dirs) */
    public static int ASACL_PERM_APPEND_DATA_OR_ADD_DIR = 4; /* APPEND_DATA (files) ADD_SUBDIR (dirs) */
    public static int ASACL_PERM_READ_EX_ATTRS = 8; /* READ_EA */
    public static int ASACL_PERM_WRITE_EX_ATTRS = 16;/* WRITE_EA */
    public static int ASACL_PERM_EXECUTE_OR_TRAVERSE = 32; /* EXECUTE (files) TRAVERSE (dirs) */
    public static int ASACL_PERM_DELETE_CHILD = 64; /* DELETE_CHILD */
    public static int ASACL_PERM_READ_ATTRS = 128; /* READ_ATTRIBUTES */
    public static int ASACL_PERM_WRITE_ATTRS = 256; /* WRITE_ATTRIBUTES */
    public static int ASACL_PERM_DELETE = 512; /* DELETE */
    public static int ASACL_PERM_READ_PERM = 1024; /* READ_ACL */
    public static int ASACL_PERM_WRITE_PERM = 2048; /* WRITE_ACL */
    public static int ASACL_PERM_TAKE_OWNERSHIP = 4096; /* WRITE_OWNER */

    /**
     * True only if each listed flag's leading bit is set in the mask; with no flags it returns
     * false. Example: mask 3 ("0000000000011") and flag 2 ("0000000000010") both have '1' at index
     * 11, giving true; flag 4 has its '1' at index 10, where the mask has '0', giving false. Both
     * values are expected to fit in 13 bits.
     */
    public static boolean checkAclPrivilege(int acl_privilege, int... acl_permission_id_list) {
        String acl_privilege_string = Integer.toBinaryString(acl_privilege);
        acl_privilege_string = fillString(acl_privilege_string);
        boolean isSame = false;
        for (int i = 0; i < acl_permission_id_list.length; i++) {
            String acl_permission_id_string = Integer.toBinaryString(acl_permission_id_list[i]);
            acl_permission_id_string = fillString(acl_permission_id_string);

            // Only the highest set bit of each flag is compared, so a multi-bit value such as 3 is
            // tested as 2 alone. A flag of 0 has no '1', so the index is -1 and charAt throws.
            int index = acl_permission_id_string.indexOf("1");
            char id_char = acl_permission_id_string.charAt(index);
            char privilege_char = acl_privilege_string.charAt(index);
            isSame = id_char == privilege_char;
            if (!isSame) {
                break;
            }

        }
        return isSame;
    }

    // Left-pads the binary string with zeros to 13 digits
    private static String fillString(String acl_privilege_string) {
        // Strings of 13 or more digits are returned unchanged; each pass of the loop prepends one
        // zero.
        if (acl_privilege_string.length() < 13) {
            for (int i = acl_privilege_string.length(); i < 13; i++) {
                acl_privilege_string = "0" + acl_privilege_string;
            }
        }
        return acl_privilege_string;
    }
}
