/*
 * Shows a feed of cards in a RecyclerView, with header views in front of a card adapter and a
 * loading footer after it. loadCards shows the footer, asks the presenter to fetch, and subscribes
 * to the presenter's cardsSubject. Each list that arrives goes to onCardsUpdated, which hides the
 * footer and diffs the new list against the last one off the main thread. It then applies the
 * changes on the main thread, shifted past the headers. Scroll and layout events record the
 * visible range for prefetching, and the card listener callbacks send analytics, remove used cards
 * through the presenter and open deep links.
 */
package app.core

import rx.Subscription

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.util.DiffUtil
import android.support.v7.util.ListUpdateCallback
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.obvaria.app.gohostutils.extensions.MimeType
import com.obvaria.food.ui.components.DeliveryLocationContract
import com.obvaria.shuffle.api.Action
import com.obvaria.shuffle.api.Card
import com.obvaria.shuffle.rv.ShuffleLinearLayoutManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShuffleFeature @Inject constructor(
    private val activity: Activity,
    private val container: ViewGroup,
    val presenter: ShuffleCardPresenter,
    private val tracker: ShuffleCardTracker,
    private val deeplinkHandler: IntentResolver,
    private val headers: ArrayList<View>,
) : JourneyWidget2, RecyclerView.OnScrollListener(), ShuffleCardListener {
    val recyclerView: RecyclerView = RecyclerView(activity)
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Gets this class as its listener, so every card interaction comes back to the overrides
     * below; its list is cleared and refilled in onCardsUpdated.
     */
    private val cardAdapter: CardAdapter3 = CardAdapter3(activity, mutableListOf(), this)
    private val wrapperAdapter: HeaderFooterAdapter<CardAdapter3> = HeaderFooterAdapter(cardAdapter)
    /**
     * The last list handed to the adapter; it is the old side of the next diff and stays empty
     * until the first emission is applied.
     */
    private var cards: List<Card> = emptyList()
    private var subscription: Subscription? = null
    /**
     * Set by loadCards and cleared when an emission reaches onCardsUpdated or stop runs; start
     * does not fetch again while it is true.
     */
    var loading = false
    /**
     * First and last visible positions counted over the wrapper, so header rows are included; null
     * until updateVisibleRange first runs.
     */
    private var visibleRange: IntRange? = null

    init {
        recyclerView.adapter = wrapperAdapter
        layoutManager = ShuffleLinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(LastItemSpacingDecoration(16.px))
        recyclerView.addOnScrollListener(this)
        // Headers take the first wrapper positions, which is why every card position sent to
        // wrapperAdapter below is shifted by headers.size.
        headers.forEach { wrapperAdapter.headers.add(it) }
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Children that are not ViewGroups are passed as null.
                CardAdapter3.clearGifCard(view as? ViewGroup)
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })
    }

    override fun getView(): View {
        return recyclerView
    }

    override fun getActivity(): Activity {
        return activity
    }

    /**
     * Returns the number of header rows, not cards; with no headers it is 0.
     */
    override fun getItemCount(): Int {
        return wrapperAdapter.headers.size
    }

    /**
     * Loads with no location.
     */
    override fun start() {
        if (!loading) {
            loadCards(null)
        }
    }

    /**
     * Resetting loading lets the next start fetch again. If no emission came before stop, the
     * footer stays visible, and the footerVisible check in loadCards stops it being inserted
     * twice.
     */
    override fun stop() {
        loading = false
        presenter.compositeSubscription.clear()
        subscription?.unsubscribe()
    }

    /**
     * i only numbers emissions for the debug log.
     */
    fun loadCards(location: Location?) {
        var i = 0
        loading = true
        if (!wrapperAdapter.footerVisible) {
            wrapperAdapter.footerVisible = true
            // The footer goes after the last card: with 2 headers and 5 cards it is inserted at
            // position 7.
            wrapperAdapter.notifyItemInserted(wrapperAdapter.headers.size + wrapperAdapter.wrappedAdapter.itemCount)
        }
        presenter.fetchCards(location)
        // Any earlier subscription is dropped first, so only one subscriber feeds onCardsUpdated
        // at a time; at most one pending list is buffered, and errors are only logged.
        subscription?.unsubscribe()
        subscription =
        presenter.cardsSubject.asObservable().onBackpressureBuffer(1).subscribeWith(
            { cards ->
                Logger.debug("On Next called ${++i}")
                onCardsUpdated(cards)
            },
            { throwable ->
                logError(throwable)
            }
        )
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        recyclerView.computeVerticalScrollOffset()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Once idle, refresh only when nothing was recorded yet or the visible range moved
        if (newState == 0 && (visibleRange == null || layoutManager?.let {
                visibleRange?.first != it.findFirstVisibleItemPosition() || visibleRange?.last != it.findLastVisibleItemPosition()
            } == true)) {
            Logger.info("onScrollStateChanged")
            updateVisibleRange()
        }
    }

    private fun updateVisibleRange() {
        // Does nothing when no layout manager is set. With no rows visible both positions are -1
        // and that range is stored as it is.
        layoutManager?.let { layoutManager ->
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            visibleRange = IntRange(firstVisibleItemPosition, lastVisibleItemPosition)
            // These positions come from the layout manager and so include header rows;
            // prefetchRange takes the header count (getItemCount) off them itself.
            cardAdapter.prefetchRange(firstVisibleItemPosition, lastVisibleItemPosition)
        }
    }

    private fun emptyResult(): ExtensionHost.ExtensionItem? {
        return null
    }
    private fun logError(throwable: Throwable) {
        Logger.error(throwable)
    }

    override fun onCardViewed(card: Card, position: Int) {
        // Cards of excluded types send no view event.
        if (!CardTypes.excludedTypes().contains(card.cardType)) {
            // Later writes to the same key replace earlier ones. ImageUrl from the content is
            // replaced by any action's imageUrl, and ImageInfo ends with the last non-null of
            // additionalInfo, rating and the action's additionalInfo. With two actions, the second
            // action's values win, and OptionN keys from a longer earlier options list stay in the
            // map.
            val extras = tracker.buildCardProperties(card, position)
            card.content.subTitle?.let { extras["SubTitle"] = it }
            card.content.description?.let { extras["Description"] = it }
            card.segments?.let { extras["Segments"] = it }
            card.content.title?.let { extras["Title"] = it }
            card.content.imageUrl?.let { extras["ImageUrl"] = it }
            card.content.additionalIconUrl?.let { extras["ImageIconURL"] = it }
            card.content.additionalInfo?.let { extras["ImageInfo"] = it }
            card.content.action?.forEachIndexed { _, action ->
                action.deepLink?.let { extras["Deeplink"] = it }
                action.imageUrl?.let { extras["ImageUrl"] = it }
                action.imageBadgeText?.let { extras["ImageBadge"] = it }
                action.description?.let { extras["CTA"] = it }
                action.rating?.let { extras["ImageInfo"] = it }
                action.imageSubTitle?.let { extras["ImageSubtitle"] = it }
                action.additionalIcon?.let { extras["ImageIcon"] = it }
                action.additionalInfo?.let { extras["ImageInfo"] = it }
                action.options?.forEachIndexed { index, s ->
                    extras["Option" + index] = s
                }
            }
            // Interaction flags come from the first action only, or from null when the card has no
            // actions.
            ShuffleCardTracker.addInteractionFlags(card.content.action?.firstOrNull(), extras)
            card.content.seeAllDeepLink?.let { extras["SeeAllDeeplink"] = it }
            tracker.analyticsTracker.track(AnalyticsEvent2("Card Viewed", extras))
        }
    }

    /**
     * Both the event and the deep link use action 0; opening it also marks the card used and
     * removes it.
     */
    override fun onCardClicked(card: Card, position: Int) {
        tracker.trackServiceSelected(card, position)

        val action = card.content.action?.getOrNull(0)
        val extras = ShuffleCardTracker.buildCardParams(card, action, position, null, null, null)

        tracker.analyticsTracker.track(AnalyticsEvent2("Card Clicked", extras))

        openActionDeeplink(card, 0)
    }

    override fun onSeeAllClicked(card: Card, position: Int) {
        tracker.trackServiceSelected(card, position)
        // Without a see-all link only trackServiceSelected runs. The link is opened before the
        // event, which carries it as the fifth argument. Unlike action clicks, the card is not
        // removed.
        card.content.seeAllDeepLink?.let { deeplink ->
            openDeeplink(deeplink)
            val action = card.content.action?.getOrNull(0)
            val extras = ShuffleCardTracker.buildCardParams(card, action, position, null, deeplink, null)
            tracker.analyticsTracker.track(AnalyticsEvent2("Card Clicked", extras))
        }
    }

    /**
     * Links containing exampleapp go through deeplinkHandler, and nothing starts when it returns
     * null. All other links open as an ACTION_VIEW intent.
     */
    private fun openDeeplink(deeplink: String) {
        if (deeplink.contains("exampleapp")) {
            // Staging links are opened through the production scheme
            val devDeeplink = deeplink.replace("exampleappstaging", "exampleapp")
            deeplinkHandler.resolveIntents("shuffle", activity, devDeeplink, Bundle())
                ?.let { activity.startActivity(ListUtils.toChooserIntent(it)) }
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
            recyclerView.getActivity()?.startActivity(intent)
        }
    }

    override fun onActionClicked(card: Card, position: Int, actionIndex: Int, action: Action?) {
        // Copied into a mutable map so the image keys can be added; when both are present,
        // imageSubTitle replaces imageDescription under ImageSubtitle.
        val extras = ShuffleCardTracker.buildCardParams(card, action, position, actionIndex, null, null).toMutableMap()

        action?.let {
            it.imageDescription?.let { desc -> extras["ImageSubtitle"] = desc }
            it.imageSubTitle?.let { subtitle -> extras["ImageSubtitle"] = subtitle }
        }

        tracker.analyticsTracker.track(
            AnalyticsEvent2(
                "Card Clicked",
                extras
            )
        )

        openActionDeeplink(card, actionIndex)
    }

    private fun openActionDeeplink(card: Card, actionIndex: Int) {
        // The card is marked used and removed even when no action or deep link matches.
        presenter.markUsed(card)
        presenter.removeCard(card)
        card.content.action?.let { actions ->
            val selectedAction = takeIf { actionIndex >= 0 }
                ?.run { actions.takeIf { actionIndex <= actions.size - 1 }?.get(actionIndex) }
            selectedAction?.deepLink?.let { deeplink ->
                openDeeplink(deeplink)
            }
        }
    }

    override fun onCardViewedRange(card: Card, position: Int, first: Int, last: Int) {
        // Unlike onCardViewed, excluded card types are not skipped.
        val extras = tracker.buildCardProperties(card, position)
        card.content.subTitle?.let { extras["SubTitle"] = it }
        card.content.description?.let { extras["Description"] = it }
        card.segments?.let { extras["Segments"] = it }
        card.content.title?.let { extras["Title"] = it }
        card.content.imageUrl?.let { extras["ImageUrl"] = it }
        // Only actions whose index lies in first..last inclusive are recorded, with the index in
        // each key. With first 1 and last 2, only Pos1 and Pos2 keys appear. Within one action
        // imageTitle replaces description, imageSubTitle replaces imageDescription, and
        // additionalInfo replaces rating. Option keys carry no position, so a later action's
        // options overwrite earlier ones.
        card.content.action?.forEachIndexed { index, action ->
            if (first <= index && last >= index) {
                action.deepLink?.let { extras["DeeplinkPos" + index] = it }
                action.imageUrl?.let { extras["ImageUrlPos" + index] = it }
                action.description?.let { extras[" ImageTitlePos" + index] = it }
                action.imageTitle?.let { extras[" ImageTitlePos" + index] = it }
                action.rating?.let { extras["ImageInfoPos" + index] = it }
                action.imageBadgeText?.let { extras["ImageBadgePos" + index] = it }
                action.imageDescription?.let { extras["ImageSubtitlePos" + index] = it }
                action.imageSubTitle?.let { extras["ImageSubtitlePos" + index] = it }
                action.additionalIcon?.let { extras["ImageIconPos" + index] = it }
                action.additionalInfo?.let { extras["ImageInfoPos" + index] = it }
                action.options?.forEachIndexed { optionsIndex, s ->
                    extras["Option" + optionsIndex] = s
                }
            }
        }
        ShuffleCardTracker.addInteractionFlags(card.content.action?.firstOrNull(), extras)
        card.content.seeAllDeepLink?.let { extras["SeeAllDeeplink"] = it }
        tracker.analyticsTracker.track(AnalyticsEvent2("Card Viewed", extras))
    }


    override fun onCardCtaClicked(card: Card, actionIndex: Int, position: Int, action: Action?) {
        // actionIndex goes in the sixth argument, and the fourth is null. No deep link is opened,
        // but the card is still marked used and removed.
        val extras =  ShuffleCardTracker.buildCardParams(card, action, position, null, null, actionIndex)

        tracker.analyticsTracker.track(AnalyticsEvent2("Card Clicked", extras))
        presenter.markUsed(card)
        presenter.removeCard(card)
    }

    override fun onFeedbackRequested(card: Card, feedbackTags: List<String>, rating: Int?) {
        val cardId = card.cardId
        val feedbackPresenter = FeedbackPresenter(
            activity,
            tracker.analyticsTracker,
            cardId,
            card.cardTemplate,
            feedbackTags,
            rating
        )
        // The dialog view gets its tags, message field and submit listener before it is shown, and
        // the initiated event is tracked after that.
        feedbackPresenter.presenter.view.setTags(feedbackPresenter.feedbackTags)
        feedbackPresenter.presenter.view.bindMessageField()
        feedbackPresenter.presenter.view.setSubmitListener()
        feedbackPresenter.presenter.view.showDialog()
        feedbackPresenter.presenter.view.trackInitiated()

    }

    override fun onLikeToggled(card: Card, position: Int, likeIndex: Int) {
        val cardId = card.cardId
        val shuffleCardMapper = presenter.shuffleCardMapper
        val cardIds = presenter.storage.cardIds
        val sessionStore = shuffleCardMapper.shuffleStorage
        // The toggle checks membership in the session store's set but edits
        // presenter.storage.cardIds, then writes that set back to the session store. A key that is
        // present is removed, and an absent one is added.
        if (sessionStore.cardIds.contains(cardId + likeIndex)) {
            cardIds.remove(cardId + likeIndex)
        } else {
            cardIds.add(cardId + likeIndex)
        }
        sessionStore.cardIds = cardIds
        // The cards are remapped so each action's isLiked reflects the updated set; position
        // indexes presenter.cards, and the like tracked is that of action likeIndex after
        // remapping.
        presenter.cards =
         shuffleCardMapper.markActionsSelected(presenter.cards).toMutableList();
        presenter.cards[position].content.action?.let { action ->
            presenter.interactionTracker.trackCardLike(cardId, presenter.cards[position].cardTemplate, action[likeIndex].isLiked)

        }
        // Emitting the list sends it through the subscription from loadCards into onCardsUpdated,
        // which diffs it against the shown list.
        presenter.cardsSubject.onNext(presenter.cards);
    }

    override fun onShareClicked(card: Card, position: Int) {
        // position is used as the index into the card's actions.
        card.content.action?.let { action ->
            action[position]?.let { shareAction ->
                val args = DeliveryLocationContract.View.Args(activity, tracker.analyticsTracker)
                val content = "" + shareAction.shareMessage + " " + shareAction.shareLink
                val cardId = card.cardId
                val template = card.cardTemplate
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = MimeType.PLAIN_TEXT.type
                shareIntent.putExtra(Intent.EXTRA_TEXT, content)
                args.activity.startActivity(Intent.createChooser(shareIntent, "Share using"))
                presenter.interactionTracker.trackCardInteraction(cardId, template, true)
            }
        }
    }

    /**
     * The footer is removed at headers.size plus the card count while the adapter still holds the
     * old list, matching where loadCards inserted it.
     */
    private fun onCardsUpdated(cards: List<Card>) {
        val onCardsUpdated = wrapperAdapter.footerVisible
        if (onCardsUpdated) {
            wrapperAdapter.footerVisible = false
            wrapperAdapter.notifyItemRemoved(wrapperAdapter.headers.size + wrapperAdapter.wrappedAdapter.itemCount)
        }
        loading = false
        // The scroll state is saved before any change and restored after the updates are
        // dispatched, so the view keeps its place.
        val layoutManagerState = layoutManager?.onSaveInstanceState()
        // The diff is computed off the main thread; adapter updates go back to it
        (activity as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Default) {
            // The old list is read from the cards field, which is only reassigned once the diff
            // has been dispatched. If the field has changed by then, the diff is computed again on
            // the main thread against the current list.
            val oldCards = this@ShuffleFeature.cards
            val diffCallback = CardDiffCallback2(
                oldCards,
                cards
            )
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            withContext(Dispatchers.Main) {
                // Added before the adapter changes so the next layout pass records the visible
                // range of the new rows.
                attachLayoutListener(cards)
                // The adapter's list is replaced before the diff is dispatched, so the notified
                // positions match what it now holds.
                cardAdapter.cards.apply {
                    clear()
                    addAll(cards)
                }
                dispatchDiffUpdates(
                    if (oldCards === this@ShuffleFeature.cards) diffResult
                    else DiffUtil.calculateDiff(CardDiffCallback2(this@ShuffleFeature.cards, cards))
                )
                this@ShuffleFeature.cards = cards
                layoutManager?.onRestoreInstanceState(layoutManagerState)
            }
        }
    }

    private fun attachLayoutListener(cards: List<Card>) {
        // One-shot: it removes itself on the first layout change, so each update registers exactly
        // one listener.
        recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View?, i: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int, i7: Int, i8: Int) {
                recyclerView.removeOnLayoutChangeListener(this)
                updateVisibleRange()
                emptyResult()
            }
        })
    }

    /**
     * Diff positions count cards only, so each is shifted past the headers: with 2 headers, an
     * insert at card 0 is notified at wrapper position 2.
     */
    private fun dispatchDiffUpdates(diffResult: DiffUtil.DiffResult) {
        diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onChanged(i: Int, i2: Int, payload: Any?) {
                wrapperAdapter.notifyItemRangeChanged(wrapperAdapter.headers.size + i, i2, payload)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                wrapperAdapter.notifyItemMoved(wrapperAdapter.headers.size + fromPosition, wrapperAdapter.headers.size + toPosition)
            }

            override fun onInserted(position: Int, count: Int) {
                wrapperAdapter.notifyItemRangeInserted(wrapperAdapter.headers.size + position, count)
            }

            override fun onRemoved(position: Int, count: Int) {
                wrapperAdapter.notifyItemRangeRemoved(wrapperAdapter.headers.size + position, count)
            }
        })
    }
}

/**
 * Multiplies by the system display density and truncates, so 16 at density 2.75 gives 44.
 */
private val Int.px: Int
    get() = (this * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
