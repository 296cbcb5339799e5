/*
 * Turns intents from a recipient-sharing screen into a replayed view state and a separate stream
 * of one-shot effects. Each intent is mapped to a RecipientAction and turned into results by the
 * injected actions transformer. InternalShareReducer then folds those results into state, starting
 * from a loading state with an empty contact list. After each result reaches the reducer,
 * provisionEffect may push an effect to effectsSubject. The nested ThemeCatalog stands apart from
 * that pipeline and builds theme lists, with one entry gated by a remote config flag.
 */
package app.core

import com.obvaria.app.kilatrewrite.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.IOException

/**
 * Only viewState uses schedulers, and states reach its subscribers through
 * observeOn(schedulers.ui()).
 */
internal class InternalShareFeature(
  private val processors: RecipientTransformers,
  val schedulers: SchedulerProvider
) {
    /**
     * Every intent pushed here runs through actionFromIntent and the rest of the viewState chain;
     * as a PublishSubject it keeps no history of earlier intents.
     */
    val intentsSubject: PublishSubject<InternalShareIntent> = PublishSubject.create()
    /**
     * Effects are not replayed, so an effect emitted while nothing observes this subject is lost,
     * unlike the latest viewState.
     */
    val effectsSubject: PublishSubject<InternalShareViewEffect> = PublishSubject.create()

    // Replays the latest state; autoConnect(0) connects right away so results are reduced without subscribers
    val viewState: Observable<InternalShareViewState> = intentsSubject
            .map(::actionFromIntent)
            .compose(processors.actionsTransformer)
            .doAfterNext(::provisionEffect)
            .scan(
                    InternalShareViewState(
                            true,
                            emptyList<ContactViewModel>(),
                            null,
                            null
                    ),
                    InternalShareReducer
            )
            .distinctUntilChanged()
            .replay(1)
            .autoConnect(0)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    /**
     * The when has no else branch, so every InternalShareIntent subtype must be mapped here for
     * the code to compile; only the recipient's id and the search query are carried into the
     * actions.
     */
    private fun actionFromIntent(intent: InternalShareIntent): RecipientAction {
        return when (intent) {
            InternalShareIntent.Initial -> RecipientAction.Init
            is InternalShareIntent.ConverseWithRecipient -> {
                RecipientAction.OptionalRecipient(intent.recipient.id)
            }
            InternalShareIntent.Dismiss -> RecipientAction.Select
            InternalShareIntent.Open -> RecipientAction.Complete
            is InternalShareIntent.SearchRecipients -> RecipientAction.Filter(intent.query)
            is InternalShareIntent.Close -> RecipientAction.Cancel
        }
    }

    /**
     * Called through doAfterNext, so each result has already gone through scan and the reducer
     * when this runs. Only an Init error from an IOException or SecurityException, a Found
     * conversation, Selected or Cancelled produces an effect. Filter errors, other Init errors and
     * every other result yield null and push nothing.
     */
    private fun provisionEffect(result: InternalShareResult) {
        val effect: InternalShareViewEffect? = when (result) {
            is InternalShareResult.Init.Error -> when (result.error) {
                is IOException -> InternalShareViewEffect.NoNetwork
                is SecurityException -> InternalShareViewEffect.ContactPermission
                else -> null
            }
            is InternalShareResult.InitConversationResult.Found -> InternalShareViewEffect.OpenChat(result.conversation)
            is InternalShareResult.Selected -> InternalShareViewEffect.OpenCreateGroup
            is InternalShareResult.Cancelled -> InternalShareViewEffect.Close
            else -> null
        }
        if (effect != null) {
            effectsSubject.onNext(effect)
        }
    }

    /**
     * Holds fixed ThemeData and ThemeStyle values that are tied together only by matching theme id
     * strings; getThemes rebuilds its ordered list from remote config on each call.
     */
    internal class ThemeCatalog(val goPayRemoteConfigService: GoPayNavigation) {
        /**
         * Taxi, meal, ramadan, love and thanks share the same header, overlay and mask values and
         * differ in colors, background, animation and emoji.
         */
        private val taxi = ThemeData(
                "THEME_TAXI",  // themeId
                "go_pay_taxi_illustration.json",  // animationAssetName
                com.obvaria.asphalt.R.color.asphalt_blue_40,  // categoryTextColor
                com.obvaria.asphalt.R.color.asphalt_blue_60,  // currencyTextColor
                null,  // textColor (default)
                2131232082,  // backgroundDrawable
                null,  // decorationDrawable (default)
                2131232832,  // headerDrawable
                null,  // partiallyVisibleStraightEdgeDrawable (default)
                null,  // partiallyVisibleDrawable (default)
                2131232399,  // overlayDrawable
                "\uD83D\uDE95",  // templateEmoji
                0x350  // defaults mask
        )
        private val meal = ThemeData(
                "THEME_MEAL",  // themeId
                "go_pay_meal_illustration.json",  // animationAssetName
                com.obvaria.asphalt.R.color.asphalt_red_40,  // categoryTextColor
                com.obvaria.app.initgps.R.color.asphalt_red_60,  // currencyTextColor
                null,  // textColor (default)
                2131232080,  // backgroundDrawable
                null,  // decorationDrawable (default)
                2131232832,  // headerDrawable
                null,  // partiallyVisibleStraightEdgeDrawable (default)
                null,  // partiallyVisibleDrawable (default)
                2131232399,  // overlayDrawable
                "\uD83C\uDF54",  // templateEmoji
                0x350  // defaults mask
        )
        /**
         * Classic alone sets textColor, a decoration and both partially visible drawables. It
         * leaves category color, currency color and overlay at their defaults and has its own
         * header and mask.
         */
        private val classic = ThemeData(
                "THEME_CLASSIC",  // themeId
                "go_pay_classic_illustration.json",  // animationAssetName
                null,  // categoryTextColor (default)
                null,  // currencyTextColor (default)
                com.obvaria.asphalt.R.color.asphalt_text_body_default,  // textColor
                2131232078,  // backgroundDrawable
                2131232103,  // decorationDrawable
                2131232030,  // headerDrawable
                R.drawable.go_pay_partially_visible_white_drawable_with_rounded_corner_right_edge_straight,  // partiallyVisibleStraightEdgeDrawable
                R.drawable.go_pay_partially_visible_white_drawable_with_rounded_corner,  // partiallyVisibleDrawable
                0,  // overlayDrawable (default)
                "\uD83D\uDCB0",  // templateEmoji
                0x40c  // defaults mask
        )
        private val ramadan = ThemeData(
                "THEME_RAMADAN",  // themeId
                "go_pay_ramadhan_illustration.json",  // animationAssetName
                com.obvaria.asphalt.R.color.asphalt_orange_40,  // categoryTextColor
                com.obvaria.asphalt.R.color.asphalt_orange_60,  // currencyTextColor
                null,  // textColor (default)
                2131232081,  // backgroundDrawable
                null,  // decorationDrawable (default)
                2131232832,  // headerDrawable
                null,  // partiallyVisibleStraightEdgeDrawable (default)
                null,  // partiallyVisibleDrawable (default)
                2131232399,  // overlayDrawable
                "\uD83D\uDD4C",  // templateEmoji
                0x350  // defaults mask
        )
        private val love = ThemeData(
                "THEME_LOVE",  // themeId
                "go_pay_love_illustration.json",  // animationAssetName
                com.obvaria.asphalt.R.color.asphalt_red_40,  // categoryTextColor
                com.obvaria.app.initgps.R.color.asphalt_red_60,  // currencyTextColor
                null,  // textColor (default)
                2131232079,  // backgroundDrawable
                null,  // decorationDrawable (default)
                2131232832,  // headerDrawable
                null,  // partiallyVisibleStraightEdgeDrawable (default)
                null,  // partiallyVisibleDrawable (default)
                2131232399,  // overlayDrawable
                "\u2764",  // templateEmoji
                0x350  // defaults mask
        )
        private val thanks = ThemeData(
                "THEME_THANKS",  // themeId
                "go_pay_thank_you_illustration.json",  // animationAssetName
                com.obvaria.asphalt.R.color.asphalt_blue_40,  // categoryTextColor
                com.obvaria.asphalt.R.color.asphalt_blue_60,  // currencyTextColor
                null,  // textColor (default)
                2131232083,  // backgroundDrawable
                null,  // decorationDrawable (default)
                2131232832,  // headerDrawable
                null,  // partiallyVisibleStraightEdgeDrawable (default)
                null,  // partiallyVisibleDrawable (default)
                2131232399,  // overlayDrawable
                "\uD83D\uDC4D",  // templateEmoji
                0x350  // defaults mask
        )

        /**
         * With the flag off the list is taxi, meal, classic, love, thanks. With it on, ramadan
         * lands at index 3, and love and thanks move from 3 and 4 to 4 and 5.
         */
        fun getThemes(): List<ThemeData> {
            val list = mutableListOf(taxi, meal, classic)
            // Ramadan is added only when this flag reads true, and only at this point, which
            // places it right after classic.
            if (goPayRemoteConfigService.remoteConfigService.provider.getBoolean("feature_pay_p2p_ramadan_theme", false)) list.add(ramadan)
            list.add(love)
            list.add(thanks)
            return list
        }

        /**
         * Returns null for a null or out-of-range position rather than throwing; it returns the
         * theme's template emoji.
         */
        fun getEmojiAt(pos: Int?): String? {
            // The list is rebuilt here, so the same position can change meaning. Position 3 gives
            // love's emoji with the flag off and ramadan's with it on, while position 5 yields
            // null with the flag off.
            val themes = getThemes()
            return if (pos != null && pos in themes.indices) {
                themes[pos].themeEmojiUnicode
            } else null
        }

        /**
         * This fixed list puts ramadan last, unlike getThemes. Classic is still at index 2 here
         * and in both variants of getThemes, so the result 2 is a valid position there; moving
         * classic in only one of the lists breaks that.
         */
        fun indexOfClassic(): Int {
            return listOf(taxi, meal, classic, love, thanks, ramadan).indexOfFirst { theme -> theme.themeId == "THEME_CLASSIC" }
        }

        /**
         * The taxi, meal, ramadan, love and thanks styles set a white title color, while classic
         * sets category and currency text colors instead; meal and love share the same slider
         * handle and indicator values.
         */
        val taxiVal = ThemeStyle(
                "THEME_TAXI",
                R.string.go_pay_p2p_theming_taxi,
                sliderBackgroundDrawable = 2131232375,
                titleTextColor = com.obvaria.app.initgps.R.color.asphalt_white,
                sliderHandleDrawable = 2131231732,
                indicatorColor = 2131100137
        )

        val mealVal = ThemeStyle(
                "THEME_MEAL",
                R.string.go_pay_p2p_theming_meal,
                sliderBackgroundDrawable = 2131232373,
                titleTextColor = com.obvaria.app.initgps.R.color.asphalt_white,
                sliderHandleDrawable = 2131231730,
                indicatorColor = 2131100135
        )

        /**
         * Classic reuses taxi's slider handle and uses white as its indicator color.
         */
        val classicVal = ThemeStyle(
                "THEME_CLASSIC",
                R.string.go_pay_p2p_theming_classic,
                categoryTextColor = com.obvaria.asphalt.R.color.asphalt_text_body_default,
                currencyTextColor = 2131100139,
                sliderBackgroundDrawable = 2131232371,
                sliderHandleDrawable = 2131231732,
                indicatorColor = com.obvaria.app.initgps.R.color.asphalt_white
        )
        /**
         * Ramadan is the only style that sets sliderStatus.
         */
        val ramadanVal = ThemeStyle(
                "THEME_RAMADAN",
                R.string.go_pay_p2p_theming_ramadhan,
                sliderBackgroundDrawable = 2131232374,
                sliderStatus = R.string.go_pay_p2p_theming_slider_status_label,
                titleTextColor = com.obvaria.app.initgps.R.color.asphalt_white,
                sliderHandleDrawable = 2131231731,
                indicatorColor = 2131100136
        )
        val loveVal = ThemeStyle(
                "THEME_LOVE",
                R.string.go_pay_p2p_theming_love,
                sliderBackgroundDrawable = 2131232372,
                titleTextColor = com.obvaria.app.initgps.R.color.asphalt_white,
                sliderHandleDrawable = 2131231730,
                indicatorColor = 2131100135
        )
        val thanksVal = ThemeStyle(
                "THEME_THANKS",
                R.string.go_pay_p2p_theming_thanks,
                sliderBackgroundDrawable = 2131232376,
                titleTextColor = com.obvaria.app.initgps.R.color.asphalt_white,
                sliderHandleDrawable = 2131231733,
                indicatorColor = 2131100138
        )

    }
}
