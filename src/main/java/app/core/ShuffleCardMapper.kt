/*
 * Turns generic shuffle CardResponse objects from the network into card models for the UI. Each
 * converter re-reads the generic response as a specific response type by writing it to JSON with
 * Gson and parsing it back. It then builds view models from the nested content. The restaurant,
 * pill collection and categories converters return the shared InvalidCard instance when a required
 * field is empty. Supported card types are found by matching an integer against cached enum value
 * arrays. The companion converters are @JvmStatic so Java callers can use them without an
 * instance, and the instance method toHomeCard delegates to the companion helpers.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.food.network.response.shuffle.ActionResponse
import com.obvaria.food.network.response.shuffle.CardResponse
import com.obvaria.food.network.response.shuffle.CategoriesCardResponse
import com.obvaria.food.network.response.shuffle.HomeCardResponse
import com.obvaria.food.network.response.shuffle.HomeContentResponse
import com.obvaria.food.network.response.shuffle.ImageBannerCardResponse
import com.obvaria.food.network.response.shuffle.PillCollectionsCardResponse
import com.obvaria.food.network.response.shuffle.RestaurantCardResponse
import com.obvaria.food.ui.components.card.HomeCardType
import com.obvaria.food.ui.components.shuffle.ShuffleCard
import com.obvaria.foodcomponent.OperationalStatus
import com.google.gson.Gson
import javax.inject.Inject

class ShuffleCardMapper @Inject constructor(val cartService: CartService) {

    /**
     * values() builds a new array on each call, so the lazy delegate keeps a single copy for
     * repeated lookups.
     */
    val homeCardTypes: Array<HomeCardType> by lazy {
        HomeCardType.values()
    }

    private val foodCardTypes: Array<ShuffleCard> by lazy {
        ShuffleCard.values()
    }

    /**
     * Matches the integer against both enums and stops at the first hit, checking HomeCardType
     * first. For example, a type found only in ShuffleCard still returns true.
     */
    fun isCardTypeSupported(type: Int): Boolean {
        return homeCardTypes.asSequence()
                .any { it.type == type } || foodCardTypes.asSequence()
                .any { it.type == type }
    }

    fun containsDishListType(type: Int): Boolean {
        return foodCardTypes.asSequence()
                .any { ShuffleCard.DISH_LIST_CARD.type == type }
    }

    /**
     * The Gson round trip copies only the JSON fields that HomeCardResponse declares. A new Gson
     * instance is created for each conversion.
     */
    fun toHomeCard(card: CardResponse): ProductCard {
        val homeCardResponse = Gson().fromJson(Gson().toJson(card), HomeCardResponse::class.java)
        return toHomeCardModel(homeCardResponse)
    }

    companion object {

        @JvmStatic
        fun toRestaurantCard(response: CardResponse): ShuffleCardItem {
            val restaurantCardResponse = Gson().fromJson(Gson().toJson(response), RestaurantCardResponse::class.java)
            val content = restaurantCardResponse.content
            // Cuisine texts are joined with a comma and a space, so ["Pizza", "Pasta"] gives
            // "Pizza, Pasta" and an empty list gives "".
            val cuisineText = content.cuisines.joinToString(", ") { it.text }
            // The arguments are positional, so their order must match the RestaurantCardViewModel
            // constructor. The ETA text is wrapped in parentheses only when it is not blank, so
            // "25 min" becomes "(25 min)" and a blank text passes through unchanged.
            val restaurantCardViewModel = RestaurantCardViewModel(
                    content.title,
                    cuisineText,
                    content.imageUrl,
                    content.badgeUrl,
                    content.id,
                    AvgSpendLevelViewModel(
                            content.avgSpendLevel.imageUrl
                    ),
                    RegexUtil.iconifiedTextRow(
                            content.rating.imageUrl,
                            content.rating.text,
                            content.rating.color,
                            content.rating.actionUrl
                    ),
                    RegexUtil.iconifiedTextRow(
                            content.deliveryStatus.eta.imageUrl,
                            if (content.deliveryStatus.eta.text.isNotBlank()) {
                                "(${content.deliveryStatus.eta.text})"
                            } else content.deliveryStatus.eta.text,
                            content.deliveryStatus.eta.color,
                            content.deliveryStatus.eta.actionUrl,
                            "#6d6d6d",
                            false
                    ),
                    RegexUtil.iconifiedTextRow(
                            content.tagLine.imageUrl,
                            content.tagLine.text,
                            content.tagLine.color,
                            content.tagLine.actionUrl,
                            "#4366d8",
                            true
                    ),
                    DistanceViewModel(
                            content.deliveryStatus.distance,
                            content.deliveryStatus.unit,
                            content.deliveryStatus.deliverable
                    ),
                    OperationalStatus.Factory.create(
                            content.openStatus.code,
                            content.openStatus.text,
                            content.openStatus.note,
                            false
                    )
            )

            val restaurantCard = ShuffleCardItem.RestaurantCard(restaurantCardViewModel)
            // A restaurant without an id cannot be used as a card, so an empty id yields
            // InvalidCard.
            return if (restaurantCard.model.restaurantId.isNotEmpty()) {
                restaurantCard
            } else {
                ShuffleCardItem.InvalidCard.instance
            }
        }

        /** The banner opens the first action's deep link; without actions it opens nothing. */
        private fun toImageBannerCard(content: com.obvaria.food.network.response.shuffle.ImageBannerContentResponse) =
            ShuffleCardItem.ImageBannerCard(ImageBannerCardViewModel(content.imageUrl, content.badgeUrl,
                content.imageWidth, content.imageHeight, content.actions?.firstOrNull()?.deepLink.orEmpty()))

        /**
         * This private overload shares its name with the public one and is chosen by its content
         * parameter type.
         */
        private fun toPillCollectionsCard(content: com.obvaria.food.network.response.shuffle.PillCollectionsContentResponse) =
            ShuffleCardItem.PillCollectionsCard(PillCollectionsCard(content.title, content.terms))

        /**
         * Each category keeps only its code, name and image URL. An empty list here produces an
         * empty model, which the public converter rejects.
         */
        private fun toCategoriesCard(content: com.obvaria.food.network.response.shuffle.CategoriesContentResponse) =
            ShuffleCardItem.CategoriesCard(CategoriesCardViewModel(content.title,
                content.categories.map { CategoryCardViewModel(it.code, it.name, it.imageUrl) }))

        /**
         * Unlike the other public converters, this one has no validity check and never returns
         * InvalidCard.
         */
        @JvmStatic
        fun toImageBannerCard(response: CardResponse): ShuffleCardItem.ImageBannerCard {
            val imageBannerCardResponse = Gson().fromJson(Gson().toJson(response), ImageBannerCardResponse::class.java)
            val content = imageBannerCardResponse.content
            return toImageBannerCard(content)
        }

        @JvmStatic
        fun toPillCollectionsCard(response: CardResponse): ShuffleCardItem {
            val pillCollectionsCardResponse = Gson().fromJson(Gson().toJson(response), PillCollectionsCardResponse::class.java)
            val content = pillCollectionsCardResponse.content
            val pillCollectionsCard = toPillCollectionsCard(content)
            // A pill collection with no terms is replaced by InvalidCard.
            return if (pillCollectionsCard.model.terms.isNotEmpty()) {
                pillCollectionsCard
            } else {
                ShuffleCardItem.InvalidCard.instance
            }
        }

        @JvmStatic
        fun toCategoriesCard(response: CardResponse): ShuffleCardItem {
            val categoriesCardResponse = Gson().fromJson(Gson().toJson(response), CategoriesCardResponse::class.java)
            val content = categoriesCardResponse.content
            val categoriesCard = toCategoriesCard(content)
            // A categories card with no categories is replaced by InvalidCard.
            return if (categoriesCard.model.categories.isNotEmpty()) {
                categoriesCard
            } else {
                ShuffleCardItem.InvalidCard.instance
            }
        }

        /**
         * Null fields get fallbacks here: a missing priority becomes 0.0f, and missing segments or
         * logo URL become empty values. The inline comments name each positional argument.
         */
        private fun toHomeCardModel(response: HomeCardResponse): ProductCard {
            return ProductCard(
                    /* cardId = */ response.cardId,
                    /* type = */ response.cardType,
                    /* startTime = */ response.startTime,
                    /* endTime = */ response.endTime,
                    /* priority = */ response.priority?.toFloat() ?: 0.0f,
                    /* source = */ response.source,
                    /* hideOnUse = */ response.hideOnUse,
                    /* hideOnUseForSeconds = */ response.hideOnUseForSeconds,
                    /* serviceType = */ response.serviceType,
                    /* cardTemplate = */ response.cardTemplate,
                    /* serviceAreaId = */ response.serviceAreaId,
                    /* content = */ toHomeContent(response.content),
                    /* segments = */ response.segments.orEmpty(),
                    /* goFoodLogoUrl = */ response.goLogoUrl.orEmpty(), 0)
        }

        /**
         * A missing image width or height becomes 0, and each converted pair is passed in two
         * argument positions. Every action is mapped through toHomeCardAction in list order.
         */
        private fun toHomeContent(response: HomeContentResponse): ContentSection {
            return ContentSection(
                    response.title,
                    response.subTitle,
                    response.description,
                    response.subDescription,
                    response.imageUrl,
                    response.imageWidth?.toInt() ?: 0,
                    response.imageHeight?.toInt() ?: 0,
                    response.seeAllDeepLink,
                    response.action.map { toHomeCardAction(it) },
                    response.scrollInterval,
                    response.imageWidth?.toInt() ?: 0,
                    response.imageHeight?.toInt() ?: 0,
                    "",
                    "",
                    0)
        }

        /**
         * Missing image sizes and maxRating become 0. The left, right and bottom info rows are
         * each built from an icon URL and text pair.
         */
        private fun toHomeCardAction(response: ActionResponse): CardAction {
            return CardAction(
                    response.title,
                    response.imageUrl,
                    response.imageIconUrl,
                    response.imageWidth?.toInt() ?: 0,
                    response.imageHeight?.toInt() ?: 0,
                    response.imageInfo,
                    response.subDescription,
                    response.subDescriptionIconUrl,
                    response.strikeSubDescription,
                    response.description,
                    response.deepLink,
                    response.deepLinkDescription,
                    response.rating,
                    response.maxRating?.toInt() ?: 0,
                    response.badgeIconUrl,
                    response.topBadgeUrl,
                    response.bottomBadgeUrl,
                    response.imageWidth?.toInt() ?: 0,
                    response.imageHeight?.toInt() ?: 0,
                    RegexUtil.iconifiedTextRow(
                            response.leftInfoIconUrl,
                            response.leftInfoText),
                    RegexUtil.iconifiedTextRow(
                            response.rightInfoIconUrl,
                            response.rightInfoText),
                    RegexUtil.iconifiedTextRow(
                            response.bottomInfoIconUrl,
                            response.bottomInfoText),
                    0)
        }
    }
}
