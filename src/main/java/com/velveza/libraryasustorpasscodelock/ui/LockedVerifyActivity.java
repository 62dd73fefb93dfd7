/*
 * Runs the passcode entry screen. Keypad taps go to onClick, which hands digits to
 * LockedVerifyViewModel or trims the last character of its passcode LiveData. Observers set up in
 * onCreate react to passcode changes and to view-model events. On each resume the view-model state
 * is reset; if the entrance state is LOCK_ENTRANCE_STATUS_VERIFY and biometrics are enabled, a
 * framework BiometricPrompt is shown, and onPause cancels it through its CancellationSignal.
 * onCreate finishes the activity when AppLockManager reports that no lock is needed.
 */
package com.velveza.libraryasustorpasscodelock.ui;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velveza.aidata.plus.R;

import java.util.concurrent.Executor;

import kotlin.Lazy;
import unnamed.AppLockManager;
import unnamed.AuthenticatorCombos;
import unnamed.BackPressHandler;
import unnamed.InsetsListener;
import unnamed.Intrinsics;
import unnamed.LazyKt;
import unnamed.LockedVerifyFactory;
import unnamed.LockedVerifyViewModel;
import unnamed.ObserverWrapper;
import unnamed.BiometricAuthCallback;
import unnamed.PasscodeInputObserver;
import unnamed.StringRes;
import unnamed.CoroutineJob;
import unnamed.LambdaDispatcher2;
import unnamed.ViewBindingHolder;
import unnamed.ViewInsets;

/**
 * Handles all keypad clicks itself, matching the clicked view against each key.
 */
public final class LockedVerifyActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The binding and view model come from LockedVerifyFactory with selectors 0 and 1, each built
     * on first use.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new LockedVerifyFactory(this, 0));
    public final Lazy viewModel$delegate = LazyKt.lazy(new LockedVerifyFactory(this, 1));

    public CoroutineJob requestHandler;

    /**
     * Non-null only from the authenticate call in onResume until onPause cancels it.
     */
    private CancellationSignal biometricCancellation;

    public final ViewBindingHolder getBinding() {
        return (ViewBindingHolder) this.binding$delegate.getValue();
    }

    public final LockedVerifyViewModel getViewModel() {
        return (LockedVerifyViewModel) this.viewModel$delegate.getValue();
    }

    // Stops the icon animation and re-enables the passcode prompt.
    public final void resetPrompt() {
        View icon = (ImageView) getBinding().header.icon;
        icon.clearAnimation();
        icon.setEnabled(true);
        TextView label = (TextView) getBinding().header.label;
        String label_Str = getString(StringRes.lib_passcode_lock_label_enter_your_passcode);
        Intrinsics.checkNotNullExpressionValue(label_Str, "getString(...)");
        label.setText(label_Str);
        label.setEnabled(true);
    }

    @Override
    public void onClick(View view) {

        // these are FrameLayout
        if (Intrinsics.areEqual(view, getBinding().keypad.key1) ||
                Intrinsics.areEqual(view, getBinding().keypad.key2) ||
                Intrinsics.areEqual(view, getBinding().keypad.key3) ||
                Intrinsics.areEqual(view, getBinding().keypad.key4) ||
                Intrinsics.areEqual(view, getBinding().keypad.key5) ||
                Intrinsics.areEqual(view, getBinding().keypad.key6) ||
                Intrinsics.areEqual(view, getBinding().keypad.key7) ||
                Intrinsics.areEqual(view, getBinding().keypad.key8) ||
                Intrinsics.areEqual(view, getBinding().keypad.key9) ||
                Intrinsics.areEqual(view, getBinding().keypad.key0)
        ) {
            // The key view's tag holds its digit, and the tag's string is handed to enterDigit; a
            // key without a tag throws NullPointerException here.
            this.getViewModel().enterDigit(view.getTag().toString());
        }
        // this is ConstraintLayout
        else if (Intrinsics.areEqual(view, getBinding().keypad.deleteKey)) {
            // Delete removes the last character: "123" becomes "12", an empty value stays empty,
            // and a null value becomes the empty string.
            MutableLiveData passcodeLiveData = this.getViewModel().getPasscode();
            String currentInput = this.getViewModel().getPasscode().getValue();
            if (currentInput != null) {
                currentInput = kotlin.text.StringsKt.dropLast(currentInput, 1);
            } else {
                currentInput = "";
            }
            passcodeLiveData.setValue(currentInput);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.getBinding().root);

        AppLockManager manager = AppLockManager.INSTANCE;
        if (manager == null) {
            manager = new AppLockManager();
            AppLockManager.INSTANCE = manager;
        }
        // finish() does not stop onCreate, so the rest of setup still runs before the activity
        // closes.
        if (!manager.shouldLock()) {
            finish();
        }
        ConstraintLayout root = this.getBinding().root;
        // The root is padded for window insets on all four sides.
        InsetsListener insetsListener = new InsetsListener(InsetsListener.LEFT | InsetsListener.TOP | InsetsListener.RIGHT | InsetsListener.BOTTOM, 1);
        ViewInsets.setInsetsListener(root, insetsListener);
        ((ImageView) this.getBinding().indicator.dot1).setEnabled(false);
        ((ImageView) this.getBinding().indicator.dot2).setEnabled(false);
        ((ImageView) this.getBinding().indicator.dot3).setEnabled(false);
        ((ImageView) this.getBinding().indicator.dot4).setEnabled(false);
        ((FrameLayout) this.getBinding().keypad.key1).setOnClickListener(this);
        ((FrameLayout) this.getBinding().keypad.key2).setOnClickListener(this);
        ((FrameLayout) this.getBinding().keypad.key3).setOnClickListener(this);
        ((FrameLayout) this.getBinding().keypad.key4).setOnClickListener(this);
        ((FrameLayout) this.getBinding().keypad.key5).setOnClickListener(this);
        ((FrameLayout) this.getBinding().keypad.key6).setOnClickListener(this);
        ((FrameLayout) this.getBinding().keypad.key7).setOnClickListener(this);
        ((FrameLayout) this.getBinding().keypad.key8).setOnClickListener(this);
        ((FrameLayout) this.getBinding().keypad.key9).setOnClickListener(this);
        ((FrameLayout) this.getBinding().keypad.key0).setOnClickListener(this);
        ((ConstraintLayout) this.getBinding().keypad.deleteKey).setOnClickListener(this);
        // The header starts with the enter-your-passcode label and the lock icon.
        TextView label = (TextView) this.getBinding().header.label;
        String label_Str = this.getString(StringRes.lib_passcode_lock_label_enter_your_passcode);
        Intrinsics.checkNotNullExpressionValue(
                label_Str,
                "getString(...)"
        );
        label.setText(label_Str);
        ((ImageView) this.getBinding().header.icon).setImageResource(R.drawable.ic_lock);
        // Back presses go to BackPressHandler with selector 15.
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 15));
        // The passcode LiveData gets two observers and the event stream one. All are bound to this
        // activity's lifecycle, so they receive updates only while it is started and are removed
        // on destroy.
        LiveData o = this.getViewModel().getPasscode();
        PasscodeInputObserver observer = new PasscodeInputObserver(this, 0);
        o.observe(this, new ObserverWrapper(13, observer));
        LiveData passcodeState = this.getViewModel().getPasscode();
        PasscodeInputObserver observer1 = new PasscodeInputObserver(this, 1);
        passcodeState.observe(this, new ObserverWrapper(13, observer1));
        LiveData eventStream = this.getViewModel().getEvents();
        PasscodeInputObserver observer2 = new PasscodeInputObserver(this, 2);
        eventStream.observe(this, new ObserverWrapper(13, observer2));
    }

    @Override
    protected void onPause() {
        // Cancelling on pause closes a showing prompt and drops the signal; the next onResume
        // creates a new one.
        if (this.biometricCancellation != null) {
            this.biometricCancellation.cancel();
            this.biometricCancellation = null;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The view-model state is reset on every resume, before any biometric prompt is shown.
        this.getViewModel().resetState();
        LockedVerifyViewModel viewModel = this.getViewModel();

        // The prompt appears only when the entrance state is verify and biometrics are enabled;
        // other entrance states use the keypad alone.
        if (Intrinsics.areEqual(viewModel.entranceState, "LOCK_ENTRANCE_STATUS_VERIFY")) {
            AppLockManager manager = AppLockManager.INSTANCE;
            if (manager == null) {
                manager = new AppLockManager();
                AppLockManager.INSTANCE = manager;
            }
            if (AppLockManager.isBiometricEnabled()) {
                // LambdaDispatcher2 with selector 3 wraps the view model and is given to
                // BiometricAuthCallback, which receives the prompt result.
                LambdaDispatcher2 callback = new LambdaDispatcher2(3, viewModel);
                String string_Verify_biometric = this.getString(StringRes.lib_passcode_lock_label_biometric_unlock);
                String string_Cancel_biometric = this.getString(StringRes.lib_passcode_lock_label_biometric_cancel);

                // Each check below throws IllegalArgumentException out of onResume: for an empty
                // title, an unsupported authenticator combination, or empty cancel text.
                if (TextUtils.isEmpty(string_Verify_biometric)) {
                    throw new IllegalArgumentException("Title must be set and non-empty.");
                }

                if (!AuthenticatorCombos.isSupported(0)) {
                    throw new IllegalArgumentException("Authenticator combination is unsupported on API " + Build.VERSION.SDK_INT + ": " + String.valueOf(0));
                }

                if (TextUtils.isEmpty(string_Cancel_biometric)) {
                    throw new IllegalArgumentException("Negative text must be set and non-empty.");
                }

                TextUtils.isEmpty(string_Cancel_biometric);

                // getMainExecutor delivers the button and authentication callbacks on the main
                // thread.
                Executor executor = this.getMainExecutor();
                BiometricAuthCallback passcodeAuthCallback = new BiometricAuthCallback(manager, callback);
                if (executor == null) {
                    throw new IllegalArgumentException("Executor must not be null.");
                }
                // The framework's biometric prompt (androidx.biometric is not served): the title,
                // a cancel button that just closes it, and the result to the callback on the main
                // thread.
                BiometricPrompt prompt = new BiometricPrompt.Builder(this)
                        .setTitle(string_Verify_biometric)
                        .setNegativeButton(string_Cancel_biometric, executor, (dialog, which) -> { })
                        .build();
                // A new signal for each prompt lets onPause cancel exactly this one.
                this.biometricCancellation = new CancellationSignal();
                prompt.authenticate(this.biometricCancellation, executor, passcodeAuthCallback);
            }
        }
    }
}
