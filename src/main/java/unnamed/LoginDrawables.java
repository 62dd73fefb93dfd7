/*
 * Integer drawable resource identifiers for the login screens. They cover card shadows, a picker
 * mask, a server list banner, avatar images, menu and side icons, arrows, password check states,
 * QR scanner and text icons, and selectors for buttons, items and password criteria.
 */
package unnamed;

public abstract class LoginDrawables {
    /**
     * Each value must match the identifier in the packaged resource table. A value that does not
     * match would load a different drawable or fail the lookup.
     */
    public static final int bg_login_card_shadow = 2131230857;
    public static final int bg_login_edit_card_shadow = 2131230858;
    public static final int bg_login_picker_mask = 2131230859;
    public static final int bg_login_server_list_banner = 2131230860;
    public static final int ic_avatar_velveza = 2131230925;
    public static final int ic_avatar_velveza_dis = 2131230926;
    public static final int ic_avatar_pick = 2131230927;
    public static final int ic_login_action_cancel = 2131231090;
    public static final int ic_login_arrow_d = 2131231091;
    public static final int ic_login_arrow_u = 2131231092;
    public static final int ic_login_cancel = 2131231093;
    public static final int ic_login_menu_confirm = 2131231095;
    public static final int ic_login_menu_delete = 2131231096;
    public static final int ic_login_menu_manage = 2131231097;
    public static final int ic_login_menu_refresh = 2131231098;
    public static final int ic_login_menu_select = 2131231099;
    public static final int ic_login_serverlist = 2131231100;
    public static final int ic_login_setting = 2131231101;
    public static final int ic_login_side_logout = 2131231102;
    public static final int ic_login_side_manage = 2131231103;
    public static final int ic_login_wow = 2131231104;
    public static final int ic_pwd_check = 2131231196;
    public static final int ic_pwd_uncheck = 2131231197;
    public static final int ic_qr_scanner = 2131231200;
    public static final int ic_text_qrcode = 2131231244;
    public static final int ic_text_serverlist = 2131231245;
    public static final int selector_apply_button = 2131231388;
    public static final int selector_login_button = 2131231391;
    public static final int selector_login_item = 2131231392;
    public static final int selector_pwd_criteria = 2131231394;
}
