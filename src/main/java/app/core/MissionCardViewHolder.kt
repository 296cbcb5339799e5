/*
 * Maps a card's content onto MissionCardData and binds it to the mission card view. Title, reward
 * and additional info are parsed from HTML with RegexUtil.fromHtml, and null fields become empty
 * strings. Both the call-to-action and a tap anywhere on the card call onCardDismissed with the
 * card and its position.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.text.SpannableString
import android.view.View
import com.obvaria.asphalt.shuffle.missioncard.MissionCard
import com.obvaria.asphalt.shuffle.missioncard.MissionCardData
import com.obvaria.shuffle.api.Card
import com.obrivia.app.R

class MissionCardViewHolder(
        itemView: View,
        private val adapterBridge: AdapterBridge
) : BaseCardViewHolder(itemView) {

    private val missionCard: MissionCard = itemView.findViewById(R.id.mission_card)!!

    override fun updateDividerVisibility(card: Card, position: Int) {
        super.updateDividerVisibility(card, position)

        // ctaText is the first action's trimmed description ("  Start " becomes "Start"), or null
        // when there are no actions or that description is blank.
        val data = MissionCardData(
                cardLabel = card.content.sponsor ?: "",
                cardTitle = SpannableString(RegexUtil.fromHtml(card.content.title ?: "")),
                cardReward = SpannableString(RegexUtil.fromHtml(card.content.subTitle ?: "")),
                infoText = card.content.availabilityDescription ?: "",
                infoIcon = 2131232525,
                additionalInfo = SpannableString(RegexUtil.fromHtml(card.content.description ?: "")),
                ctaText = card.content.action?.takeIf { it.isNotEmpty() }?.run {
                    get(0).description?.takeIf { it.isNotBlank() }?.trim()
                },
                imageUrl = card.content.productLogoUrl ?: ""
        )

        missionCard.bindData(data)
        // Both listeners are replaced on every bind so they capture the current card and position.
        missionCard.ctaListener = { adapterBridge.onCardDismissed(card, position) }
        missionCard.setOnClickListener { adapterBridge.onCardDismissed(card, position) }
    }
}
