/*
 * Builds a loading animation from a filled centre circle, repeating wave rings from WaveView, a
 * check mark drawn over them and a burst of small circles flying outward from a dot container. The
 * child views are created only when the view is inflated with attributes, and those attributes
 * also fix the square size that onMeasure reports. startLoading drives the sequence on timers: the
 * waves start at once, the check mark is added after 200 ms, and the burst starts after 800 ms,
 * when particleAnimationStartListener is called.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import java.util.Random
import kotlin.math.max

class ParticleLoadingView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Called once per startLoading, right after the burst starts, and also when there is no
     * particle container.
     */
    var particleAnimationStartListener: () -> Unit = {}

    private var particleContainer: LoadingDotsLayout? = null
    private var tickColor: Int = Color.BLUE
    private var tickWidth: Float = 10f
    /**
     * Side of the square in pixels; it stays 0 without attributes, so the view then measures 0 by
     * 0.
     */
    private var contentSize: Int = 0
    private var measuredSize: Int = 0
    private var waveView: WaveView? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    init {
        if (attrs != null) {
            val styledAttributes =
                context.theme.obtainStyledAttributes(attrs, R.styleable.particle_loading_view, defStyleAttr, defStyleAttr)
            val waveColor = styledAttributes.getColor(R.styleable.particle_loading_view_wave_color, Color.WHITE)
            val centerRadius =
                styledAttributes.getDimension(R.styleable.particle_loading_view_center_circle_radius, 100f)
            val waveCount = styledAttributes.getInt(R.styleable.particle_loading_view_animation_repeat_count, 1)
            val duration = styledAttributes.getInt(R.styleable.particle_loading_view_wave_animation_duration, 300)
            val animationRadius = styledAttributes.getDimension(R.styleable.particle_loading_view_wave_radius, 32f)
            tickColor = styledAttributes.getColor(R.styleable.particle_loading_view_tick_color, Color.BLUE)
            tickWidth = styledAttributes.getDimension(R.styleable.particle_loading_view_tick_width, 10f)

            val addRuleLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            addRuleLayoutParams.addRule(CENTER_IN_PARENT, -1)
            // Radius of the dot area: the centre radius plus 60 dp in pixels. With density 2 and a
            // radius of 100 px it is 220, which gives a 440 px container.
            val particleViewSize = centerRadius.toInt() + (60f * context.resources.displayMetrics.density).toInt()
            val dotSize = (5f * 2.0f * context.resources.displayMetrics.density).toInt()
            particleContainer = LoadingDotsLayout(context, dotSize, particleViewSize)
            // shl 1 doubles the radius into a side length; this one params object sizes both the
            // dot container and the wave view.
            val particleRootParams = LayoutParams(particleViewSize shl 1, particleViewSize shl 1)
            particleContainer!!.layoutParams = particleRootParams
            addView(particleContainer)
            waveView = WaveView(context)
            waveView!!.layoutParams = particleRootParams
            // Each of these setters calls restart, which does nothing here because no wave
            // animation has been built yet.
            waveView!!.waveCenterRadius = centerRadius
            waveView!!.waveColor = waveColor
            waveView!!.waveCount = waveCount
            waveView!!.waveAnimationDuration = duration.toLong()
            waveView!!.waveRadius = animationRadius
            // With -1 the wave view's repeat counter, which only counts up from 0, never matches,
            // so the waves keep looping until the view is detached.
            waveView!!.animationRepeatCount = -1//默认设置无限循环
            val centerCircleParams = LayoutParams(centerRadius.toInt() shl 1, centerRadius.toInt() shl 1)
            centerCircleParams.addRule(CENTER_IN_PARENT, -1)
            val centerCircleView = FitCircleView(context)
            centerCircleView.layoutParams = centerCircleParams
            centerCircleView.setColor(waveColor)
            addView(centerCircleView)
            // Later children draw on top, so the waves cover the centre circle and the dot
            // container.
            addView(waveView)
            // The side is the larger of the dot container and the ring span: with 440 px from
            // above, one wave and a 32 px radius, max(440, 64) gives 440.
            contentSize = max(particleViewSize shl 1, (waveCount * animationRadius.toInt()) shl 1)
            measuredSize = contentSize
            styledAttributes.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // super measures the children, then the reported size is replaced by the fixed content
        // square, whatever the parent asks for.
        setMeasuredDimension(contentSize, measuredSize)
    }

    fun startLoading() {
        // The wave set is rebuilt and this run is counted before it starts, so WaveView's end
        // listener compares against a counter that has already been incremented.
        waveView?.apply {
            createWaves()
            repeatCounter++
            animatorSet!!.start()
        }
        postDelayed({ addCheckmark(this) }, 200L)
        postDelayed({
            getParticleContainer(this)?.apply {
                val itemSizeParams = RelativeLayout.LayoutParams(40, 40)
                itemSizeParams.addRule(CENTER_IN_PARENT, -1)
                var viewsCount = 0
                // Each particle moves dotCount plus nextInt of this bound on each axis, so the
                // offset lies between dotCount and dotSize inclusive; nextInt needs a positive
                // bound, so dotSize must be at least dotCount.
                val particleBetweenDotsSize = (dotSize + 1) - dotCount
                var yStartMultiply = 1
                var xEndMultiply = 1
                val random = Random()
                // A value from 1 to 3 picks the quadrant that gets 15 particles instead of 5: 1
                // gives top-left, 2 top-right and 3 bottom-right, for 30 particles in all.
                val startAreaNumber = random.nextInt(3) + 1
                repeat(4) {
                    // The signs carry over from one quadrant to the next. x stays 1 for the first
                    // two quadrants and is -1 from the third on, while y goes -1, 1, 1, -1. This
                    // sends the groups up-right, down-right, down-left and up-left.
                    viewsCount = when (it + 1) {
                        1 -> {// 右上
                            yStartMultiply = -1
                            if (startAreaNumber == 2) 15 else 5
                        }
                        2 -> {// 右下
                            yStartMultiply = 1
                            if (startAreaNumber == 3) 15 else 5
                        }
                        3 -> {// 左下
                            xEndMultiply = -1
                            if (startAreaNumber == 4) 15 else 5
                        }
                        4 -> {// 左上
                            yStartMultiply = -1
                            if (startAreaNumber == 1) 15 else 5
                        }
                        else -> {
                            // 不会出现这种情况
                            0
                        }
                    }
                    repeat(viewsCount) {
                        // Every particle is a 40 px square sharing one centred params object, so
                        // all start from the container's centre.
                        val circleView = FixedCircleView(context, 20.0f, Color.WHITE)
                        circleView.layoutParams = itemSizeParams
                        addView(circleView)
                        val scaleXAnimator = ObjectAnimator.ofFloat(circleView, View.SCALE_X, 1f, 0.0f)
                        val scaleYAnimator = ObjectAnimator.ofFloat(circleView, View.SCALE_Y, 1f, 0.0f)
                        val alphaAnimator = ObjectAnimator.ofFloat(circleView, View.ALPHA, 1f, 0.0f)
                        val translateXAnimator = ObjectAnimator.ofFloat(
                            circleView,
                            View.TRANSLATION_X,
                            0.0f,
                            xEndMultiply * (dotCount + random.nextInt(particleBetweenDotsSize)).toFloat()
                        )
                        val translateYAnimator = ObjectAnimator.ofFloat(
                            circleView,
                            View.TRANSLATION_Y,
                            0.0f,
                            yStartMultiply * (dotCount + random.nextInt(particleBetweenDotsSize)).toFloat()
                        )
                        val itemAnimator = AnimatorSet()
                        itemAnimator.playTogether(
                            scaleXAnimator,
                            scaleYAnimator,
                            alphaAnimator,
                            translateXAnimator,
                            translateYAnimator
                        )
                        // Each particle shrinks, fades out and moves to its random offset at the
                        // same time.
                        itemAnimator.duration = 1200L//子粒子运动时长
                        animators.add(itemAnimator)
                    }
                }
                val overallAnimator = AnimatorSet()
                // A copy of the container's animators list is played together, so all the
                // particles fly at once.
                overallAnimator.playTogether(ArrayList<Animator>(animators))
                if (animatorListener != null) {
                    overallAnimator.addListener(animatorListener)
                }
                overallAnimator.start()
            }
            particleAnimationStartListener()
        }, 800L)//显示对勾时长与子粒子分散时长
    }

    private fun addCheckmark(particleLoadingView: ParticleLoadingView) {
        val context = particleLoadingView.context
        val checkmarkView = CheckmarkView(context).apply {
            // The check mark is sized to the content square and added before setPivot, so a pivot
            // at half the size is the view's centre and the tick draws over all other children.
            layoutParams = LayoutParams(particleLoadingView.contentSize, particleLoadingView.measuredSize)
            particleLoadingView.addView(this)
            setTickColor(particleLoadingView.tickColor)
            setTickWidth(particleLoadingView.tickWidth)
            setPivot(particleLoadingView.contentSize / 2.0f, particleLoadingView.measuredSize / 2.0f)
        }
    }

    private fun getParticleContainer(instance: ParticleLoadingView): LoadingDotsLayout? {
        return instance.particleContainer
    }
}
