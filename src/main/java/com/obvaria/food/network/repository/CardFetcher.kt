/*
 * Fetches home-screen cards and decides whether the API response is complete enough to show. The
 * requirements come from a remote config key, or from a bundled asset when that key is empty or
 * yields null. API data is kept only when it has cards, every required template and at least the
 * minimum count. Otherwise, and on non-IO errors, the remote-config response is used, then the
 * bundled one. The first element of the pair names the source.
 */
package com.obvaria.food.network.repository


import rx.Observable
import afu.org.checkerframework.checker.regex.RegexUtil
import rx.functions.Func1 as Mapper
import com.obvaria.food.network.response.shuffle.CardBaseResponse
import com.google.gson.Gson
import java.io.IOException

/**
 * Implementing Function0 lets callers run the fetch as fetcher(). invalidateFlag is sent as the
 * string true or false.
 */
class CardFetcher(val repository: CardRepository, val timezone: String, val location: String,

    val accuracy: String, val invalidateFlag: Boolean) : Function0<Observable<Pair<String, CardBaseResponse>>> {

    override fun invoke(): Observable<Pair<String, CardBaseResponse>> {
        return CardRepository.getCardApi(repository).getCards(timezone, location, accuracy, invalidateFlag.toString())
            .map(object : Mapper<CardBaseResponse, Pair<String, CardBaseResponse>> {
                override fun call(cardBaseResponse: CardBaseResponse): Pair<String, CardBaseResponse> {
                    var templateMissing = false
                    val latestCards = cardBaseResponse.data
                        .cards

                    // An empty config string becomes null, so the asset fallback below runs
                    // instead of parsing nothing.
                    var cardMinLogic = repository.fireBaseConfig.firebaseService.getString("food_home_mandatory_card", "")
                        .let { if (it.isEmpty()) null else it }
                        ?.let { json ->
                            RegexUtil.parseOrNull(json) {
                                Gson()
                                    .fromJson(it, CardRepository.CardRequirements::class.java)
                            }
                        }

                    if (cardMinLogic == null) {
                        val jsonString = repository.fileManager.readAsset(
                            repository.fileManager.appAssets.getStaticCardRequirements()
                        )

                        // Gson can return null here, for example for an empty asset, which is why
                        // later uses are null-safe. With null requirements, any non-empty card
                        // list is accepted.
                        cardMinLogic = Gson()
                            .fromJson(jsonString, CardRepository.CardRequirements::class.java)
                    }

                    // API cards are used only when every required template is present and there are enough cards
                    if (latestCards.isNotEmpty()) {
                        cardMinLogic?.reqTemplates
                            ?.let {
                                // Example: required templates A and B against cards with templates
                                // A and C. B is not found, so templateMissing becomes true and the
                                // loop stops.
                                for (template in it) {
                                    if (latestCards.find {
                                            it.cardTemplate == template
                                        } == null ) {
                                        templateMissing = true
                                        break
                                    }
                                }
                            }

                        cardMinLogic?.also {
                            if (!templateMissing) {
                                // Example: all templates are present, the minimum is 5 and there
                                // are 3 cards, so the fallback is used.
                                templateMissing = latestCards.size < it.minNumberOfCards
                            }
                        }
                    } else {
                        templateMissing = true
                    }

                    return if (templateMissing) {
                        repository.readRemoteResponse() ?: repository.readLocalResponse()
                    } else {
                        Pair("API", cardBaseResponse)
                    }
                }
            })
            .onErrorReturn(object : Mapper<Throwable, Pair<String, CardBaseResponse>> {
                override fun call(t: Throwable): Pair<String, CardBaseResponse> {
                    // An IOException is rethrown, so network failures reach the subscriber as
                    // errors. Other errors get fallback data, including errors thrown in the map
                    // step above.
                    return if (t is IOException) {
                        throw t
                    } else {
                        repository.readRemoteResponse() ?: repository.readLocalResponse()
                    }
                }
            })
    }
}
