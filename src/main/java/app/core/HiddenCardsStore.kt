/*
 * Keeps the set of hidden product cards, each with an expiry time, saved as a JSON array string in
 * preferences and published to observers through an Rx subject. Each assignment to state passes
 * through the delegate, which pushes the new value to the subject. Hiding a card drops expired
 * entries, adds the new one, assigns state and then saves it. Observers get the current state
 * first, then each later change.
 */
package app.core

import com.obvaria.food.store.HiddenCardInfo
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import rx.Observable
import rx.subjects.PublishSubject

@Singleton
class HiddenCardsStore @Inject constructor(private val preference: FoodPreference) {

    data class State(
        val hiddenCardInfos: Set<HiddenCardInfo> = setOf()
    )

    /**
     * Must be declared before state and the init block, because afterChange uses it when init
     * assigns state.
     */
    private val stateChangeSubject = PublishSubject.create<State>()

    var state: State by StateObservableProperty(State(), this)

    init {
        state = State(loadHiddenCards())
    }

    fun observeState(): Observable<State> = Observable.merge(
        Observable.just(state),
        stateChangeSubject
    )

    fun hideCard(card: ProductCard) {
        // Otherwise nothing happens. For example, 60 seconds gives an expiry of now plus 60000 ms.
        if (card.hideOnUse && card.hideOnUseForSeconds > 0) {
            val hiddenCards = state.hiddenCardInfos.toMutableSet()
            val now = System.currentTimeMillis()
            // Expired entries are removed only here. Loading keeps them.
            val expiredCards = hiddenCards.filter { now >= it.expirationTime }
            hiddenCards.removeAll(expiredCards)
            val newCard = HiddenCardInfo(
                card.cardId,
                System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(
                    card.hideOnUseForSeconds,
                    TimeUnit.SECONDS
                )
            )
            hiddenCards.add(newCard)
            state = State(hiddenCards)
            saveHiddenCards(state.hiddenCardInfos)
        }
    }

    private fun loadHiddenCards(): Set<HiddenCardInfo> {
        // A missing key gives an empty set.
        val hiddenCardsString = preference.getString(HIDDEN_CARDS_JSON_PREF_KEY, null)
        if (hiddenCardsString != null) {
            val hiddenCards = hashSetOf<HiddenCardInfo>()
            Gson()
                .fromJson(hiddenCardsString, JsonArray::class.java)
                .forEach { hiddenCards.add(Gson().fromJson(it.toString(), HiddenCardInfo::class.java)) }
            return hiddenCards
        }

        return hashSetOf()
    }

    private fun saveHiddenCards(hiddenCards: Set<HiddenCardInfo>) {
        val jsonArray = JsonArray()
        hiddenCards.forEach { jsonArray.add(JsonParser().parse(Gson().toJson(it)).asJsonObject) }
        preference.setString(HIDDEN_CARDS_JSON_PREF_KEY, jsonArray.toString())
    }

    private class StateObservableProperty(initialState: State, private val store: HiddenCardsStore) :
        ObservableProperty<State>(initialState) {

        /**
         * Fires on every assignment, even when the new state equals the old one.
         */
        override fun afterChange(property: KProperty<*>, oldValue: State, newValue: State) {
            store.stateChangeSubject.onNext(newValue)
        }
    }

    companion object {
        private const val HIDDEN_CARDS_JSON_PREF_KEY = "hidden_cards_json"
    }
}
