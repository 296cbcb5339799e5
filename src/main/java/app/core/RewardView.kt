/*
 * Shows one reward step of a journey as a card whose look depends on the step's state. bindReward
 * first draws the timeline connectors for the position. A completed step then shows the open box,
 * optional voucher text, a card click to the deep link and a visible share button; any other step
 * shows the closed box, with those hidden and the click removed. The box image is greyed only for
 * an active step that is not completed, and the goal label is filled last. Both click listeners
 * pass the reward's fields to an optional RewardActionListener and put empty strings in place of
 * nulls.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.obvaria.journeycommon.model.Rewards
import com.obrivia.app.R

class RewardView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : FrameLayout(
    context,
    attrs
) {

    /**
     * Inflates into this view itself, so the findViewById calls in bindReward find the card's own
     * children.
     */
    init {
        inflate(context, R.layout.journey_reward_card, this)
    }

    override fun isInEditMode(): Boolean {
        return true
    }

    fun bindReward(
        reward: Rewards,
        position: Int,
        isActive: Boolean,
        isCompleted: Boolean,
        isFirst: Boolean,
        isLast: Boolean,
        listener: RewardActionListener?
    ) {
        // The connector views are passed along with the position and flags; drawTimelineConnectors
        // decides how they look.
        val progressTop = findViewById<View>(R.id.reward_step_progress_top)
        val progressBottom = findViewById<View>(R.id.reward_step_progress_bottom)
        RegexUtil.drawTimelineConnectors(getContext(), position, isActive, isCompleted, isFirst, isLast, progressTop, progressBottom)
        // Each view set in the completed branch is also set in the other branch, so binding again
        // with a different state leaves no visible share button or card click from before.
        if (isCompleted) {
            (findViewById<View>(
                R.id.reward_box_img
            ) as AppImageView).setImageDrawable(
                DrawableUtils.getDrawable(
                    getContext(),
                    R.drawable.img_reward_box_open
                )
            )
            val type = reward.type
            // A null or blank type hides the voucher row; otherwise the lowercased type is placed
            // into the voucher string, and the result is title-cased.
            if (!type.isNullOrBlank()) {
                (findViewById<View>(R.id.voucher_group) as LinearLayout).visibility =
                    View.VISIBLE
                (findViewById<View>(R.id.txt_voucher) as TextView).text =
                    resources.getString(
                        com.obvaria.app.kilatrewrite.R.string.go_pay_journey_reward_voucher_info,
                        type.toLowerCase()
                    ).toTitleCase()
            } else {
                (findViewById<View>(R.id.voucher_group) as LinearLayout).visibility = View.GONE
            }
            (findViewById<View>(
                R.id.root_view_reward
            ) as BaseCardView2).setOnClickListener(
                RewardDeepLinkClickListener(
                    listener,
                    reward
                )
            )
            (findViewById<View>(R.id.reward_share_btn) as View).visibility = View.VISIBLE
            (findViewById<View>(R.id.reward_share_btn) as View).setOnClickListener(
                RewardShareClickListener(
                    listener,
                    reward
                )
            )
        } else {
            (findViewById<View>(
                R.id.reward_box_img
            ) as AppImageView).setImageDrawable(
                DrawableUtils.getDrawable(
                    getContext(),
                    R.drawable.img_reward_box_close
                )
            )
            (findViewById<View>(R.id.voucher_group) as LinearLayout).visibility = View.GONE
            (findViewById<View>(R.id.reward_share_btn) as View).visibility = View.GONE
            (findViewById<View>(R.id.root_view_reward) as BaseCardView2).setOnClickListener(null)
        }
        // Grey only when active and not completed; e.g. a step that is completed and active keeps
        // full colour, and so does an inactive incomplete step.
        if (!isCompleted && isActive) {
            ImageLoader.applyGrayScale(findViewById<View>(R.id.reward_box_img) as AppImageView, true)
        } else {
            ImageLoader.applyGrayScale(findViewById<View>(R.id.reward_box_img) as AppImageView, false)
        }
        (findViewById<View>(R.id.reward_goal_txt) as TextView).text =
            reward.rewardLabel ?: ""
    }

    /**
     * Sends the reward type, or an empty string when it is null, and does nothing when there is no
     * listener.
     */
    internal class RewardShareClickListener(
        private val listener: RewardActionListener?,
        private val rewards: Rewards
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            listener?.onShareClick(this.rewards.type ?: "")
        }
    }

    /**
     * Sends the reward deep link, or an empty string when it is null, and does nothing when there
     * is no listener.
     */
    internal class RewardDeepLinkClickListener(
        private val listener: RewardActionListener?,
        private val rewards: Rewards
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            listener?.onDeepLinkClick(this.rewards.rewardDeepLink ?: "")
        }
    }

    /**
     * Receives card taps; they only reach it for completed rewards, because the other state
     * removes the card click and hides the share button.
     */
    interface RewardActionListener {
        fun onDeepLinkClick(rewardDeepLink: String)
        fun onShareClick(type: String)
    }
}
