/*
 * Table of named int constants with no methods and no instance state. Each value is a compile-time
 * constant, so the Java compiler copies it into the code that reads it, and a changed value
 * reaches those readers only once they are recompiled. The values are all different and rise
 * strictly in the same order as the names sorted by character code.
 */
package unnamed;

/**
 * Abstract, and every member is static, so the values are read as ResourceIds.name with no
 * instance.
 */
public abstract class ResourceIds {
    /**
     * The first and smallest value; each later constant is larger than the one above it, so a
     * name's place in this sorted list matches its value's rank.
     */
    public static final int accessibility_action_clickable_span = 2131296272;
    /**
     * The 32 numbered custom actions, 0 to 31, take 33 consecutive values together with the
     * clickable-span entry above, from 2131296272 to 2131296304.
     */
    public static final int accessibility_custom_action_0 = 2131296273;
    public static final int accessibility_custom_action_1 = 2131296274;
    /**
     * Numbering follows text order, not numeric order: _10 comes right after _1, so the value for
     * action n cannot be computed as action 0 plus n. For example action 2 is 2131296285, which is
     * action 0 plus 12, not plus 2.
     */
    public static final int accessibility_custom_action_10 = 2131296275;
    public static final int accessibility_custom_action_11 = 2131296276;
    public static final int accessibility_custom_action_12 = 2131296277;
    public static final int accessibility_custom_action_13 = 2131296278;
    public static final int accessibility_custom_action_14 = 2131296279;
    public static final int accessibility_custom_action_15 = 2131296280;
    public static final int accessibility_custom_action_16 = 2131296281;
    public static final int accessibility_custom_action_17 = 2131296282;
    public static final int accessibility_custom_action_18 = 2131296283;
    public static final int accessibility_custom_action_19 = 2131296284;
    public static final int accessibility_custom_action_2 = 2131296285;
    public static final int accessibility_custom_action_20 = 2131296286;
    public static final int accessibility_custom_action_21 = 2131296287;
    public static final int accessibility_custom_action_22 = 2131296288;
    public static final int accessibility_custom_action_23 = 2131296289;
    public static final int accessibility_custom_action_24 = 2131296290;
    public static final int accessibility_custom_action_25 = 2131296291;
    public static final int accessibility_custom_action_26 = 2131296292;
    public static final int accessibility_custom_action_27 = 2131296293;
    public static final int accessibility_custom_action_28 = 2131296294;
    public static final int accessibility_custom_action_29 = 2131296295;
    /**
     * Action 3 likewise sits after the twenties: it is 2131296296, action 0 plus 23.
     */
    public static final int accessibility_custom_action_3 = 2131296296;
    public static final int accessibility_custom_action_30 = 2131296297;
    public static final int accessibility_custom_action_31 = 2131296298;
    public static final int accessibility_custom_action_4 = 2131296299;
    public static final int accessibility_custom_action_5 = 2131296300;
    public static final int accessibility_custom_action_6 = 2131296301;
    public static final int accessibility_custom_action_7 = 2131296302;
    public static final int accessibility_custom_action_8 = 2131296303;
    public static final int accessibility_custom_action_9 = 2131296304;
    /**
     * A gap follows the numbered actions: action_bar is 2131296315, eleven above action 9, so the
     * values are unique but not contiguous across the table.
     */
    public static final int action_bar = 2131296315;
    public static final int action_bar_activity_content = 2131296316;
    public static final int action_bar_container = 2131296317;
    public static final int action_bar_root = 2131296318;
    public static final int action_bar_spinner = 2131296319;
    public static final int action_bar_subtitle = 2131296320;
    public static final int action_bar_title = 2131296321;
    public static final int action_container = 2131296322;
    public static final int action_context_bar = 2131296323;
    public static final int action_divider = 2131296324;
    public static final int action_image = 2131296325;
    public static final int action_menu_divider = 2131296327;
    public static final int action_menu_presenter = 2131296328;
    public static final int action_mode_bar = 2131296329;
    public static final int action_mode_bar_stub = 2131296330;
    public static final int action_mode_close_button = 2131296331;
    public static final int action_text = 2131296333;
    public static final int actions = 2131296336;
    public static final int activity_chooser_view_content = 2131296337;
    public static final int add = 2131296338;
    public static final int alertTitle = 2131296348;
    public static final int async = 2131296370;
    public static final int blocking = 2131296394;
    public static final int buttonPanel = 2131296408;
    /**
     * checkbox, checked and chronometer take the consecutive values 2131296428 to 2131296430,
     * matching their adjacent places in sorted order.
     */
    public static final int checkbox = 2131296428;
    public static final int checked = 2131296429;
    public static final int chronometer = 2131296430;
    public static final int content = 2131296458;
    public static final int contentPanel = 2131296459;
    public static final int custom = 2131296474;
    public static final int customPanel = 2131296475;
    public static final int decor_content_parent = 2131296493;
    public static final int default_activity_button = 2131296494;
    public static final int dialog_button = 2131296512;
    public static final int edit_query = 2131296558;
    public static final int expand_activities_button = 2131296575;
    public static final int expanded_menu = 2131296578;
    public static final int fingerprint_description = 2131296614;
    public static final int fingerprint_error = 2131296615;
    public static final int fingerprint_icon = 2131296616;
    public static final int fingerprint_subtitle = 2131296617;
    public static final int forever = 2131296629;
    public static final int fragment_container_view_tag = 2131296631;
    public static final int group_divider = 2131296642;
    public static final int home = 2131296668;
    public static final int icon = 2131296675;
    public static final int icon_group = 2131296676;
    public static final int image = 2131296682;
    public static final int info = 2131296697;
    public static final int italic = 2131296714;
    /**
     * line1 and line3 take the consecutive values 2131296757 and 2131296758; no line2 constant
     * sits between them.
     */
    public static final int line1 = 2131296757;
    public static final int line3 = 2131296758;
    public static final int listMode = 2131296764;
    public static final int list_item = 2131296765;
    public static final int message = 2131296835;
    public static final int multiply = 2131296879;
    public static final int none = 2131296911;
    public static final int normal = 2131296912;
    public static final int notification_background = 2131296914;
    public static final int notification_main_column = 2131296916;
    public static final int notification_main_column_container = 2131296917;
    /**
     * off and on are adjacent, 2131296931 and 2131296932, with off lower because it sorts first.
     */
    public static final int off = 2131296931;
    public static final int on = 2131296932;
    public static final int parentPanel = 2131296971;
    public static final int progress_circular = 2131297000;
    public static final int progress_horizontal = 2131297002;
    public static final int radio = 2131297014;
    public static final int right_icon = 2131297052;
    public static final int right_side = 2131297054;
    public static final int screen = 2131297071;
    public static final int scrollIndicatorDown = 2131297073;
    public static final int scrollIndicatorUp = 2131297074;
    public static final int scrollView = 2131297075;
    /**
     * The search entries run from 2131297079 to 2131297086 without a break, then skip 2131297087
     * before search_src_text.
     */
    public static final int search_badge = 2131297079;
    public static final int search_bar = 2131297080;
    public static final int search_button = 2131297081;
    public static final int search_close_btn = 2131297082;
    public static final int search_edit_frame = 2131297083;
    public static final int search_go_btn = 2131297084;
    public static final int search_mag_icon = 2131297085;
    public static final int search_plate = 2131297086;
    public static final int search_src_text = 2131297088;
    public static final int search_voice_btn = 2131297089;
    public static final int select_dialog_listview = 2131297097;
    public static final int shortcut = 2131297132;
    public static final int spacer = 2131297167;
    public static final int split_action_bar = 2131297177;
    public static final int src_atop = 2131297182;
    public static final int src_in = 2131297183;
    public static final int src_over = 2131297184;
    public static final int submenuarrow = 2131297201;
    public static final int submit_area = 2131297202;
    public static final int tabMode = 2131297212;
    /**
     * The tag entries come in runs: 2131297214 to 2131297217, then 2131297222, then 2131297225 to
     * 2131297227.
     */
    public static final int tag_accessibility_actions = 2131297214;
    public static final int tag_accessibility_clickable_spans = 2131297215;
    public static final int tag_accessibility_heading = 2131297216;
    public static final int tag_accessibility_pane_title = 2131297217;
    public static final int tag_screen_reader_focusable = 2131297222;
    public static final int tag_transition_group = 2131297225;
    public static final int tag_unhandled_key_event_manager = 2131297226;
    public static final int tag_unhandled_key_listeners = 2131297227;
    /**
     * Sorting is by character code, so a digit comes before an uppercase letter: text2
     * (2131297233) precedes textSpacerNoButtons (2131297239).
     */
    public static final int text = 2131297232;
    public static final int text2 = 2131297233;
    public static final int textSpacerNoButtons = 2131297239;
    public static final int textSpacerNoTitle = 2131297240;
    public static final int time = 2131297282;
    public static final int title = 2131297283;
    /**
     * The same rule puts uppercase letters before the underscore, so titleDividerNoCustom
     * (2131297284) precedes title_template (2131297295).
     */
    public static final int titleDividerNoCustom = 2131297284;
    public static final int title_template = 2131297295;
    public static final int topPanel = 2131297307;
    public static final int unchecked = 2131297323;
    public static final int uniform = 2131297324;
    public static final int up = 2131297327;
    public static final int visible_removing_fragment_view_tag = 2131297354;
    /**
     * The last and largest value, 1092 above the first, yet the table holds 148 constants, so most
     * numbers in that range are not used here.
     */
    public static final int wrap_content = 2131297364;
}
