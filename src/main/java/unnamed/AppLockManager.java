/*
 * Gates the app behind a passcode screen. It keeps the lock, biometric, screenshot and latency
 * settings in the preferences reached through LockPrefsHolder, and starts LockedVerifyActivity
 * when a non-exempt activity starts while the session is unverified and the lock delay has run
 * out. A lifecycle ON_STOP clears isVerified and, unless a lock is already due, records
 * lastStopTime. The next onActivityStarted asks shouldLock, which compares the time since that
 * stop with the stored latency. verifyPasscode and setLockEnabled(true) mark the session verified
 * again, and the static application field must be set before any settings method runs.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velveza.libraryasustorpasscodelock.ui.LockedVerifyActivity;

import java.util.ArrayList;

public final class AppLockManager implements LifecycleEventObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Shared instance slot; this class never assigns it itself.
     */
    public static volatile AppLockManager INSTANCE;
    /**
     * Holds LoginFragment objects: notifyPendingActions casts every element, so an element of any
     * other type ends in a ClassCastException.
     */
    public final ArrayList pendingActions = new ArrayList<>();
    /**
     * An activity whose simple class name matches an entry never triggers the lock screen.
     * LockedVerifyActivity is listed so that starting the verify screen does not launch it again.
     */
    public final ArrayList exemptActivities = CollectionUtils.arrayListOf(new Class[]{LockedVerifyActivity.class});
    /**
     * Every settings method reads preferences through this context and reaches a throw while it is
     * null.
     */
    public static volatile Application application;
    /**
     * Set by a correct passcode, by enabling the lock, or by shouldLock inside the latency window;
     * cleared on each ON_STOP while the lock is enabled.
     */
    public boolean isVerified;
    /**
     * Raised in onActivityCreated and lowered in onActivityDestroyed. When it is zero,
     * onStateChanged stores a stop time of 0.
     */
    public int activityCount;
    /**
     * Wall-clock milliseconds of the last stop that did not itself call for a lock;
     * isLatencyElapsed measures from it.
     */
    public long lastStopTime;

    /**
     * getEncryptedPrefs runs on DEFAULT_CONFIG before the static prefs field is read; a null field
     * makes the result false.
     */
    public static boolean isLockEnabled() {
        LockPrefsHolder sharedHolder = LockPrefsHolder.DEFAULT_CONFIG;
        Application context = application;
        if (context == null) {
            Intrinsics.l("APPLICATION");
            throw null;
        } else {
            sharedHolder.getEncryptedPrefs(context);
            SharedPreferences prefs = LockPrefsHolder.prefs;
            return prefs != null ? prefs.getBoolean("LOCK_PREF_ENABLE_STATE", false) : false;
        }
    }

    public final void setLockEnabled(boolean enable) {
        LockPrefsHolder sharedHolder = LockPrefsHolder.DEFAULT_CONFIG;
        Application context = application;
        if (context == null) {
            Intrinsics.l("APPLICATION");
            throw null;
        }
        sharedHolder.getEncryptedPrefs(context);
        SharedPreferences prefs = LockPrefsHolder.prefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("LOCK_PREF_ENABLE_STATE", enable);
            editor.commit();
        }
        // Enabling marks the session verified so the user is not locked out right after turning
        // the lock on. Disabling also turns biometrics off.
        if (enable) {
            isVerified = true;
        } else {
            isVerified = false;
            if (isBiometricEnabled()) {
                setBiometricEnabled(false);
            }
        }
    }

    public static boolean isBiometricEnabled() {
        LockPrefsHolder sharedHolder = LockPrefsHolder.DEFAULT_CONFIG;
        Application context = application;
        if (context == null) {
            Intrinsics.l("APPLICATION");
            throw null;
        } else {
            sharedHolder.getEncryptedPrefs(context);
            SharedPreferences prefs = LockPrefsHolder.prefs;
            return prefs != null ? prefs.getBoolean("LOCK_PREF_BIO_STATE", false) : false;
        }
    }

    public static void setBiometricEnabled(boolean enable) {
        LockPrefsHolder sharedHolder = LockPrefsHolder.DEFAULT_CONFIG;
        Application context = application;
        if (context == null) {
            Intrinsics.l("APPLICATION");
            throw null;
        }
        sharedHolder.getEncryptedPrefs(context);
        SharedPreferences prefs = LockPrefsHolder.prefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            boolean bioEnabled = false;
            // The stored flag is true only when enable is true and LOCK_PREF_ENABLE_STATE
            // currently reads true. For example, enable=true while the lock is off stores false.
            if (enable) {
                SharedPreferences current = LockPrefsHolder.prefs;
                if (current != null ? current.getBoolean("LOCK_PREF_ENABLE_STATE", false) : false) {
                    bioEnabled = true;
                }
            }
            editor.putBoolean("LOCK_PREF_BIO_STATE", bioEnabled);
            editor.commit();
        }
    }

    /**
     * onResult receives (true, 0) when the computed code is 0, otherwise (false, code).
     */
    public final void checkBiometricAvailability(final Combiner onResult) {
        Context context = application;
        if (context == null) {
            Intrinsics.l("APPLICATION");
            throw null;
        } else {
            Context ctx = context.getApplicationContext();

            FingerprintManagerCompat fingerprintDeprecated = null;
            // The BiometricManager is fetched only on API 29 and up, so below that it stays null.
            BiometricManager biometricManager = Build.VERSION.SDK_INT >= 29 ? ctx.getSystemService(BiometricManager.class) : null;

            // A FingerprintManagerCompat is only created up to API 29. On API 28 and below, its
            // hardware and enrolled fingerprints decide the result in the branch below.
            if (Build.VERSION.SDK_INT <= 29) {
                fingerprintDeprecated = FingerprintManagerCompat.from(ctx);
            }

            // 255 asks for any weak-or-better biometric, checked per API level
            int code;
            if (Build.VERSION.SDK_INT >= 30) {
                if (biometricManager == null) {
                    Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
                    code = 1;
                } else {
                    code = BiometricAuthHelper.canAuthenticateWith(biometricManager, 255);
                }
            } else if (!AuthenticatorCombos.isSupported(255)) {
                code = -2;
            } else if (ctx.getSystemService(KeyguardManager.class) != null) {
                // API 29 calls the no-argument canAuthenticate, so the 255 mask plays no part
                // there.
                if (Build.VERSION.SDK_INT == 29) {
                    if (biometricManager == null) {
                        Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
                        code = 1;
                    } else {
                        code = biometricManager.canAuthenticate();
                    }
                } else if (fingerprintDeprecated == null) {
                    Log.e("BiometricManager", "Failure in canAuthenticate(). FingerprintManager was null.");
                    code = 1;
                } else if (!fingerprintDeprecated.isHardwareDetected()) {
                    code = BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
                } else if (!fingerprintDeprecated.hasEnrolledFingerprints()) {
                    code = BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
                } else {
                    code = BiometricManager.BIOMETRIC_SUCCESS;
                }
            } else {
                code = 12;
            }

            if (code == 0) {
                onResult.combine(true, 0);
            } else {
                String msg = "Biometric failed : " + code;
                Intrinsics.f(msg, "message");
                onResult.combine(false, code);
            }
        }
    }

    /**
     * Stores the string as given under ENCRYPT_SHARED_PREF_KEY, the key verifyPasscode reads back;
     * nothing is written when the prefs field is null.
     */
    public static void savePasscodeKey(String key) {
        LockPrefsHolder sharedHolder = LockPrefsHolder.DEFAULT_CONFIG;
        Application context = application;
        if (context == null) {
            Intrinsics.l("APPLICATION");
            throw null;
        } else {
            sharedHolder.getEncryptedPrefs(context);
            SharedPreferences prefs = LockPrefsHolder.prefs;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("ENCRYPT_SHARED_PREF_KEY", key);
                editor.commit();
            }
        }
    }

    public final boolean verifyPasscode(String passcode) {
        LockPrefsHolder sharedHolder = LockPrefsHolder.DEFAULT_CONFIG;
        Application context = application;
        if (context == null) {
            Intrinsics.l("APPLICATION");
            throw null;
        } else {
            sharedHolder.getEncryptedPrefs(context);
            SharedPreferences prefs = LockPrefsHolder.prefs;
            // When the prefs field is null the stored value is taken as null before Intrinsics.b
            // is applied with passcode.
            boolean result = Intrinsics.b(prefs != null ? prefs.getString("ENCRYPT_SHARED_PREF_KEY", null) : null, passcode);
            // On success, pending LoginFragments get tryAutoLogin first and isVerified is set
            // after that.
            if (result) {
                notifyPendingActions(1);
                isVerified = true;
            }
            return result;
        }
    }

    /**
     * Example: lastStopTime 10,000, now 40,000 and LOCK_PREF_LATENCY 60,000 give elapsed 30,000
     * and a false result. With lastStopTime 0, elapsed is the whole current time.
     */
    public final boolean isLatencyElapsed() {
        long current = System.currentTimeMillis();
        long elapsed = current - lastStopTime;

        LockPrefsHolder sharedHolder = LockPrefsHolder.DEFAULT_CONFIG;
        Application context = application;
        if (context == null) {
            Intrinsics.l("APPLICATION");
            throw null;
        }

        sharedHolder.getEncryptedPrefs(context);
        SharedPreferences prefs = LockPrefsHolder.prefs;
        long latency = prefs != null ? prefs.getLong("LOCK_PREF_LATENCY", 0L) : 0L;

        return elapsed >= latency;
    }

    public final boolean shouldLock() {
        Intrinsics.f("isVerified:" + isVerified + " isEnable:" + isLockEnabled() + " isLatency:" + isLatencyElapsed(), "message");
        // A lock is due only when the session is unverified and the lock is on. Inside the latency
        // window the session is marked verified and false is returned, so later starts skip the
        // time check until the next ON_STOP.
        if (!isVerified && isLockEnabled()) {
            boolean isLatency = isLatencyElapsed();
            if (!isLatency) {
                isVerified = true;
            }
            return isLatency;
        } else {
            return false;
        }
    }

    /**
     * With 1, each LoginFragment gets tryAutoLogin. Any other value only calls getClass, which
     * still throws on a null element.
     */
    public final void notifyPendingActions(int verified) {
        for (Object item : pendingActions) {
            LoginFragment pending = (LoginFragment) item;
            if (verified == 1) {
                pending.tryAutoLogin();
            } else {
                pending.getClass();
            }
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        String msg = "===== event : " + event + " =====";
        Intrinsics.f(msg, "message");
        // Only ON_STOP with the lock enabled changes state; every other event only builds a log
        // message.
        if (isLockEnabled()) {
            Lifecycle.Event stopEvent = Lifecycle.Event.ON_STOP;
            if (event == stopEvent) {
                // The stop time is refreshed only when no lock is due, so a due lock keeps the
                // older time and still fires on the next start. shouldLock may set isVerified, but
                // the reset below runs either way.
                if (!shouldLock()) {
                    long time = 0L;
                    // With no created activities the time is 0. The next latency check then
                    // measures from the epoch and locks unless the latency is larger than the
                    // current time.
                    if (activityCount != 0) {
                        time = System.currentTimeMillis();
                    }
                    lastStopTime = time;
                    String saveMsg = "save time:" + time;
                    Intrinsics.f(saveMsg, "message");
                }
                isVerified = false;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.f(activity, "activity");
        activityCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.f(activity, "activity");
        String startMsg = "===== onActivityStarted : " + activity.getClass().getSimpleName() + " =====";
        Intrinsics.f(startMsg, "message");

        // 8192 is WindowManager.LayoutParams.FLAG_SECURE
        if (isLockEnabled()) {
            LockPrefsHolder sharedHolder = LockPrefsHolder.DEFAULT_CONFIG;
            Application context = application;
            if (context == null) {
                Intrinsics.l("APPLICATION");
                throw null;
            }

            sharedHolder.getEncryptedPrefs(context);
            SharedPreferences prefs = LockPrefsHolder.prefs;
            // FLAG_SECURE is added only when the lock is on and LOCK_PREF_SCREENSHOT_STATE reads
            // false. A missing key counts as true, and a null prefs field clears the flag.
            if (prefs != null ? !prefs.getBoolean("LOCK_PREF_SCREENSHOT_STATE", true) : false) {
                activity.getWindow().addFlags(8192);
            } else {
                activity.getWindow().clearFlags(8192);
            }
        } else {
            activity.getWindow().clearFlags(8192);
        }

        Iterable exemptContains = exemptActivities;
        boolean isExempt = false;
        for (Object item : exemptContains) {
            Class exemptClass = (Class) item;
            String exemptName = exemptClass.getSimpleName();
            // Matching uses simple names, so a class with the same simple name in another package
            // is also exempt.
            if (exemptName.equals(activity.getClass().getSimpleName())) {
                isExempt = true;
                break;
            }
        }

        if (!isExempt) {
            boolean shouldLock = shouldLock();
            if (shouldLock) {
                // Pending entries are notified with 0 before the verify screen is started on top
                // of the current activity with a fade.
                notifyPendingActions(0);
                activity.startActivity(new Intent(activity, LockedVerifyActivity.class));
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.f(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.f(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.f(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.f(activity, "activity");
        Intrinsics.f(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.f(activity, "activity");
        activityCount--;
    }
}
