/*
 * Builds the home screen's view-state stream. It first starts a location request and decides
 * whether to show the location-picker coach mark. Then, for each hidden-cards update, it fetches
 * cards and a social recommendation badge in parallel and zips them together. Each result is
 * written into the shared store state before a HomeViewState is built from it. The saved
 * last_selected_location preference links the calls: fetchCards compares the current location
 * against it, and fetchHomeScreen overwrites it after an API load.
 */
package app.core


import rx.schedulers.Schedulers
import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.food.network.repository.CardFetcher
import com.obvaria.food.network.response.shuffle.CardBaseResponse
import com.obvaria.food.store.PoiSelectionSource
import com.obvaria.food.ui.home.FoodHomeContract
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import rx.Observable
import app.core.ScreenState.HomeState
class HomeCardsController @Inject constructor(
  val socialWorkflow: SocialShareUseCase,
  val repository: PoiMetadataAdapter.FoodRepository,
  val analyticsService: AnalyticsService,
  val poiWorkflow: DestinationLocationController,
  val store: HomeCardsProvider,
  val hiddenCardsStore: HiddenCardsStore,
  val cartService: CartService,
  val preference: FoodPreference,
  private val fireBaseConfig: app.core.FirebaseServiceHolder
) {

  private val locationResolverSubscriptionHolder = SubscriptionHolder()

  val loadLastCartSubscriptionHolder = SubscriptionHolder()

  private var locationResolverSubscription by locationResolverSubscriptionHolder

  /**
   * Public so that UnsubscribeAction can cancel it from outside this class.
   */
  var loadLastCartSubscription by loadLastCartSubscriptionHolder

  fun fetchHomeScreen(): Observable<FoodHomeContract.ViewState> {
    // The first location update ends the subscription; errors and timeouts are ignored
    locationResolverSubscription = poiWorkflow.locationService.getCurrentLocation2()
            .timeout(15, TimeUnit.SECONDS, Schedulers.io())
            .subscribe({ locationResolverSubscription?.unsubscribe() }, {})

    // Only the time-zone field is formatted, which gives the device's offset text that fetchCards
    // sends with the request.
    val foodHomeDateFormatter = SimpleDateFormat("ZZZZZ", Locale.getDefault())
    val time = System.currentTimeMillis()
    val timezone = foodHomeDateFormatter.format(time)
    // This is decided once per call and stored before the stream starts, so each emitted view
    // state carries the same flag.
    val showCoachMark = shouldShowCoachMark()
    store.state = store.state.copy(showLocationPickerCoachMark = showCoachMark)
    // switchMap drops any in-flight card fetch whenever the hidden-card list changes, and starts a
    // new one.
    return hiddenCardsStore.observeState()
            .map { it.hiddenCardInfos }
            .switchMap { hiddenCards ->
              fetchCards(timezone)
                      .zipWith(
                              fetchFbAutoShareCount(),
                              { cards, socialRecommendation ->
                                val (source, cardsResponse) = cards
                                // Cards fetched from the API remember the location they were loaded for
                                if (source == "API") {
                                  preference.setString("last_selected_location",
                                          RegexUtil.toLatLngText(poiWorkflow.getSelectedLocation(PoiSelectionSource.HOME_SCREEN).latLong.toLocation()))
                                }
                                store.state = store.state.copy(cards = cardsResponse,
                                        cardSource = source,
                                        socialRecommendation = socialRecommendation)
                                val state = store.state
                                val visibleCardsList = store.getVisibleCards(hiddenCards)
                                val themeImageUrl =
                                        store.fireBaseConfig.firebaseService.config.getString("food_home_theme_img_url", "")
                                        return@zipWith FoodHomeContract.ViewState.HomeViewState(
                                                state.socialRecommendation,
                                                visibleCardsList, state.cardSource,
                                                state.showLocationPickerCoachMark,
                                                themeImageUrl
                                        )
                              })
            }
  }

  /**
   * Returns the source label paired with the card response. The last argument is true when the
   * current location's text differs from the one saved after the previous API load. cache() lets
   * later subscribers reuse one request.
   */
  private fun fetchCards(timezone: String): Observable<Pair<String, CardBaseResponse>> {
    val location = poiWorkflow.getSelectedLocation(PoiSelectionSource.HOME_SCREEN).latLong.toLocation()
    return CardFetcher(repository.cardRepository, timezone, RegexUtil.toLatLngText(location), location.accuracy.toString(),
            RegexUtil.toLatLngText(poiWorkflow.getSelectedLocation(PoiSelectionSource.HOME_SCREEN).latLong.toLocation()) !=
                    preference.getString("last_selected_location", "")).invoke().cache()
  }

  /**
   * A successful count of 1 to 9 becomes its digits and a count above 9 becomes "9+" (12 gives
   * "9+"); anything else becomes an empty string. On success the raw count also goes to
   * setPageSize. After 2 seconds, or on error, the previous badge from the store is kept.
   */
  private fun fetchFbAutoShareCount(): Observable<String> {
    val observable = socialWorkflow.fetchAutoShareResponse().map {
          if (it.success) {
            val recos = it.data.recommendationCount
            socialWorkflow.socialRepository.setPageSize(recos)
            if (recos > 0 && recos <= 9) return@map recos.toString()
            if (recos > 9) return@map "9+"
          }
          ""
        }.timeout(2, TimeUnit.SECONDS, Schedulers.io())
            .onErrorReturn { store.state.socialRecommendation }

    return observable.cache()
  }

  /**
   * -1 marks an unset count. In that case the remote limit is read and saved only when positive,
   * so a zero limit is looked up again on the next call. For example, unset with a remote limit of
   * 3 saves 3 and shows the mark unless it was seen this session.
   */
  private fun shouldShowCoachMark(): Boolean {
    var noOfTimesToShowCoachMark = preference.getInt("no_of_times_to_show_location_picker_coach_mark", -1)
    if (noOfTimesToShowCoachMark == -1) {
      noOfTimesToShowCoachMark =
              fireBaseConfig.firebaseService.provider.getInt("food_coachmark_max_limit", 0)
      if (noOfTimesToShowCoachMark > 0) {
        preference.setInt("no_of_times_to_show_location_picker_coach_mark",
                noOfTimesToShowCoachMark)
      }
    }
    val shownInThisSession: Boolean =
            preference.getBoolean("has_seen_location_picker_coach_mark_in_this_session",
                    false)
    return (noOfTimesToShowCoachMark > 0) && !shownInThisSession
  }
}
