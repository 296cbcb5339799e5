/*
 * Persists a card response, a list of used cards and a list of card id strings as JSON text in
 * three string preferences, reading and writing them through delegated properties. Each getter
 * parses the stored text with one shared Gson instance and returns null or a new empty list when
 * the text is empty. Each setter serializes its argument and overwrites the whole preference.
 */
package app.core

import com.obvaria.shuffle.api.CardBaseResponse
import com.obvaria.shuffle.presenter.UsedCard
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.DateTypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Date

class CardRepository2(delegateProvider: CardInteractionProvider) : CardSessionStore {
    private val prefs: PreferenceManager = delegateProvider.getInteractionListener()
    /**
     * IDENTITY keeps JSON keys equal to the declared field names, and the Date adapter handles any
     * Date fields inside the stored objects.
     */
    private val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).registerTypeAdapter(Date::class.java, DateTypeAdapter()).create()
    private val cachedCardJson: PreferenceProperty<String> = prefs.stringPreference("cached_card_json", "")
    private val removedCardsJson: PreferenceProperty<String> = prefs.stringPreference("removed_cards_v2", "")
    private val likedCardsJson: PreferenceProperty<String> = prefs.stringPreference("liked_cards", "")
    /**
     * Generic erasure would otherwise lose the element type, so these tokens let Gson build lists
     * of UsedCard and String rather than untyped values.
     */
    private val cardListType: Type = object : TypeToken<ArrayList<UsedCard>>() {

    }.type
    private val stringListType: Type = object : TypeToken<ArrayList<String>>() {

    }.type
    private var _cachedCards: String by cachedCardJson
    private var _usedCards: String by removedCardsJson
    private var _likedCards: String by likedCardsJson

    override fun getCardResponse(): CardBaseResponse? = if (!StringUtils.isEmpty(_cachedCards)) {
            gson.fromJson(_cachedCards, CardBaseResponse::class.java)
        } else null


    /**
     * A null response is ignored, so the previously cached JSON stays in place and this method
     * cannot clear it.
     */
    override fun setCardResponse(response: CardBaseResponse?) {
        if (response != null) {
            val data = gson.toJson(response)
            _cachedCards = data
        }
    }

    override fun getUsedCards(): List<UsedCard> {
        return if (!StringUtils.isEmpty(_usedCards)) {
            gson.fromJson(_usedCards, cardListType)
        } else {
            ArrayList()
        }
    }

    override fun setUsedCards(value: List<UsedCard>) {
        val data = gson.toJson(value)
        _usedCards = data
    }

    /**
     * The ids are stored under the liked_cards key, while used cards use removed_cards_v2.
     */
    override fun getCardIds(): List<String> {
        return if (!StringUtils.isEmpty(_likedCards)) {
            gson.fromJson(_likedCards, stringListType)
        } else {
            ArrayList()
        }
    }

    override fun setCardIds(value: List<String>) {
        val data = gson.toJson(value)
        _likedCards = data
    }
}
