/*
 * Cases of LoginFailedDialogCoroutine waiting for their host classes to come into the build; each
 * goes back into LoginFailedDialogCoroutine's invokeSuspend when its host comes in. Moved
 * verbatim; not built (stays out).
 * - error 9224 (the NAS's certificate is not trusted): CertificateDialogUtil (out: its layout
 *   dialog_certificate_invalid, its strings and LibraryLayouts/LibraryIds/LibraryStrings exist
 *   nowhere); IndexedAction 27 (check the certificate) and 28 (log in again) are the first commit's
 *   TaskDispatcher 27/28 (TaskDispatcherPendingCases: their NasLoginFragment has ShareLoginFragment's
 *   place, selectLogin its startLogin; 27 opens CertificateDetailActivity, which exists nowhere); the
 *   dialog's Continue is DialogChoiceListener 13 (pending: ContextUtil.bind/refresh exist nowhere);
 *   LoginInfoFormatter.describe (LoginTextFormatter has no such member). No login in the build
 *   reports 9224: the share list's login (MultiStepCoroutine 10) runs the written LoginManager, whose
 *   client is the first commit's RetrofitFactory (takes the platform's trust or a lone self-signed
 *   certificate, a failed TLS check reporting 9200); the first commit's only
 *   9224 on a login comes from the P2P relay lookups (P2pInfoLoader, P2pLoginInfoLoader: out, nothing
 *   calls them, their ConnectionCandidate base exists nowhere). The login tab's 9224 opens
 *   NasCertificateInvalidActivity instead (another design, not these classes under other names).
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
