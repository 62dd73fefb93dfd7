/*
 * Runs a four-digit passcode screen whose flow depends on an entrance state string taken from the
 * launching intent: verify, enable, reset or revoke. Keypad taps send digits to the view model,
 * and its passcode value drives the dot indicators. Its Boolean events decide whether to advance a
 * step, play a flip animation and finish, or show an error. The step counter lives in the view
 * model and is changed here only by the event observer and the back handler. Because promptText
 * and errorMessage read that step, every step change is followed by resetPinField so the header
 * text matches the new step.
 */
package com.velveza.libraryasustorpasscodelock.ui

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.CycleInterpolator
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.velveza.aidata.plus.R
import com.velveza.libraryasustorpasscodelock.databinding.LockedPinBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppLockManager
import unnamed.LockedVerifyViewModel

/**
 * Serves as the single click listener for the ten digit keys and the delete key, all of which are
 * registered in setupKeypad.
 */
class LockedEditActivity : AppCompatActivity(), View.OnClickListener {

    private val binding by lazy { LockedPinBinding.inflate(layoutInflater) }

    /**
     * The ViewModel is kept across configuration changes, so the step and entrance state set on it
     * survive a rotation.
     */
    private val viewModel by lazy { ViewModelProvider(this)[LockedVerifyViewModel::class.java] }

    /**
     * Step 2 means a new passcode is being confirmed, so a failure there reads as a mismatch.
     * Steps 0 and 1 use the generic "incorrect" wording.
     */
    private val errorMessage: String
        get() = if (viewModel.step == 2) {
            getString(R.string.lib_passcode_lock_error_passcode_not_matched_please_enter_again)
        } else {
            getString(R.string.lib_passcode_lock_error_passcode_incorrect_message)
        }

    /**
     * Step 0 asks for the old passcode only in the reset flow. Any step outside 0 to 2 yields an
     * empty prompt.
     */
    private val promptText: String
        get() {
            return when (viewModel.step) {
                0 -> {
                    if (viewModel.entranceState == "LOCK_ENTRANCE_STATUS_RESET")
                        getString(R.string.lib_passcode_lock_label_enter_your_old_passcode)
                    else getString(R.string.lib_passcode_lock_label_enter_your_passcode)
                }

                1 -> getString(R.string.lib_passcode_lock_label_enter_a_new_passcode)
                2 -> getString(R.string.lib_passcode_lock_label_please_type_in_your_passcode_again)
                else -> ""
            }
        }

    // Delayed reset of the header after a failed attempt
    private var pendingJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // This must run before setupToolbar and setupKeypad, because both branch on
        // entranceState. A missing extra falls back to verify mode.
        readLockStatusFromIntent()
        setupToolbar()
        setupKeypad()
        setupBackHandler()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Clearing here rather than in onCreate empties the entry on every resume, including a return
        // from the background.
        viewModel.resetState()
    }

    private fun observeViewModel() {
        // Each dot is enabled once the entry reaches its position. For example, "37" enables dot1
        // and dot2 and leaves dot3 and dot4 disabled. Deleting a digit shortens the entry and
        // turns the matching dot off again.
        viewModel.passcode.observe(this) { passcode ->
            binding.pinDots.dot1.isEnabled = passcode.isNotEmpty()
            binding.pinDots.dot2.isEnabled = passcode.length >= 2
            binding.pinDots.dot3.isEnabled = passcode.length >= 3
            binding.pinDots.dot4.isEnabled = passcode.length >= 4
        }

        // The first digit of a new attempt cancels the pending 3-second reset and restores the
        // header at once, so the error text does not stay up while the user types.
        viewModel.passcode.observe(this) { passcode ->
            if (passcode.length == 1) {
                pendingJob?.cancel()
                resetPinField()
            }
        }

        viewModel.events.observe(this) { ok ->
            if (ok) {
                // The reset flow runs old passcode, then new passcode, then confirmation. Each
                // success moves the step forward and refreshes the prompt.
                when (viewModel.entranceState) {
                    "LOCK_ENTRANCE_STATUS_RESET" -> {
                        when (viewModel.step) {
                            0 -> {
                                viewModel.step = 1
                                resetPinField()
                            }

                            1 -> {
                                viewModel.step = 2
                                resetPinField()
                            }

                            // After the confirmation succeeds, the current reset icon is flipped
                            // and the activity then finishes with RESULT_OK.
                            2 -> {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    playFlipThen(binding.layoutHeader.headerLogo) { finishWithResult(true) }
                                }
                            }
                        }
                    }

                    "LOCK_ENTRANCE_STATUS_ENABLE" -> {
                        when (viewModel.step) {
                            // The enable flow goes straight from the first entry to confirmation
                            // at step 2.
                            0 -> {
                                viewModel.step = 2
                                resetPinField()
                            }

                            2 -> {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    // The logo switches to the lock icon during the flip, and the
                                    // activity finishes only when the animation ends.
                                    playLockFlip { finishWithResult(true) }
                                }
                            }
                        }
                    }

                    "LOCK_ENTRANCE_STATUS_REVOKE" -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            // Revoke and verify behave the same way: the logo flips to the
                            // unlocked icon, then the activity finishes with RESULT_OK.
                            playUnlockFlip { finishWithResult(true) }
                        }
                    }

                    "LOCK_ENTRANCE_STATUS_VERIFY" -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            playUnlockFlip { finishWithResult(true) }
                        }
                    }
                }
            } else {
                // On failure the logo shakes, the title shows the error, and both header views are
                // disabled. The reset job is kept in pendingJob so the next first digit can cancel
                // it before the 3000 ms delay runs out.
                shakeView(binding.layoutHeader.headerLogo)
                binding.layoutHeader.headerTitle.text = errorMessage
                binding.layoutHeader.headerLogo.isEnabled = false
                binding.layoutHeader.headerTitle.isEnabled = false
                pendingJob = lifecycleScope.launch(Dispatchers.Main) {
                    delay(3000)
                    resetPinField()
                }
            }
        }
    }

    private fun finishWithResult(ok: Boolean) {
        val intent = Intent().apply {
            // Both OK and cancelled results carry the entrance state back to the caller.
            putExtra("BUNDLE_KEY_LOCK_ENTRANCE_STATE", viewModel.entranceState)
        }
        setResult(if (ok) RESULT_OK else RESULT_CANCELED, intent)
        finish()
        // The fade transition is applied right after finish so that it replaces the default exit
        // animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun readLockStatusFromIntent() {
        // A null intent or a missing extra both fall back to verify mode.
        val state = intent?.getStringExtra("BUNDLE_KEY_LOCK_ENTRANCE_STATE")
            ?: "LOCK_ENTRANCE_STATUS_VERIFY"
        viewModel.entranceState = state
        // In verify mode, if the lock manager reports that no lock is needed, the activity
        // finishes without setting a result. The rest of onCreate still runs. The manager
        // singleton is created here if it does not exist yet.
        if (viewModel.entranceState == "LOCK_ENTRANCE_STATUS_VERIFY" &&
            !(AppLockManager.INSTANCE ?: AppLockManager().also { AppLockManager.INSTANCE = it }).shouldLock()
        ) finish()
    }

    private fun setupToolbar() {
        // In verify mode the toolbar keeps its layout defaults. An unrecognised state string gets
        // an empty title and no back icon.
        if (viewModel.entranceState != "LOCK_ENTRANCE_STATUS_VERIFY") {
            binding.toolbar.apply {
                title = when (viewModel.entranceState) {
                    "LOCK_ENTRANCE_STATUS_RESET" -> getString(R.string.lib_passcode_lock_title_change_passcode)
                    "LOCK_ENTRANCE_STATUS_ENABLE" -> getString(R.string.lib_passcode_lock_title_enable_passcode)
                    "LOCK_ENTRANCE_STATUS_REVOKE" -> getString(R.string.lib_passcode_lock_title_disable_passcode)
                    else -> ""
                }
                navigationIcon =
                    if (viewModel.entranceState == "LOCK_ENTRANCE_STATUS_RESET" || viewModel.entranceState == "LOCK_ENTRANCE_STATUS_ENABLE" || viewModel.entranceState == "LOCK_ENTRANCE_STATUS_REVOKE") {
                        ContextCompat.getDrawable(this@LockedEditActivity, R.drawable.ic_menu_back)
                    } else {
                        null
                    }
                // Navigation clicks go through the dispatcher, so they get the same step-aware
                // handling as the system back button.
                setNavigationOnClickListener {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun setupKeypad() {
        // All dots start disabled, and the passcode observer enables them as digits arrive.
        binding.pinDots.dot1.isEnabled = false
        binding.pinDots.dot2.isEnabled = false
        binding.pinDots.dot3.isEnabled = false
        binding.pinDots.dot4.isEnabled = false

        // onClick reads the digit from the view's tag, so each key's tag must hold its digit.
        binding.keypad.key1.setOnClickListener(this)
        binding.keypad.key2.setOnClickListener(this)
        binding.keypad.key3.setOnClickListener(this)
        binding.keypad.key4.setOnClickListener(this)
        binding.keypad.key5.setOnClickListener(this)
        binding.keypad.key6.setOnClickListener(this)
        binding.keypad.key7.setOnClickListener(this)
        binding.keypad.key8.setOnClickListener(this)
        binding.keypad.key9.setOnClickListener(this)
        binding.keypad.key0.setOnClickListener(this)
        binding.keypad.deleteButton.setOnClickListener(this)

        binding.layoutHeader.headerTitle.text = promptText
        // Enable shows the unlocked icon and flips to the lock on success. Reset shows its own
        // icon. Verify and revoke show the lock and flip to the unlocked icon.
        binding.layoutHeader.headerLogo.setImageResource(
            when (viewModel.entranceState) {
                "LOCK_ENTRANCE_STATUS_ENABLE" -> R.drawable.ic_unlock
                "LOCK_ENTRANCE_STATUS_RESET" -> R.drawable.ic_reset
                else -> R.drawable.ic_lock
            }
        )
    }

    private fun setupBackHandler() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    when (viewModel.entranceState) {
                        "LOCK_ENTRANCE_STATUS_RESET" -> {
                            // In the reset flow, back moves one step earlier, and only at step 0
                            // does it cancel the activity.
                            when (viewModel.step) {
                                0 -> {
                                    finishWithResult(false)
                                }

                                1 -> {
                                    viewModel.step = 0
                                    resetPinField()
                                }

                                2 -> {
                                    viewModel.step = 1
                                    resetPinField()
                                }
                            }
                        }

                        "LOCK_ENTRANCE_STATUS_ENABLE" -> {
                            // In the enable flow, back from any later step returns to the first
                            // entry instead of leaving.
                            if (viewModel.step == 0) {
                                finishWithResult(false)
                            } else {
                                viewModel.step = 0
                                resetPinField()
                            }
                        }

                        "LOCK_ENTRANCE_STATUS_REVOKE" -> {
                            finishWithResult(false)
                        }

                        "LOCK_ENTRANCE_STATUS_VERIFY" -> {
                            // In verify mode, back opens the home screen instead of finishing, so
                            // this activity stays in the task and the lock screen cannot be
                            // dismissed with back.
                            Intent(Intent.ACTION_MAIN).also { intent ->
                                intent.addCategory(Intent.CATEGORY_HOME)
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        )
    }

    private fun shakeView(view: ImageView) {
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake).apply {
            // CycleInterpolator(5f) repeats the shake motion five times within the animation's
            // duration.
            interpolator = CycleInterpolator(5f)
        }
        view.startAnimation(shake)
    }

    private fun playLockFlip(onEnd: () -> Unit) {
        val logo = binding.layoutHeader.headerLogo
        // The icon change is posted, so it runs on a later pass of the main loop, after the flip
        // below has already started.
        logo.post {
            logo.setImageResource(R.drawable.ic_lock)
        }
        playFlipThen(logo, onEnd)
    }

    private fun playUnlockFlip(onEnd: () -> Unit) {
        val logo = binding.layoutHeader.headerLogo
        logo.post {
            logo.setImageResource(R.drawable.ic_unlock)
        }
        playFlipThen(logo, onEnd)
    }

    private fun playFlipThen(target: ImageView, onEnd: () -> Unit) {
        (AnimatorInflater.loadAnimator(this, R.animator.flip) as ObjectAnimator).apply {
            setTarget(target)
            duration = 500L
            start()
            // The listener is attached just after start(), so it is already in place when the
            // animation ends on a later frame.
            addListener(FlipEndListener(onEnd))
        }
    }

    /**
     * This stops any running view animation, such as the shake, re-enables the header and reloads
     * the prompt for the current step. It does not clear the entered passcode.
     */
    private fun resetPinField() {
        binding.layoutHeader.headerLogo.apply {
            clearAnimation()
            isEnabled = true
        }
        binding.layoutHeader.headerTitle.apply {
            text = promptText
            isEnabled = true
        }
    }

    override fun onClick(v: View) {
        if (v == binding.keypad.key1 || v == binding.keypad.key2 || v == binding.keypad.key3 || v == binding.keypad.key4 || v == binding.keypad.key5 || v == binding.keypad.key6 || v == binding.keypad.key7 || v == binding.keypad.key8 || v == binding.keypad.key9 || v == binding.keypad.key0) {
            viewModel.enterDigit(v.tag.toString())
        } else if (v == binding.keypad.deleteButton) {
            // Delete removes the last digit. A null value is treated as empty, and deleting from
            // an empty entry leaves it empty.
            viewModel.passcode.value = (viewModel.passcode.value ?: "").dropLast(1)
        }
    }
}
