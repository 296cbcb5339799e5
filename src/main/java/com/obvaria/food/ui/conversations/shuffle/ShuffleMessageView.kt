/*
 * Shows an extension message as a card from CardAdapter2, sized to the full display width. Unlike
 * a view built once, it binds dependencies, attaches the presenter and handles its message again
 * on each attach, then detaches the presenter on detach. render replaces the shown card for a card
 * state and shows the error container for an empty state. User actions come only from
 * getLifecycleState, which reads the shared adapter; every render branch returns
 * Observable.never().
 */
package com.obvaria.food.ui.conversations.shuffle



import android.support.v7.app.AppCompatActivity
import app.core.UserAction
import rx.Observable
import afu.org.checkerframework.checker.regex.RegexUtil
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import app.core.CardAdapter2
import app.core.FoodRouter
import com.obvaria.food.deps.GoFoodDepsProvider
import app.core.Inject
import app.core.TextPair
import app.core.show
import com.obvaria.conversations.extensions.ExtensionMessage
import com.obvaria.food.navigation.Page
import com.obrivia.app.R
import rx.Emitter
import app.core.CardAdapter2.ActionEmitterSubscriber

/**
 * The only constructor needs an ExtensionMessage, so the view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class ShuffleMessageView internal constructor(
    context: Context,
    private val message: ExtensionMessage
) : FrameLayout(context), ShuffleMessageContract.View {

    @Inject lateinit var presenter: ShuffleMessageContract.ShuffleMessagePresenter
    @Inject lateinit var router: FoodRouter

    /**
     * The width of the whole display in pixels, not of the parent; it is computed once.
     */
    private val messageViewWidth: Int by lazy {
        Resources.getSystem().displayMetrics.widthPixels
    }
    /**
     * Shared by render, which builds the cards, and getLifecycleState, which reads its actions.
     */
    private val cardAdapter = CardAdapter2()

    override fun render(viewState: ShuffleMessageContract.ShuffleMessageViewState): Observable<out UserAction> {
        val renderedViewState = viewState as ShuffleMessageContract.ShuffleMessageViewState
        return when (renderedViewState) {
            is ShuffleMessageContract.ShuffleMessageViewState.ShuffleCardState -> {
                val card = renderedViewState.card
                // A new card view is made on each ShuffleCardState render and replaces the earlier
                // one.
                val shuffleCardViewHolder = cardAdapter.createViewHolder(this, card.cardType)
                // On a display 1080 pixels wide, the card is 1080 px wide with wrapped height.
                layoutParams = FrameLayout.LayoutParams(messageViewWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
                // 16dp at system density 2.0 gives 32 px of bottom padding; toInt truncates any
                // fraction.
                setPadding(
                    0, 0, 0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
                cardAdapter.bindViewHolderWithWidth(
                    holder = shuffleCardViewHolder,
                    card = card,
                    width = messageViewWidth
                )
                // Clearing first leaves exactly one card child.
                removeAllViews()
                addView(shuffleCardViewHolder.itemView)
                Observable.never()
            }
            is ShuffleMessageContract.ShuffleMessageViewState.EmptyShuffleMessageState -> {
                findErrorContainer().show()
                Observable.never()
            }
            else -> Observable.never()
        }
    }

    /**
     * Each call builds a new Observable over the same adapter; LATEST keeps only the newest action
     * when the subscriber falls behind.
     */
    override fun getLifecycleState(): Observable<out UserAction> = Observable
        .create<UserAction>(ActionEmitterSubscriber(cardAdapter), Emitter.BackpressureMode.LATEST)

    override fun onRefresh() = Unit

    override fun onDestroyView2() = Unit

    override fun navigateToPage(page: Page, or: (Bundle) -> Unit, flags: Int) = Unit

    /**
     * Does nothing unless the context is an AppCompatActivity.
     */
    override fun showMessage(deeplink: String) {
        (context as? AppCompatActivity)?.run {
            FoodRouter.openUri(this, Uri.parse(deeplink))
        }
    }

    /**
     * Shows the same container as the empty state.
     */
    override fun onActionSelected(error: TextPair): Observable<out UserAction> {
        findErrorContainer().show()
        return Observable.never()
    }

    private fun findErrorContainer(): View {
        return findViewById(R.id.containerMessageError)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ((context as Activity).application as GoFoodDepsProvider)
            .foodBaseComponent()
            .shuffleMessageComponent(ShuffleMessageModule())
            .bind(this)

        // Must come after bind, since the lateinit presenter is unset until then.
        presenter.attach(this)
        // The message is handled again on every reattach; its card replaces the one shown before.
        presenter.handleMessage(message)
    }

    override fun onDetachedFromWindow() {
        presenter.detach()
        super.onDetachedFromWindow()
    }
}
