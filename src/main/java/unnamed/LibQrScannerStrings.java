package unnamed;

/**
 * The fields assigned in the static block are runtime constants, not inlined into callers.
 * lib_velveza_qr_scanner_msg_supported_models_only has an inline initializer, so it is a
 * compile-time constant. Other classes copy its value when they compile, and a new value only
 * reaches them when they are rebuilt.
 */
public abstract class LibQrScannerStrings {
    public static final int lib_velveza_qr_scanner_action_button_continue;
    public static final int lib_velveza_qr_scanner_action_choose_from_photos;
    public static final int lib_velveza_qr_scanner_action_enable_camera;
    public static final int lib_velveza_qr_scanner_msg_connect_wifi_description;
    public static final int lib_velveza_qr_scanner_msg_scan_qr_on_nas;
    public static final int lib_velveza_qr_scanner_msg_supported_models_only = 2131886655;
    public static final int lib_velveza_qr_scanner_navi_title_scan_qr_code;
    public static final int lib_velveza_qr_scanner_title_allow_camera_access;
    public static final int lib_velveza_qr_scanner_title_allow_camera_access_description;
    public static final int lib_velveza_qr_scanner_title_before_you_scan;

    static {
        lib_velveza_qr_scanner_action_button_continue = 2131886650;
        lib_velveza_qr_scanner_action_choose_from_photos = 2131886651;
        lib_velveza_qr_scanner_action_enable_camera = 2131886652;
        lib_velveza_qr_scanner_msg_connect_wifi_description = 2131886653;
        lib_velveza_qr_scanner_msg_scan_qr_on_nas = 2131886654;
        lib_velveza_qr_scanner_navi_title_scan_qr_code = 2131886656;
        lib_velveza_qr_scanner_title_allow_camera_access = 2131886657;
        lib_velveza_qr_scanner_title_allow_camera_access_description = 2131886658;
        lib_velveza_qr_scanner_title_before_you_scan = 2131886659;
    }
}
