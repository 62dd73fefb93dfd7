/*
 * Holds view ids from the app's R.id as static final ints, assigned in a static initializer when
 * the class first loads. The ids belong to a passcode screen, with its number pad and four PIN
 * images, and to settings rows with their layout, separator, switch and text views, plus latency
 * and rule lists, a header and a toolbar.
 */
package unnamed;

import com.velveza.aidata.plus.R;

/**
 * Abstract and holding only static fields, so it is used through the class and never as an
 * instance.
 */
public abstract class ViewIds {
    /**
     * The fields are assigned in the static block rather than by constant initializers, so they
     * are not compile-time constants. Callers read them at runtime instead of copying the values
     * into their own code.
     */
    public static final int guideline;
    public static final int header_logo;
    public static final int header_msg;
    public static final int holder;
    /**
     * img_pin1 to img_pin4 are four separate ids, one per PIN image.
     */
    public static final int img_pin1;
    public static final int img_pin2;
    public static final int img_pin3;
    public static final int img_pin4;
    public static final int indicator;
    /**
     * The latency ids cover a container, its list view, a layout row, a separator and three text
     * views.
     */
    public static final int latency;
    public static final int latency_recyclerView;
    /**
     * Settings rows share a prefix pattern: layout_ for the row, sep_ for its separator, switch_
     * or text_ for its controls.
     */
    public static final int layout_biometric;
    public static final int layout_change_passcode;
    public static final int layout_enable_passcode;
    public static final int layout_header;
    public static final int layout_latency;
    public static final int layout_lock_notification;
    public static final int layout_num_pad;
    public static final int layout_num_pad_back;
    public static final int layout_ping;
    /**
     * num_pad_0 to num_pad_9 are one id per digit key, with num_pad_back and layout_num_pad_back
     * as separate ids.
     */
    public static final int num_pad_0;
    public static final int num_pad_1;
    public static final int num_pad_2;
    public static final int num_pad_3;
    public static final int num_pad_4;
    public static final int num_pad_5;
    public static final int num_pad_6;
    public static final int num_pad_7;
    public static final int num_pad_8;
    public static final int num_pad_9;
    public static final int num_pad_back;
    /**
     * rule and rule_recyclerView pair a container with its list, like latency and
     * latency_recyclerView.
     */
    public static final int rule;
    public static final int rule_recyclerView;
    public static final int sep_biometric;
    public static final int sep_change_passcode;
    public static final int sep_latency;
    public static final int sep_lock_notification;
    public static final int space_top;
    /**
     * Only the biometric and enable-passcode rows have switch ids here.
     */
    public static final int switch_biometric;
    public static final int switch_enable_passcode;
    /**
     * The auth-latency row has three text ids: label, hint and value.
     */
    public static final int text_auth_latency;
    public static final int text_auth_latency_hint;
    public static final int text_auth_latency_value;
    public static final int text_biometric;
    public static final int text_biometric_description;
    public static final int text_change_passcode;
    public static final int text_enable_passcode;
    public static final int text_lock_notification;
    public static final int text_lock_notification_rule;
    public static final int title;
    public static final int toolbar;
    
    static {
        // Each field copies the matching R.id value once, in the same alphabetical order as the
        // declarations.
        guideline = R.id.guideline;
        header_logo = R.id.header_logo;
        header_msg = R.id.header_msg;
        holder = R.id.holder;
        img_pin1 = R.id.img_pin1;
        img_pin2 = R.id.img_pin2;
        img_pin3 = R.id.img_pin3;
        img_pin4 = R.id.img_pin4;
        indicator = R.id.indicator;
        latency = R.id.latency;
        latency_recyclerView = R.id.latency_recyclerView;
        layout_biometric = R.id.layout_biometric;
        layout_change_passcode = R.id.layout_change_passcode;
        layout_enable_passcode = R.id.layout_enable_passcode;
        layout_header = R.id.layout_header;
        layout_latency = R.id.layout_latency;
        layout_lock_notification = R.id.layout_lock_notification;
        layout_num_pad = R.id.layout_num_pad;
        layout_num_pad_back = R.id.layout_num_pad_back;
        layout_ping = R.id.layout_ping;
        // The digit ids are copied in order from 0 to 9, followed by the back key.
        num_pad_0 = R.id.num_pad_0;
        num_pad_1 = R.id.num_pad_1;
        num_pad_2 = R.id.num_pad_2;
        num_pad_3 = R.id.num_pad_3;
        num_pad_4 = R.id.num_pad_4;
        num_pad_5 = R.id.num_pad_5;
        num_pad_6 = R.id.num_pad_6;
        num_pad_7 = R.id.num_pad_7;
        num_pad_8 = R.id.num_pad_8;
        num_pad_9 = R.id.num_pad_9;
        num_pad_back = R.id.num_pad_back;
        rule = R.id.rule;
        rule_recyclerView = R.id.rule_recyclerView;
        sep_biometric = R.id.sep_biometric;
        sep_change_passcode = R.id.sep_change_passcode;
        sep_latency = R.id.sep_latency;
        sep_lock_notification = R.id.sep_lock_notification;
        space_top = R.id.space_top;
        switch_biometric = R.id.switch_biometric;
        switch_enable_passcode = R.id.switch_enable_passcode;
        text_auth_latency = R.id.text_auth_latency;
        text_auth_latency_hint = R.id.text_auth_latency_hint;
        text_auth_latency_value = R.id.text_auth_latency_value;
        text_biometric = R.id.text_biometric;
        text_biometric_description = R.id.text_biometric_description;
        text_change_passcode = R.id.text_change_passcode;
        text_enable_passcode = R.id.text_enable_passcode;
        text_lock_notification = R.id.text_lock_notification;
        text_lock_notification_rule = R.id.text_lock_notification_rule;
        title = R.id.title;
        // The toolbar id is the last one assigned, and the class is ready for use only after this
        // block ends.
        toolbar = R.id.toolbar;
    }
}
