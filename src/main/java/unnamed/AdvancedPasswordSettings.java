/*
 * Holds a password policy that Gson fills from the JSON keys named by each SerializedName, with
 * rule switches and numeric limits kept as ints. The no-argument constructor feeds the
 * five-argument one, which uses a bit mask to choose, per rule, between the caller's value and a
 * fixed default, and gives every other field a fixed starting value. Callers read the policy
 * through four flag tests and the minimum length. equals, hashCode and toString each walk the same
 * twenty fields in declaration order, so a new field has to be added to all three.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class AdvancedPasswordSettings {
    /**
     * success is the only boolean field; nothing in this class sets it to true.
     */
    @SerializedName("success")
    private final boolean success;
    @SerializedName("alphanumeric")
    private final int alphaNumeric;
    @SerializedName("upperlower")
    private final int upperLower;
    @SerializedName("special_char")
    private final int specialChar;
    @SerializedName("no_common_pwd")
    private final int noCommonPwd;
    @SerializedName("enable_uniq_from_prev")
    private final int enableUniqFromPrev;
    @SerializedName("uniq_from_prev")
    private final int uniqFromPrev;
    @SerializedName("pwd_min_size")
    private final int pwdMinSize;
    @SerializedName("enable_pwd_maxage")
    private final int enablePwdMaxAge;
    @SerializedName("pwd_maxage")
    private final int pwdMaxAge;
    @SerializedName("expwarn_adm")
    private final int expWarnAdmin;
    @SerializedName("enable_expwarn_mail")
    private final int enableExpWarnMail;
    @SerializedName("expwarn_mail")
    private final int expWarnMail;
    @SerializedName("enable_pwd_minage")
    private final int enablePwdMinAge;
    @SerializedName("pwd_minage")
    private final int pwdMinAge;
    @SerializedName("chpwd_1stlogin")
    private final int changePwdOnFirstLogin;
    @SerializedName("keep_current_pwd")
    private final int keepCurrentPwd;
    @SerializedName("self_resetpwd")
    private final int selfResetPwd;
    @SerializedName("resetlnk_life")
    private final int resetLnkLife;
    @SerializedName("mailsender_ready")
    private final int mailSenderReady;


    /**
     * Gson builds instances through this constructor, so any key missing from the JSON keeps its
     * default here: a reply without "pwd_min_size" yields a minimum length of 6.
     */
    public AdvancedPasswordSettings() {
        // The mask 1048575 has bits 2, 4, 8 and 128 set, so all four arguments are ignored: the
        // three character rules come out 0 and pwdMinSize comes out 6.
        this(0, 0, 0, 0, 1048575);
    }


    /**
     * Only bits 2, 4, 8 and 128 of mask are read, one for each argument in order; other bits have
     * no effect, and a kept argument is stored without a range check. Example: mask 2 with
     * arguments 1, 1, 1, 10 gives alphaNumeric 0, upperLower 1, specialChar 1 and pwdMinSize 10.
     */
    public AdvancedPasswordSettings(int alphaNumeric, int upperLower, int specialChar, int pwdMinSize, int mask) {
        // mask 中置位的参数改用默认值
        int alphaNumericFlag = mask & 2;
        int validatedAlphaNumeric = alphaNumericFlag != 0 ? 0 : alphaNumeric;
        int upperLowerFlag = mask & 4;
        int validatedUpperLower = upperLowerFlag != 0 ? 0 : upperLower;
        int specialCharFlag = mask & 8;
        int validatedSpecialChar = specialCharFlag != 0 ? 0 : specialChar;
        int pwdMinSizeFlag = mask & 128;
        // pwdMinSize falls back to 6, while the other three fall back to 0.
        int validatedPwdMinSize = pwdMinSizeFlag != 0 ? 6 : pwdMinSize;

        // These fields ignore the arguments. uniqFromPrev, expWarnAdmin, expWarnMail, pwdMinAge
        // and resetLnkLife start at 1, pwdMaxAge starts at 2, and every other int starts at 0.
        this.success = false;
        this.alphaNumeric = validatedAlphaNumeric;
        this.upperLower = validatedUpperLower;
        this.specialChar = validatedSpecialChar;
        this.noCommonPwd = 0;
        this.enableUniqFromPrev = 0;
        this.uniqFromPrev = 1;
        this.pwdMinSize = validatedPwdMinSize;
        this.enablePwdMaxAge = 0;
        this.pwdMaxAge = 2;
        this.expWarnAdmin = 1;
        this.enableExpWarnMail = 0;
        this.expWarnMail = 1;
        this.enablePwdMinAge = 0;
        this.pwdMinAge = 1;
        this.changePwdOnFirstLogin = 0;
        this.keepCurrentPwd = 0;
        this.selfResetPwd = 0;
        this.resetLnkLife = 1;
        this.mailSenderReady = 0;
    }

    /**
     * Returns the stored length unchanged; no lower bound is applied here, so a JSON value of 0 or
     * a negative number comes through as is.
     */
    public final int getPwdMinSize() {
        return this.pwdMinSize;
    }

    /**
     * Only the value 1 counts as on. 0, 2 or any other stored int makes this test and the three
     * like it return false.
     */
    public final boolean isAlphaNumeric() {
        return this.alphaNumeric == 1;
    }

    public final boolean isSpecialChar() {
        return this.specialChar == 1;
    }

    public final boolean isUpperLower() {
        return this.upperLower == 1;
    }

    public final boolean isKeepCurrentPwd() {
        return this.keepCurrentPwd == 1;
    }

    /**
     * Two instances are equal only when all twenty fields match; the checks run in declaration
     * order and return false at the first difference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(obj instanceof AdvancedPasswordSettings)) {
            return  false;
        }
        AdvancedPasswordSettings advancedPasswordSettingData = (AdvancedPasswordSettings) obj;
        if (this.success != advancedPasswordSettingData.success) {
            return false;
        }
        if (this.alphaNumeric != advancedPasswordSettingData.alphaNumeric) {
            return false;
        }
        if (this.upperLower != advancedPasswordSettingData.upperLower) {
            return false;
        }
        if (this.specialChar != advancedPasswordSettingData.specialChar) {
            return false;
        }
        if (this.noCommonPwd != advancedPasswordSettingData.noCommonPwd) {
            return false;
        }
        if (this.enableUniqFromPrev != advancedPasswordSettingData.enableUniqFromPrev) {
            return false;
        }
        if (this.uniqFromPrev != advancedPasswordSettingData.uniqFromPrev) {
            return false;
        }
        if (this.pwdMinSize != advancedPasswordSettingData.pwdMinSize) {
            return false;
        }
        if (this.enablePwdMaxAge != advancedPasswordSettingData.enablePwdMaxAge) {
            return false;
        }
        if (this.pwdMaxAge != advancedPasswordSettingData.pwdMaxAge) {
            return false;
        }
        if (this.expWarnAdmin != advancedPasswordSettingData.expWarnAdmin) {
            return false;
        }
        if (this.enableExpWarnMail != advancedPasswordSettingData.enableExpWarnMail) {
            return false;
        }
        if (this.expWarnMail != advancedPasswordSettingData.expWarnMail) {
            return false;
        }
        if (this.enablePwdMinAge != advancedPasswordSettingData.enablePwdMinAge) {
            return false;
        }
        if (this.pwdMinAge != advancedPasswordSettingData.pwdMinAge) {
            return false;
        }
        if (this.changePwdOnFirstLogin != advancedPasswordSettingData.changePwdOnFirstLogin) {
            return false;
        }
        if (this.keepCurrentPwd != advancedPasswordSettingData.keepCurrentPwd) {
            return false;
        }
        if (this.selfResetPwd != advancedPasswordSettingData.selfResetPwd) {
            return false;
        }
        if (this.resetLnkLife != advancedPasswordSettingData.resetLnkLife) {
            return false;
        }
        if (this.mailSenderReady != advancedPasswordSettingData.mailSenderReady) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from success's hash times 31, then passes each int field to
        // ApiServiceFactory.combine in declaration order with the same 31. It covers the same
        // fields as equals, so a field added to one must also be added to the other.
        int result = Boolean.hashCode(this.success) * 31;
        result = ApiServiceFactory.combine(this.alphaNumeric, result, 31);
        result = ApiServiceFactory.combine(this.upperLower, result, 31);
        result = ApiServiceFactory.combine(this.specialChar, result, 31);
        result = ApiServiceFactory.combine(this.noCommonPwd, result, 31);
        result = ApiServiceFactory.combine(this.enableUniqFromPrev, result, 31);
        result = ApiServiceFactory.combine(this.uniqFromPrev, result, 31);
        result = ApiServiceFactory.combine(this.pwdMinSize, result, 31);
        result = ApiServiceFactory.combine(this.enablePwdMaxAge, result, 31);
        result = ApiServiceFactory.combine(this.pwdMaxAge, result, 31);
        result = ApiServiceFactory.combine(this.expWarnAdmin, result, 31);
        result = ApiServiceFactory.combine(this.enableExpWarnMail, result, 31);
        result = ApiServiceFactory.combine(this.expWarnMail, result, 31);
        result = ApiServiceFactory.combine(this.enablePwdMinAge, result, 31);
        result = ApiServiceFactory.combine(this.pwdMinAge, result, 31);
        result = ApiServiceFactory.combine(this.changePwdOnFirstLogin, result, 31);
        result = ApiServiceFactory.combine(this.keepCurrentPwd, result, 31);
        result = ApiServiceFactory.combine(this.selfResetPwd, result, 31);
        result = ApiServiceFactory.combine(this.resetLnkLife, result, 31);
        // The last field is added to the running result instead of going through combine.
        return Integer.hashCode(this.mailSenderReady) + result;
    }

    @Override
    public final String toString() {
        // The output uses the label AdvancedPasswordSettingData, and it writes expWarnAdm and
        // chpwd1stLogin for expWarnAdmin and changePwdOnFirstLogin, so anything that searches this
        // text must use those spellings.
        StringBuilder sbV = new StringBuilder("AdvancedPasswordSettingData(success=");
        sbV.append(this.success);
        sbV.append(", alphaNumeric=");
        sbV.append(this.alphaNumeric);
        sbV.append(", upperLower=");
        // Each appendFields call gets a value, the next label, the following value and the label
        // after that. The chain therefore stays in field order from upperLower to selfResetPwd,
        // and each call ends with the label the next value needs.
        ApiServiceFactory.appendFields(sbV, this.upperLower, ", specialChar=", this.specialChar, ", noCommonPwd=");
        ApiServiceFactory.appendFields(sbV, this.noCommonPwd, ", enableUniqFromPrev=", this.enableUniqFromPrev, ", uniqFromPrev=");
        ApiServiceFactory.appendFields(sbV, this.uniqFromPrev, ", pwdMinSize=", this.pwdMinSize, ", enablePwdMaxAge=");
        ApiServiceFactory.appendFields(sbV, this.enablePwdMaxAge, ", pwdMaxAge=", this.pwdMaxAge, ", expWarnAdm=");
        ApiServiceFactory.appendFields(sbV, this.expWarnAdmin, ", enableExpWarnMail=", this.enableExpWarnMail, ", expWarnMail=");
        ApiServiceFactory.appendFields(sbV, this.expWarnMail, ", enablePwdMinAge=", this.enablePwdMinAge, ", pwdMinAge=");
        ApiServiceFactory.appendFields(sbV, this.pwdMinAge, ", chpwd1stLogin=", this.changePwdOnFirstLogin, ", keepCurrentPwd=");
        ApiServiceFactory.appendFields(sbV, this.keepCurrentPwd, ", selfResetPwd=", this.selfResetPwd, ", resetLnkLife=");
        // The previous call already wrote resetLnkLife's label, so only its value is appended
        // here.
        sbV.append(this.resetLnkLife);
        sbV.append(", mailSenderReady=");
        sbV.append(this.mailSenderReady);
        sbV.append(")");
        return sbV.toString();
    }
}
