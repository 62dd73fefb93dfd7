/*
 * Cases of LoginFailedDialogCoroutine waiting for their host classes to come into the build; each
 * goes back into LoginFailedDialogCoroutine's invokeSuspend when its host comes in. Moved
 * verbatim; not built (stays out).
 * - error 9224 (the NAS's certificate is not trusted): CertificateDialogUtil (out: its library
 *   part needs Segment), IndexedAction 27 (check the certificate) and 28 (go on with it), which
 *   exist nowhere; LoginInfoFormatter.describe (LoginTextFormatter has no such member). No login
 *   in the build reports 9224: LoginManager's client (RetrofitFactory) takes every certificate; in
 *   the first commit 9224 comes from the P2P relay lookups (P2pInfoLoader, P2pLoginInfoLoader: out,
 *   the cloud-ID login). The login tab's 9224 opens NasCertificateInvalidActivity instead (another
 *   design, not these classes under other names).
 */
package unnamed;

final class LoginFailedDialogCoroutinePendingCases {
    void certificateInvalid(ShareLoginFragment shareLoginFragment, LoginStatusEvent.LoginFailed loginFailed) {
                    NasLoginInfoEntity loginInfoEntity2 = loginFailed.getLoginInfoEntity();
                    FragmentActivity certificateActivity = shareLoginFragment.z();
                    if (certificateActivity != null && loginInfoEntity2 != null) {
                        // The flag is set before the dialog is shown, so requests stay blocked
                        // while the user decides.
                        shareLoginFragment.isRequesting = true;
                        CertificateDialogUtil.showCertificateInvalidDialog(certificateActivity, LoginInfoFormatter.describe(loginInfoEntity2), new IndexedAction(27, shareLoginFragment, certificateActivity), new IndexedAction(28, shareLoginFragment, loginInfoEntity2));
                    }
    }
}
