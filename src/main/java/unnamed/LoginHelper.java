/*
 * Carries out NAS logins for suspending callers. Each method wraps the caller's continuation in a
 * CancellableTask and starts it, does its work on the calling thread, resumes the task with one
 * result if it is still active, and returns getResult(). loginWithEntity fills in the stored
 * password, fails early with 5001 when the entity has no credentials, and retries once without the
 * passport. loginWithSavedAccount loads the entity from a lazily built shared database, runs
 * BackgroundJobCoroutine with runBlocking, and maps the event it returns to ActionSuccess or
 * ErrorResult.
 */
package unnamed;

import android.content.Context;

import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

public abstract class LoginHelper {

    /**
     * Resumes with a LoginStatusEvent and changes the entity passed in: its password is replaced,
     * and its passport is cleared on the retry path.
     */
    public static Object loginWithEntity(
            Context context,
            NasLoginInfoEntity nasLoginInfoEntity,
            LoginStrategy loginStrategy,
            Continuation2 continuation2
    ) {
        // The task wraps the intercepted caller continuation, so each resume below delivers its
        // value to the suspended caller.
        CancellableTask continuation = new CancellableTask(1, SpecialIntrinsics.intercepted(continuation2));

        continuation.start();

        LoginSessionManager loginSessionManager = LoginSessionManager.instance;
        loginSessionManager.init(context);

        String hostId = nasLoginInfoEntity.getHostId();
        String account = nasLoginInfoEntity.getAccount();
        // Any password the entity arrived with is discarded in favour of the one stored for its
        // host and account.
        nasLoginInfoEntity.setPassword(LoginSessionManager.getPassword(hostId, account));

        String passport = nasLoginInfoEntity.getPassport();
        // Fails early only when both the passport and the newly set password are null or empty.
        // For example, passport "" with password null resumes with LoginFailed 5001 and never
        // reaches LoginManager.
        if ((passport == null || passport.length() == 0) &&
                ((passport = nasLoginInfoEntity.getPassword()) == null || passport.length() == 0)) {
            // A task that is no longer active, for example a cancelled one, gets no result;
            // exceptions thrown by resume are swallowed.
            if (continuation.isActive()) {
                try {
                    continuation.resume(new LoginStatusEvent.LoginFailed(5001, nasLoginInfoEntity));
                } catch (Exception ignored) {
                    // failures while resuming are ignored
                }
            }
            return continuation.getResult();
        }

        LoginManager loginManager = new LoginManager();
        LoginStatusEvent loginStatusEvent = loginManager.login(context, nasLoginInfoEntity, loginStrategy);

        // Retries only when the first attempt failed with 5001 while both the passport and the
        // password are non-empty. The second attempt runs with the passport set to null. Any other
        // failure code, or an empty credential, keeps the first event.
        if (loginStatusEvent instanceof LoginStatusEvent.LoginFailed &&
                ((LoginStatusEvent.LoginFailed) loginStatusEvent).getErrorCode() == 5001) {
            String password = nasLoginInfoEntity.getPassport();
            if (password != null && password.length() != 0 &&
                    ((password = nasLoginInfoEntity.getPassword()) != null && password.length() != 0)) {

                nasLoginInfoEntity.setPassport(null);
                LoginManager loginManager2 = new LoginManager();
                loginStatusEvent = loginManager2.login(context, nasLoginInfoEntity, loginStrategy);
            }
        }

        // Resumes with the event from the last attempt made, whether first or retry.
        if (continuation.isActive()) {
            try {
                continuation.resume(loginStatusEvent);
            } catch (Exception ignored) {
                // failures while resuming are ignored
            }
        }

        return continuation.getResult();
    }

    /**
     * Looks up stored login info for the host and account and resumes with ActionSuccess or
     * ErrorResult.
     */
    public static Object loginWithSavedAccount(
            Context context,
            String hostId,
            String account,
            LoginStrategy loginStrategy,
            Continuation2 continuation2
    ) {
        // Uses the same continuation pattern as loginWithEntity: wrap, start, resume at most once,
        // return getResult().
        CancellableTask continuation = new CancellableTask(1, SpecialIntrinsics.intercepted(continuation2));
        continuation.start();

        LoginDatabaseKt loginDatabaseKt;
        // Lazily builds the shared database on first use; the lock keeps concurrent first calls
        // from each building one.
        synchronized (LoginDatabaseKt.class) {
        loginDatabaseKt = LoginDatabaseKt.instance;
        if (loginDatabaseKt == null) {
            DatabaseBuilder databaseBuilderDatabaseBuilder = ErrorFactory.databaseBuilder(
                    context,
                    "getApplicationContext(...)",
                    LoginDatabaseKt.class,
                    "velvezaNasLoginInfo.db");

            databaseBuilderDatabaseBuilder.enabled = true;
            // All three migrations are registered before build, so an older database file is
            // upgraded rather than rebuilt.
            databaseBuilderDatabaseBuilder.addMigrations(
                    LoginDatabaseKt.firstMigration,
                    LoginDatabaseKt.secondMigration,
                    LoginDatabaseKt.thirdMigration
            );
            LoginDatabaseKt databaseBuilderDatabaseBuilder2 = (LoginDatabaseKt) databaseBuilderDatabaseBuilder.build();
            // Publishing the instance while still holding the lock lets later calls skip the
            // build.
            LoginDatabaseKt.instance = databaseBuilderDatabaseBuilder2;
            loginDatabaseKt = databaseBuilderDatabaseBuilder2;
        }
        }

        NasLoginInfoEntity infoEntity = loginDatabaseKt.loginDao().find(hostId, account);
        // With no stored row for this host and account, the caller gets ErrorResult 9003.
        if (infoEntity == null) {
            if (continuation.isActive()) {
                try {
                    continuation.resume(new ErrorResult(9003, "Login info is missing!"));
                } catch (Exception ignored) {
                    // failures while resuming are ignored
                }
            }
        } else {
            BackgroundJobCoroutine backgroundJobCoroutine = new BackgroundJobCoroutine(
                    context,
                    infoEntity,
                    loginStrategy,
                    null,
                    19,
                    false
            );

            // runBlocking blocks the calling thread on the default dispatcher until
            // BackgroundJobCoroutine returns its result.
            Object objRunBlocking = CoroutineBuildersKt.runBlocking(
                    DispatcherConstants.DEFAULT_DISPATCHER,
                    backgroundJobCoroutine
            );

            // Maps the outcome three ways: success gives ActionSuccess, failure gives an
            // ErrorResult with the failure's own code, and any other result, null included, gives
            // 9003.
            if (objRunBlocking instanceof LoginStatusEvent.LoginSuccess) {
                LoginStatusEvent.LoginSuccess loginSuccess = (LoginStatusEvent.LoginSuccess) objRunBlocking;
                // The priority reported by the successful login is written back into the caller's
                // strategy object.
                loginStrategy.priority = loginSuccess.getLoginPriority();

                NasLoginInfoEntity infoEntity2 = loginSuccess.getLoginInfoEntity();
                // A success without an entity is reported as missing login info.
                if (infoEntity2 != null) {
                    if (continuation.isActive()) {
                        try {
                            continuation.resume(new ActionSuccess(infoEntity2));
                        } catch (Exception ignored) {
                            // failures while resuming are ignored
                        }
                    }
                } else if (continuation.isActive()) {
                    try {
                        continuation.resume(new ErrorResult(9003, "Login info is missing!"));
                    } catch (Exception ignored) {
                        // failures while resuming are ignored
                    }
                }
            } else if (objRunBlocking instanceof LoginStatusEvent.LoginFailed) {
                LoginStatusEvent.LoginFailed loginFailed = (LoginStatusEvent.LoginFailed) objRunBlocking;
                if (continuation.isActive()) {
                    try {
                        continuation.resume(new ErrorResult(loginFailed.getErrorCode(), "Login failed!"));
                    } catch (Exception ignored) {
                        // failures while resuming are ignored
                    }
                }
            } else if (continuation.isActive()) {
                try {
                    continuation.resume(new ErrorResult(9003, "Login info is missing!"));
                } catch (Exception ignored) {
                    // failures while resuming are ignored
                }
            }
        }

        return continuation.getResult();
    }
}
