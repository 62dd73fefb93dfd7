/*
 * Holds named int constants for colors, switch selectors and a text color, declared in
 * alphabetical order with values that rise in the same order. Most fields are set inline and so
 * are compile-time constants. Seven are blank finals assigned in the static block, so classes that
 * read them load the value from this class at run time.
 */
package unnamed;

/**
 * Declared abstract so it cannot be instantiated directly; every member is static and is read as
 * AppResourceIds.name.
 */
public abstract class AppResourceIds {
    /**
     * Inline initializers make these constant variables: they can be switch case labels and are
     * copied into each reading class, so changing one means recompiling its readers.
     */
    public static final int colorAccent = 2131099722;
    public static final int colorDialogBackground = 2131099724;
    /**
     * This is a blank final given its value in the static block below, so it is not a constant
     * variable and cannot serve as a switch case label.
     */
    public static final int colorDialogSubtitle;
    public static final int colorLoginButton = 2131099732;
    public static final int colorLoginButtonPressed = 2131099733;
    public static final int colorLoginButtonText = 2131099734;
    public static final int colorLoginCardBackground = 2131099735;
    public static final int colorLoginCertificateDivider = 2131099736;
    public static final int colorLoginCertificateLink = 2131099737;
    public static final int colorLoginCertificateSubtitle = 2131099738;
    public static final int colorLoginCertificateTitle = 2131099739;
    public static final int colorLoginEditCardBackground = 2131099740;
    public static final int colorLoginEditPageBackground = 2131099741;
    public static final int colorLoginEditUnderLine = 2131099742;
    public static final int colorLoginEndIcon = 2131099743;
    public static final int colorLoginHelperPageBackground = 2131099744;
    public static final int colorLoginItemDescription = 2131099745;
    public static final int colorLoginItemSelectorDrawable = 2131099746;
    public static final int colorLoginItemSelectorMask = 2131099747;
    public static final int colorLoginItemSelectorRipple = 2131099748;
    public static final int colorLoginItemServerName = 2131099749;
    public static final int colorLoginManagerPageBackground = 2131099750;
    public static final int colorLoginPageBackground = 2131099751;
    public static final int colorLoginPasswordInvalidApplyButton = 2131099752;
    public static final int colorLoginPasswordInvalidApplyButtonDisable = 2131099753;
    public static final int colorLoginPasswordInvalidApplyButtonPressed = 2131099754;
    public static final int colorLoginPasswordModifyCheckDisable = 2131099755;
    public static final int colorLoginPasswordModifyCheckEnable = 2131099756;
    public static final int colorLoginPickerMask = 2131099757;
    public static final int colorLoginRightReservedText = 2131099758;
    public static final int colorLoginServerListPageBackground = 2131099759;
    public static final int colorLoginSubTitleText = 2131099760;
    public static final int colorLoginText = 2131099761;
    /**
     * Like colorDialogSubtitle, this field and the two toolbar fields after it are assigned in the
     * static block, which keeps their values out of other classes' compiled code.
     */
    public static final int colorLoginTextHint;
    public static final int colorLoginToolbar;
    public static final int colorLoginToolbarDark;
    public static final int colorLoginToolbarIcon = 2131099765;
    public static final int colorLoginToolbarIconDark = 2131099766;
    public static final int colorLoginToolbarTitle;
    public static final int colorLoginToolbarTitleDark;
    public static final int colorPrimary = 2131099797;
    public static final int colorPrimaryDark = 2131099798;
    public static final int colorSwitchThumbCheckFalse = 2131099815;
    public static final int colorSwitchThumbCheckTrue = 2131099816;
    public static final int colorSwitchTrackCheckedFalse = 2131099817;
    public static final int colorSwitchTrackCheckedTrue = 2131099818;
    /**
     * This is the last of the seven blank finals, and each must be assigned exactly once in the
     * static block or the class does not compile.
     */
    public static final int colorUninitializedNAS;
    public static final int selector_switch_thumb = 2131100822;
    public static final int selector_switch_track = 2131100823;
    public static final int transparent = 2131100895;
    public static final int verifyCodeTextColor = 2131100907;

    static {
        // Runs once when the class is initialized, before any reader outside this class can see
        // these seven fields.
        colorDialogSubtitle = 2131099725;
        colorLoginTextHint = 2131099762;
        colorLoginToolbar = 2131099763;
        colorLoginToolbarDark = 2131099764;
        colorLoginToolbarTitle = 2131099767;
        colorLoginToolbarTitleDark = 2131099768;
        colorUninitializedNAS = 2131099826;
    }
}
