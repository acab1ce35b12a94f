/*
 * Builds ObjectAnimators that move a button's translationZ to a target value over the platform's
 * short animation time, with every animator sharing one interpolator instance.
 */
package ads2

import android.animation.ObjectAnimator
import android.view.View
import android.widget.Button

import androidx.interpolator.view.animation.FastOutSlowInInterpolator as ButtonInterpolator

object ButtonAnimations {
    val interpolator = ButtonInterpolator()

    fun createTranslationZAnimator(v: Button, targetZ: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(v, View.TRANSLATION_Z, targetZ).apply {
            duration = v.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            interpolator = this@ButtonAnimations.interpolator
        }
    }
}
