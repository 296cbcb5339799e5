/*
 * Draws rings that expand and fade around a centre circle of waveCenterRadius. createWaves adds
 * one ring view per wave and combines the ring animators into animatorSet, which this view listens
 * to. A caller starts the set and increments repeatCounter; each time the set ends, the rings are
 * rebuilt and restarted until repeatCounter equals animationRepeatCount. Changing a ring property
 * while the set runs cancels it and rebuilds the rings without starting them.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RelativeLayout
import java.util.LinkedList

class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle), Animator.AnimatorListener {

    /**
     * 波纹的数量
     */
    var waveCount: Int = Defaults.defaultWaveCount()
        set(waveCount) {
            field = waveCount
            // Each ring setter below restarts a running animation in the same way; the setter of
            // animationRepeatCount does not.
            restart()
        }

    /**
     * View的半径
     */
    var waveCenterRadius: Float = Defaults.defaultCenterRadius()
        set(waveCenterRadius) {
            field = waveCenterRadius
            restart()
        }

    /**
     * 波形圆的颜色
     */
    var waveColor: Int = Defaults.defaultWaveColor()
        set(waveColor) {
            field = waveColor
            restart()
        }

    /**
     * 每调用一次波形变大的尺寸
     */
    var waveRadius: Float = Defaults.defaultWaveRadius()
        set(waveRadius) {
            field = waveRadius
            restart()
        }

    /**
     * 波形转场周期
     */
    var waveAnimationDuration: Long = Defaults.defaultWaveDuration().toLong()
        set(waveAnimationDuration) {
            field = waveAnimationDuration
            restart()
        }

    /**
     * 动画执行的次数
     */
    var animationRepeatCount: Int = Defaults.defaultRepeatCount()
        set(repeatCount) {
            field = repeatCount
        }
    /**
     * createWaves does not reset this; callers increment it each time they start the set, and
     * restart sets it back to 0.
     */
    var repeatCounter: Int = 0
    private val animatorSets: MutableList<AnimatorSet>
    var animatorSet: AnimatorSet? = null

    init {
        animatorSets = LinkedList()
        initAttributes(context, attrs, defStyle)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.wave_view, defStyle, defStyle
            )
            waveCount = typedArray.getInteger(R.styleable.wave_view_wave_count, Defaults.defaultWaveCount())
            waveCenterRadius =
                typedArray.getDimension(R.styleable.wave_view_wave_center_radius, Defaults.defaultCenterRadius())
            waveRadius = typedArray.getDimension(R.styleable.wave_view_wave_radius, Defaults.defaultWaveRadius())
            waveAnimationDuration = typedArray.getInteger(
                R.styleable.wave_view_wave_animation_duration,
                Defaults.defaultWaveDuration()
            ).toLong()
            waveColor = typedArray.getColor(R.styleable.wave_view_wave_color, Defaults.defaultWaveColor())
            typedArray.recycle()
            createWaves()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is removed during cancel because cancel also reports the end, and that end
        // would rebuild and restart the waves. It is added back so that a later start loops again.
        if (animatorSet != null) {
            animatorSet!!.removeListener(this)
            animatorSet!!.cancel()
            animatorSet!!.addListener(this)
        }
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        // With the default count of 1 and one increment from the caller, the loop stops after the
        // first run; counting up from 0 never reaches a count of -1.
        if (repeatCounter != animationRepeatCount) {
            createWaves()
            repeatCounter++
            animatorSet!!.start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    private object Defaults {
        fun defaultWaveCount(): Int = 3
        fun defaultWaveRadius(): Float = 50.0f
        fun defaultWaveColor(): Int = Color.WHITE
        fun defaultCenterRadius(): Float = 200.0f
        fun defaultWaveDuration(): Int = 150
        fun defaultRepeatCount(): Int = 1
    }

    private fun restart() {
        // Only a running or started set is rebuilt; before the first start, a new value takes
        // effect at the next createWaves.
        if (animatorSet != null && (animatorSet!!.isRunning || animatorSet!!.isStarted)) {
            if (animatorSet != null) {
                animatorSet!!.cancel()
            }
            removeAllViews()
            repeatCounter = 0
            createWaves()
        }
    }

    fun createWaves() {
        animatorSets.clear()
        animatorSet = AnimatorSet()
        animatorSet!!.removeAllListeners()
        // Larger rings are added first, so the smaller ones draw over them.
        for (i in waveCount downTo 1) {
            val fitCircleView = FitCircleView(context)
            // Ring i has a diameter of 2 × (centre radius + i × wave radius) in whole pixels; with
            // 100 and 32, ring 1 is 264 px.
            val size = (waveCenterRadius.toInt() + i * waveRadius.toInt()) shl 1
            val layoutParams = LayoutParams(size, size)
            layoutParams.addRule(CENTER_IN_PARENT, -1)
            fitCircleView.layoutParams = layoutParams
            fitCircleView.scaleY = 0.0f
            fitCircleView.scaleX = 0.0f
            fitCircleView.setColor(waveColor, 100)
            addView(fitCircleView)
            val animatorSet = AnimatorSet()
            val f: Float = waveCenterRadius + i * waveRadius
            // The starting scale makes each ring begin at the centre circle's size and grow to
            // full size: 100 / 132 ≈ 0.76 in the example above.
            val f2: Float = waveCenterRadius / f
            val animator = ObjectAnimator.ofFloat(fitCircleView, SCALE_X, f2, 1f)
            val animator2 = ObjectAnimator.ofFloat(fitCircleView, SCALE_Y, f2, 1f)
            val animator3 = ObjectAnimator.ofFloat(fitCircleView, ALPHA, 0.8f, 0.0f)
            animatorSet.playTogether(animator, animator2, animator3)
            // Outer rings last longer and start later: with 3 waves and 150 ms, ring 3 runs 450 ms
            // after 200 ms and ring 2 runs 300 ms after 50 ms. Ring 1 gets -150 ms, because the
            // extra third is added only when the delay is non-negative.
            animatorSet.duration = (i.toLong() * waveAnimationDuration)
            var j = (i - 2).toLong() * waveAnimationDuration
            if (j >= 0) {
                j += waveAnimationDuration / 3
            }
            animatorSet.startDelay = j
            animatorSets.add(animatorSet)
        }
        // The whole set ends when its slowest ring ends, and that end is what calls
        // onAnimationEnd.
        animatorSet!!.playTogether(animatorSets.toList())
        animatorSet!!.addListener(this)
    }
}
