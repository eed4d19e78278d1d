/*
 * Fades and slides a view in or out, storing the running AnimatorSet in a view tag so each call
 * can stop the previous one first. show returns alpha and translationY to 1 and 0. hide moves them
 * toward the targets in MXViewAnimator and sets the view GONE when its set ends.
 */
package com.mx.oblenex.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.mx.oblenex.R
import com.mx.oblenex.beans.MXViewAnimator

object MXAnimatorHelp {
    // View tag key under which the running AnimatorSet is stored
    private val ANIMATOR_TAG = R.id.mxPlayerRootLay

    fun show(view: View, duration: Long) {
        val currentAnimator = view.getTag(ANIMATOR_TAG) as AnimatorSet?
        currentAnimator?.cancel()

        // Set after cancel, since cancelling a running hide still fires its end listener, which
        // sets GONE.
        view.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        val alpha = ObjectAnimator.ofFloat(view, "alpha", view.alpha, 1f)
        val translateY = ObjectAnimator.ofFloat(view, "translationY", view.translationY, 0f)
        animatorSet.duration = duration
        animatorSet.playTogether(alpha, translateY)
        view.setTag(ANIMATOR_TAG, animatorSet)
        animatorSet.start()
    }

    fun hide(view: View, duration: Long, prop: MXViewAnimator) {
        val currentAnimator = view.getTag(ANIMATOR_TAG) as AnimatorSet?
        currentAnimator?.end()
        val animatorSet = AnimatorSet()
        val alpha = ObjectAnimator.ofFloat(view, "alpha", view.alpha, prop.hideToAlpha)
        // The offset scales with view height: a height of 200 and a hideToTranslation of 0.5 give
        // 100 pixels.
        val hideToTranslation = view.height * prop.hideToTranslation
        val translateY = ObjectAnimator.ofFloat(view, "translationY", view.translationY, hideToTranslation)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
            }
        })
        animatorSet.duration = duration
        animatorSet.playTogether(alpha, translateY)
        view.setTag(ANIMATOR_TAG, animatorSet)
        animatorSet.start()
    }
}
