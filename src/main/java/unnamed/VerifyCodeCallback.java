package unnamed;

/** Gets the two-step verification code the user typed (UtilTwoStepAuth's dialog). */
public interface VerifyCodeCallback {
    void onVerifyCode(String verifyCode);
}
