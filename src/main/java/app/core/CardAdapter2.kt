/*
 * Builds card view holders from a numeric card type, sizes each card's images before binding, and
 * forwards taps as UserAction values. createViewHolder picks a holder for each HomeCardType and
 * gives it callbacks that turn item taps or see-all taps into actions. bindViewHolder and
 * bindViewHolderWithWidth first write resized image sizes into the card content through
 * applyCardWidth, then bind the wrapped holder. Every action goes through the mutable
 * actionHandler, which ActionEmitterSubscriber can replace so that actions reach an rx Emitter.
 */
package app.core


import rx.Single
import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.obvaria.app.authui.profile.session.ActiveSessionsActivity
import com.obvaria.food.ui.components.card.HomeCardType
import com.obrivia.app.R
import rx.Emitter
import rx.functions.Action1

/**
 * The default handler is a no-op, so actions raised before a handler is installed are dropped. It
 * is a var so that ActionEmitterSubscriber can swap it later.
 */
class CardAdapter2(private var actionHandler: (UserAction) -> Unit = {}) {

  // Grouped card types get a per-item callback and a see-all callback, while single cards get
  // invokeSingleActionDeepLink. A viewType that matches no branch gets a
  // PaymentSummary.SpaceHolder instead of throwing.
  fun createViewHolder(parent: ViewGroup, viewType: Int): ShuffleCardViewHolder3 {
    val holder = when (viewType) {
      HomeCardType.GROUPED_BANNER_CARD_V1.type ->
          ImageCarouselWithDescriptionHolder(parent, ::invokeDeepLink, ::invokeSeeAllDeepLink)
      HomeCardType.GROUPED_GRID_CARD_V1.type ->
          ImageGridWithTextHolder(parent, ::invokeDeepLink)
      HomeCardType.GROUPED_CAROUSEL_CARD_V1.type ->
          ImageCarouselHolder(parent, ::invokeDeepLink, ::invokeSeeAllDeepLink)
      HomeCardType.GROUPED_LIST_CARD_V1.type ->
          ImageListCardViewHolder(parent, ::invokeDeepLink, ::invokeSeeAllDeepLink)
      HomeCardType.TEXT_CARD_V1.type ->
          ProductCardViewHolder(parent, ::invokeSingleActionDeepLink)
      HomeCardType.IMAGE_CARD_V1.type ->
          ShuffleCardViewHolder(parent, ::invokeSingleActionDeepLink)
      HomeCardType.FULL_IMAGE_CARD_V1.type ->
          FullImageCard(parent, ::invokeSingleActionDeepLink)
      HomeCardType.FULL_IMAGE_DESCRIPTION_CARD_V1.type ->
          FullImageDescriptionCard(parent, ::invokeSingleActionDeepLink)
      HomeCardType.ARTICLE_CARD_V1.type ->
          ProductCardList.ProductCardHolder(parent, ::invokeSingleActionDeepLink)
      HomeCardType.GROUP_IMAGE_CARD_V1.type ->
          ImageCarouselWithInfoVH(parent, ::invokeDeepLink, ::invokeSeeAllDeepLink)
      HomeCardType.GROUP_IMAGE_TEXT_CARD_V1.type ->
          ImageCarouselWithTextHolder(parent, ::invokeDeepLink, ::invokeSeeAllDeepLink)
      HomeCardType.GROUP_IMAGE_DESCRIPTION_CARD_V1.type ->
          ImageCarouselCardHolder(parent, ::invokeDeepLink, ::invokeSeeAllDeepLink)
      HomeCardType.GROUP_IMAGE_TEXT_INFO_CARD_V1.type ->
          ImageCarouselWithImageInfoHolder(parent, ::invokeDeepLink, ::invokeSeeAllDeepLink)
      HomeCardType.ARTICLE_CARD_V2.type ->
          ActiveSessionsActivity.CardViewHolder(parent, ::invokeSingleActionDeepLink)
      HomeCardType.RATING_CARD_V1.type ->
          RatingCard(parent, ::invokeSingleActionDeepLink)
      HomeCardType.GROUPED_CAROUSEL_CARD_V3.type ->
          CarouselCardV3Holder(parent, ::invokeDeepLink, ::invokeSeeAllDeepLink)
      HomeCardType.GROUPED_LIST_CARD_V2.type ->
          GroupedListCardV2(parent, ::invokeDeepLink, ::invokeSeeAllDeepLink)
      else -> PaymentSummary.SpaceHolder(parent.context)
    }
    // The chosen holder is wrapped with its itemView, and binding later reaches it through
    // shuffleCard.
    return ShuffleCardViewHolder3(holder, holder.itemView)
  }

  private fun invokeSeeAllDeepLink(card: ProductCard, cardPosition: Int) {
    val deepLink = card.content.seeAllDeepLink
    // A see-all link that is empty or only whitespace raises no action.
    if (deepLink.isBlank().not()) {
      actionHandler(UserActions.ActionSeeAllTriggered(deepLink, card, cardPosition))
    }
  }

  private fun invokeDeepLink(card: ProductCard, cardPosition: Int, itemPosition: Int) {
    // A click is emitted only when RegexUtil.itemDeepLink returns a non-blank string for that
    // item. The action carries the card and positions, not the link itself.
    if (RegexUtil.itemDeepLink(card, itemPosition).isBlank().not()) {
      actionHandler(UserActions.ActionClicked(card, cardPosition, itemPosition))
    }
  }

  private fun invokeSingleActionDeepLink(card: ProductCard, cardPosition: Int) {
    // Single-action cards have one target, so the item position is always 0 and no link check is
    // made.
    actionHandler(UserActions.ActionClicked(card, cardPosition, 0))
  }

  fun bindViewHolder(holder: ShuffleCardViewHolder3, cardPosition: Int, totalCards: Int, card: ProductCard) {
    // Resizing mutates the card content, so it runs before bind, using the item view's window
    // width.
    applyCardWidth(card, holder.itemView.windowWidth)
    // Cards of service type 5 (GoFood itself) are the only ones that hide the product logo.
    holder.shuffleCard.bind(card, cardPosition, productLogoVisible = card.serviceType != 5)
    // Only the last card hides its divider. For example, with totalCards 5 that is cardPosition 4.
    if (cardPosition == totalCards - 1) {
      holder.shuffleCard.itemView.findViewById<View>(R.id.divider)?.hide()
    }
  }

  // A null width falls back to the window width. The divider is always hidden here, whatever the
  // position.
  fun bindViewHolderWithWidth(holder: ShuffleCardViewHolder3, card: ProductCard, width: Int?) {
    applyCardWidth(card, width ?: holder.itemView.windowWidth)
    holder.shuffleCard.bind(card, index = -99, productLogoVisible = true)
    holder.shuffleCard.itemView.findViewById<View>(R.id.divider)?.hide()
  }

  private fun applyCardWidth(card: ProductCard, width: Int) {
    when (card.cardType) {
      HomeCardType.GROUPED_BANNER_CARD_V1.type -> {
        val group = card.content
        for (action in group.actions) {
          // The banner uses 80% of the width at a 2:1 ratio. For example, a width of 1080 gives
          // 864 by 432.
          action.resizedImageWidth = (width * 0.8f).toInt()
          action.resizedImageHeight = action.resizedImageWidth / 2
        }
      }
      HomeCardType.GROUPED_GRID_CARD_V1.type -> {
        val group = card.content
        for (action in group.actions) {
          // The grid uses a fixed square of 88dp whatever the width. The dp value is converted
          // with the system display metrics, so at density 2.0 it is 176 px.
          action.resizedImageWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88f, Resources.getSystem().displayMetrics).toInt()
          action.resizedImageHeight = action.resizedImageWidth
        }
      }
      HomeCardType.GROUPED_CAROUSEL_CARD_V1.type -> {
        val group = card.content
        for (action in group.actions) {
          action.resizedImageWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140f, Resources.getSystem().displayMetrics).toInt()
          action.resizedImageHeight = action.resizedImageWidth
        }
      }
      HomeCardType.GROUPED_LIST_CARD_V1.type -> {
        val group = card.content
        for (action in group.actions) {
          action.resizedImageWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, Resources.getSystem().displayMetrics).toInt()
          // Height keeps the source aspect ratio. With density 2.0 the width is 160, and a 400x300
          // image gives 300*160/400 = 120. When imageWidth is 0, the height is left as it was.
          if (action.imageWidth > 0) action.resizedImageHeight = action.imageHeight * action.resizedImageWidth / action.imageWidth
        }
      }
      HomeCardType.IMAGE_CARD_V1.type -> {
        val imageCard = card.content
        // Both source dimensions must be positive, or the sizes are left untouched and the
        // division by imageWidth is skipped.
        if (imageCard.imageWidth > 0 && imageCard.imageHeight > 0) {
          imageCard.resizedImageWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140f, Resources.getSystem().displayMetrics).toInt()
          imageCard.resizedImageHeight = imageCard.imageHeight * imageCard.resizedImageWidth / imageCard.imageWidth
        }
      }
      HomeCardType.FULL_IMAGE_CARD_V1.type -> fitImageToWidth(card, width)
      HomeCardType.FULL_IMAGE_DESCRIPTION_CARD_V1.type -> fitImageToWidth(card, width)
      HomeCardType.ARTICLE_CARD_V1.type -> fitImageToWidth(card, width)
      HomeCardType.GROUP_IMAGE_CARD_V1.type -> fitGroupItemImages(card)
      HomeCardType.GROUP_IMAGE_TEXT_CARD_V1.type -> fitGroupItemImages(card)
      HomeCardType.GROUP_IMAGE_TEXT_INFO_CARD_V1.type -> fitGroupItemImages(card)
      HomeCardType.GROUP_IMAGE_DESCRIPTION_CARD_V1.type -> fitGroupItemImages(card)
      // Card types not listed here, such as TEXT_CARD_V1 and RATING_CARD_V1, keep their existing
      // sizes.
      HomeCardType.ARTICLE_CARD_V2.type -> fitImageToWidth(card, width)
    }
  }

  private fun fitImageToWidth(card: ProductCard, width: Int) {
    val provider = card.content
    if (provider.imageWidth > 0 && provider.imageHeight > 0) {
      // The image width is the given width minus 32dp. At density 3.0 a width of 1080 gives 1080 -
      // 96 = 984, and a 1000x500 image then gets height 500*984/1000 = 492, because integer
      // division truncates.
      provider.resizedImageWidth = width - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, Resources.getSystem().displayMetrics).toInt()
      provider.resizedImageHeight = provider.imageHeight * provider.resizedImageWidth / provider.imageWidth
    }
  }

  private fun fitGroupItemImages(card: ProductCard) {
    val group = card.content
    for (action in group.actions) {
      if (action.imageWidth > 0 && action.imageHeight > 0) {
        // Each group item with positive dimensions gets a fixed 143dp width, and its height is
        // scaled from its own aspect ratio.
        action.resizedImageWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 143f, Resources.getSystem().displayMetrics).toInt()
        action.resizedImageHeight = action.imageHeight * action.resizedImageWidth / action.imageWidth
      }
    }
  }

  // Routes every user action of the adapter into the given emitter.
  class ActionEmitterSubscriber<T>(private val adapter: CardAdapter2) : Action1<T> {
    /**
     * Installing a handler replaces any earlier one, so only the most recently received emitter
     * gets actions. The cast is not checked, and t is used as an Emitter of UserAction whatever T
     * is.
     */
    override fun call(t: T) {
      @Suppress("UNCHECKED_CAST")
      val emitter = t as Emitter<UserAction>
      adapter.actionHandler = { action ->
        emitter.onNext(action)
      }
    }
  }
}
