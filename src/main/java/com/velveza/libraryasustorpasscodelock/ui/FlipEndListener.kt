/*
 * Adapts Animator.AnimatorListener so that only the end of an animation triggers the supplied
 * callback, and every other event is ignored.
 */
package com.velveza.libraryasustorpasscodelock.ui

import android.animation.Animator

class FlipEndListener(private val onEnd: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) = Unit
    override fun onAnimationEnd(animator: Animator) = onEnd()
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
}
