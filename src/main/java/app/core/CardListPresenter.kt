/*
 * Keeps an in-memory list of the user's cards, reloaded from the widget service, and removes or
 * renames cards through the BCA service. fetchCards empties the list before each request, refills
 * it only on success, and then runs the caller's callback. Remove and rename both reload
 * afterwards. Errors are tried against the base handler first, then a no-connection retry, then a
 * retryable view call, then a blocking error.
 */
package app.core

import com.obvaria.gopay.events.GPRemoveCardSuccess
import com.obvaria.gopay.events.GPUpdateCardName
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.sdk.network.response.BaseResponse
import com.obvaria.gopay.sdk.network.response.BcaCardDetails
import com.obvaria.gopay.sdk.network.response.BcaCardDetailsResponse
import rx.subscriptions.CompositeSubscription
import org.greenrobot.eventbus.EventBus

internal class CardListPresenter(
    val view: GoPayBcaCardView,
    private val eventBus: EventBus,
    private val source: String,
    private val goPayBcaService: BcaCardApi,
    private val goPayWidgetService: BcaCardService
) {

    /**
     * Filled only by FetchCardsCallback and edited in place by renameCard; selectedIndex indexes
     * into it.
     */
    val cards = ArrayList<BcaCardDetails>()
    var disposables = CompositeSubscription()
    var selectedIndex: Int = 0

    fun fetchCards(clickCallback: () -> Any) {
        // Emptied before the request, so until the request succeeds getSelectedCard sees no cards
        // and returns null.
        cards.clear()
        view.showProgress()
        disposables.add(goPayWidgetService.getCardDetails(null, FetchCardsCallback(view, clickCallback)))
    }

    private inner class FetchCardsCallback(view: PaymentCallback, private val clickCallback: () -> Any) : ErrorHandlingCallback<BcaCardDetailsResponse>(view) {

        override fun onSuccess(response: BcaCardDetailsResponse) {
            view.hideProgress()
            // A null payload or card list adds nothing, but the caller's callback still runs; on
            // errors the callback does not run.
            response.data?.cards?.let { cardList ->
                if (cardList.isNotEmpty()) for (details in cardList) {
                    cards.add(details)
                }
            }
            clickCallback.invoke()
        }

        override fun onError(error: GoPayError): Boolean {
            return if (super.onError(error)) false
            else if (error.isDueToFlakyNetworkConnection()) {
                // The retry calls fetchCards again with the same callback, which clears the list
                // again.
                view.showCardItems { fetchCards(clickCallback) }
                false
            } else if (error.retryOnError() && !error.isRateLimitReached()) {
                view.showError(error)
                false
            } else {
                view.showBlockingError(error.getMessageTitle(), error.message, true)
                false
            }
        }
    }

    fun removeCard(bcaCardDetails: BcaCardDetails) {
        view.showEmptyState()
        disposables.add(goPayBcaService.deleteDebitCard(bcaCardDetails.cardId ?: "", object : ErrorHandlingCallback<BaseResponse>(view) {

            override fun onSuccess(response: BaseResponse) {
                // The count is taken from the list before the reload, so 3 cached cards give 2,
                // and an empty list would give -1.
                eventBus.post(GPRemoveCardSuccess(cards.size - 1))
                view.navigateBack()
                view.showCardList()
                view.onComplete2()
                // updateEmptyState runs only once this reload succeeds, while the showCardList
                // that follows runs right after the request starts.
                fetchCards { updateEmptyState() }
                view.showCardList()
            }

            override fun onError(error: GoPayError): Boolean {
                // showCardList runs before any error branch, even when the base handler takes the
                // error.
                view.showCardList()
                return if (super.onError(error)) false
                else if (error.isDueToFlakyNetworkConnection()) {
                    view.showCardItems { removeCard(bcaCardDetails) }
                    false
                } else if (error.retryOnError() && !error.isRateLimitReached()) {
                    view.onCardError(error, bcaCardDetails)
                    false
                } else {
                    view.showBlockingError(error.getMessageTitle(), error.message, true)
                    false
                }
            }
        }))
    }

    fun renameCard(newCardNameEnteredByUser: String, bcaCardDetails: BcaCardDetails) {
        view.hideKeyboard()
        disposables.add(goPayBcaService.editCardName(newCardNameEnteredByUser, bcaCardDetails.cardId ?: "",
            object : ErrorHandlingCallback<BaseResponse>(view) {

                override fun onSuccess(response: BaseResponse) {
                    // Updates the cached card with the same id as the card passed in, if the list
                    // still holds it.
                    cards.firstOrNull { it.cardId == bcaCardDetails.cardId }?.cardName = newCardNameEnteredByUser
                    view.showAddCardForm()
                    eventBus.post(GPUpdateCardName())
                    // Reloads the cards and then shows the new name; the qualifier makes this use
                    // the presenter's view and not the callback's.
                    fetchCards { this@CardListPresenter.view.showMessage(newCardNameEnteredByUser) }
                }

                override fun onError(error: GoPayError): Boolean {
                    view.showAddCardForm()
                    return if (super.onError(error)) false
                    else if (error.isDueToFlakyNetworkConnection()) {
                        view.showCardItems { renameCard(newCardNameEnteredByUser, bcaCardDetails) }
                        false
                    } else if (error.retryOnError() && !error.isRateLimitReached()) {
                        view.onCardError(error, bcaCardDetails)
                        false
                    } else {
                        view.showBlockingError(error.getMessageTitle(), error.message, true)
                        false
                    }
                }
            }))
    }

    private fun updateEmptyState() {
        // Called after a reload: no cards leads to showSuccess, and any cards lead to refresh.
        if (cards.isEmpty()) view.showSuccess() else view.refresh()
    }

    /**
     * Returns the card at selectedIndex, which is 0 by default. With 2 cards and selectedIndex 2,
     * it returns null without a view call. With no cards, it calls showSuccess and returns null.
     */
    fun getSelectedCard(): BcaCardDetails? {
        return if (cards.isEmpty()) {
            view.showSuccess()
            null
        } else if (selectedIndex < cards.size) {
            cards[selectedIndex]
        } else return null
    }


    companion object {
        /** Reloads the cards, then shows the list, or the empty state when there are none. */
        @JvmStatic
        fun refreshCards(presenter: CardListPresenter) = presenter.fetchCards { presenter.updateEmptyState() }
    }
}
