/*
 * Loads shuffle cards for a location, filters and sizes them, and publishes the result to
 * cardsSubject and the load listener. fetchCards resolves a location, either the one passed in or
 * the tracker's first value within a configured timeout, else null. It asks the card API and falls
 * back to the response kept in storage on any error. Each response that reaches doOnNext is saved
 * back to storage with source "Cache". processCards then drops excluded cards, writes resized
 * image sizes into card content, links each card to its launchable and sorts by priority.
 * Used-card state lives in storage: markUsed records a hide-until time that isExcluded reads and
 * prunes on later fetches.
 */
package app.core

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import rx.Observable
import rx.schedulers.Schedulers
import rx.lang.kotlin.subscribeBy

import android.content.res.Resources
import android.location.Location
import android.util.TypedValue
import com.obvaria.food.ui.checkout.CheckOutContract
import com.obvaria.food.ui.components.DeliveryLocationContract
import com.obvaria.shuffle.api.Action
import com.obvaria.shuffle.api.Card
import com.obvaria.shuffle.api.CardApi
import com.obvaria.shuffle.api.CardBaseResponse
import com.obvaria.shuffle.api.CardConstants.CardType
import com.obvaria.shuffle.api.CardConstants.CardType.*
import com.obvaria.shuffle.presenter.UsedCard
import rx.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ShuffleCardPresenter @Inject constructor(cardApi: CardApi,
                                               shuffleLaunchables: List<ShuffleTheme.ScrollState>,
                                               shuffleStorage: CardSessionStore,
                                               shuffleChannel: PreferenceConfig,
                                               shuffleLoadListener: ShuffleListener,
                                               locationComponent: LocationComponentApi,
                                               shuffleRemoteConfigs: HomeLocationConfig,
                                               eventTracker: EventTracker) {
  private val api = cardApi
  private val shuffleLaunchables = shuffleLaunchables
  val storage = shuffleStorage
  private val channel = shuffleChannel
  private val listener = shuffleLoadListener
  private val remoteConfigs = shuffleRemoteConfigs
  private val locationComponent = locationComponent
  /**
   * Holds the fetch subscriptions; each fetchCards call adds a new one.
   */
  val compositeSubscription = CompositeSubscription()
  /**
   * A PublishSubject, so subscribers see only lists emitted after they subscribe: the processed
   * list on success, an empty list on error, and the held cards after removeCard.
   */
  val cardsSubject = PublishSubject.create<List<Card>>()
  /**
   * Display width in pixels, read once at construction and used by applyFullImageSize.
   */
  private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
  /**
   * Mirrors the last successful load; removeCard mutates and republishes this same list.
   */
  var cards: MutableList<Card> = mutableListOf()
  val shuffleCardMapper = CheckOutContract.ViewDelegate.ShuffleCardMapper(storage)
  val delivery = DeliveryLocationContract(eventTracker)
  val interactionTracker = ShuffleInteractionTracker(eventTracker)
  fun fetchCards(location: Location?) {
    // Formats the current time with a zone-offset pattern, so timezone carries only the device's
    // offset, taken once per fetch.
    val dateFormatGmt = SimpleDateFormat("ZZZZZ", Locale.getDefault())
    val timezone = dateFormatGmt.format(System.currentTimeMillis())
    val locationObservable: Observable<Location?>
    // A supplied location is used as is; otherwise currentLocation may emit null, which becomes
    // "UNKNOWN" below.
    if (location != null) {
      locationObservable = Observable.just(location)
    } else locationObservable = currentLocation()
    // first() keeps one location, so the API is called at most once per fetchCards call; if the
    // source completes without emitting, first() fails and the error falls to onErrorResumeNext.
    compositeSubscription.add(locationObservable
        .observeOn(Schedulers.io())
        .distinctUntilChanged()
        .first()
        .flatMap {
          val latLong = if (it == null) "UNKNOWN" else "${it.latitude},${it.longitude}"
          api.getCardsV2(latLong,
              timezone, channel.name)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .onErrorResumeNext {
          // Errors from the location, first() or the API call are all replaced by the stored
          // response, so a failed fetch still shows the last saved cards.
          Logger.error(it)
          Observable.just(storage.getCardResponse())
        }
        .doOnNext {
          // Fresh and fallback responses alike are saved with source "Cache", so a later fallback
          // serves them marked as cached.
          storage.setCardResponse(CardBaseResponse.copyWithSource(it, "Cache"))
        }
        .map {
          // Runs on the main thread; an exception here, such as a non-numeric endTime or a zero
          // image width, goes to the error handler below.
          processCards(it.data.cards)
        }
        .subscribeBy({
          // Replaces the held cards, then emits the processed list itself rather than the cards
          // field.
          cards.clear()
          cards.addAll(it)
          cardsSubject.onNext(it)
          listener.onCardLoaded(analyticsParams(it),
              serviceAreaId(it))
        }, {
          // On failure subscribers get an empty list and the listener is not called.
          Logger.error(it)
          cardsSubject.onNext(arrayListOf())
        }))
  }

  private fun currentLocation(): Observable<Location?> {
    // Errors, including the timeout after locationFetchTimeOut ms, become a null location through
    // EmptyLocationMapper, and UserLocationMapper unwraps that to a null Location.
    return locationComponent.getTracker()
        .getLocationFlow()
        .timeout(remoteConfigs.locationFetchTimeOut.toLong(), TimeUnit.MILLISECONDS,
            Schedulers.computation())
        .onErrorResumeNext(EmptyLocationMapper)
        .flatMap(UserLocationMapper)
  }

  private fun processCards(cards: List<Card>): List<Card> {
    // Order matters: exclusion first, then per-type sizing, launchable linking, descending
    // priority sort, and markActionsSelected on the sorted list.
    return cards.filterNot { isExcluded(it) }
        .map {
          when (it.cardType) {
            VIEW_TYPE_IMAGE_CARD1.type -> {
              val fullWidth = it.content.imageWidth
              val fullHeight = it.content.imageHeight
              if (fullWidth != null && fullHeight != null) {
                // The width is 88 dp in pixels, and the height keeps the aspect ratio with integer
                // truncation: at density 2 the width is 176, so a 400x200 image gets height
                // 176*200/400 = 88.
                val mediaCardWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88f,
                    Resources.getSystem().displayMetrics).toInt()
                it.content.resizedImageWidth = mediaCardWidth
                it.content.resizedImageHeight = it.content.resizedImageWidth * fullHeight / fullWidth
              }
            }
            VIEW_TYPE_FULL_IMAGE_CARD1.type -> {
              applyFullImageSize(it)
            }
            VIEW_TYPE_FULL_IMAGE_DESCRIPTION_CARD1.type -> {
              applyFullImageSize(it)
            }
            VIEW_TYPE_GROUP_IMAGE_V1.type -> {
              resizeGroupActions(it)
            }
            VIEW_TYPE_GROUP_IMAGE_TEXT_V1.type -> {
              resizeGroupActions(it)
            }
            VIEW_TYPE_GROUP_IMAGE_DESCRIPTION_V1.type -> {
              resizeGroupActions(it)
            }
            VIEW_TYPE_GROUP_IMAGE_TEXT_INFO_V1.type -> {
              resizeGroupActions(it)
            }
            VIEW_TYPE_ARTICLE_CARD_V1.type -> {
              applyFullImageSize(it)
            }
            else -> {

            }
          }
          // isExcluded already dropped cards with no launchable for their serviceType, so a match
          // exists here.
          it.service = shuffleLaunchables.firstOrNull { launchable -> launchable.launchableId == it.serviceType }!!
          it
        }.sortedByDescending {
          // Higher priority comes first.
          it.priority
        }.let {
          shuffleCardMapper.markActionsSelected(it)
        }
  }

  private fun resizeGroupActions(it: Card) {
    // All actions share one size. The first action with both dimensions sets a 143 dp width and an
    // aspect-derived height, each later action reuses that size whatever its own dimensions, and
    // actions before it stay unsized.
    it.content.action?.let {
      var resizedWidth = -1
      var resizedHeight = -1
      it.forEach {
        if (resizedWidth > 0 && resizedHeight > 0) {
          it.resizedImageWidth = resizedWidth
          it.resizedImageHeight = resizedHeight
        } else {
          val imageWidth = it.imageWidth
          val imageHeight = it.imageHeight
          if (imageWidth != null && imageHeight != null) {
            val originalWidth = imageWidth
            val originalHeight = imageHeight
            val containerWidth = 143f
            val resizedWidthTemp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, containerWidth,
                Resources.getSystem().displayMetrics).toInt()
            it.resizedImageWidth = resizedWidthTemp
            resizedWidth = resizedWidthTemp
            // At density 2 the width is 286, so a 200x100 image gives height 286*100/200 = 143.
            resizedHeight = resizedWidth * originalHeight / originalWidth
            it.resizedImageHeight = resizedHeight
          }
        }
      }
    }
  }

  private fun applyFullImageSize(it: Card) {
    val fullWidth = it.content.imageWidth
    val fullHeight = it.content.imageHeight
    if (fullWidth != null && fullHeight != null) {
      val mediaCardWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f,
          Resources.getSystem().displayMetrics).toInt()
      // Full width minus 32 dp: a 1080 px screen at density 3 gives 1080-96 = 984, and a 1000x500
      // image gets height 984*500/1000 = 492.
      it.content.resizedImageWidth = screenWidth - mediaCardWidth
      it.content.resizedImageHeight = it.content.resizedImageWidth * fullHeight / fullWidth
    }
  }

  private fun serviceAreaId(it: List<Card>): String {
    // Taken from the first card after sorting, or empty when no card survives filtering.
    return if (it.isNotEmpty()) "${it[0].serviceAreaId}" else ""
  }

  private fun analyticsParams(it: List<Card>): MutableMap<String, Any?> {
    val cardsMap = mutableMapOf<String, Any?>()
    cardsMap["TotalCards"] = it.size
    // Keys carry the card's position: two cards give TotalCards=2, CardIdPos0, templateIdPos0,
    // CardIdPos1 and templateIdPos1, plus SourcePosN only for cards with a source.
    it.forEachIndexed { index, card ->
      val key = "CardIdPos$index"
      val key2 = "templateIdPos$index"
      val value = card.cardId
      val value2 = card.cardTemplate
      cardsMap[key] = value
      cardsMap[key2] = value2
      card.source?.let {
        val key3 = "SourcePos$index"
        cardsMap[key3] = it
      }
    }
    cardsMap["ServiceAreaId"] = serviceAreaId(it)
    return cardsMap
  }

  private fun isExcluded(card: Card): Boolean {
    // endTime is read as epoch seconds and compared with the current seconds; a blank endTime
    // never expires.
    val isExpired = if (!card.endTime.isBlank()) {
      card.endTime.toLong() < (Calendar.getInstance(TimeZone.getTimeZone(
          "GMT")).timeInMillis / 1000L)
    } else {
      false
    }
    // A used card stays hidden until its stored time passes; once it has, the entry is dropped from storage.
    val isRecentlyUsed = storage.getUsedCards().firstOrNull {
      val isHideTimeOver = System.currentTimeMillis() > it.cardClickedTime
      // Only cards that still have hideOnUse with a positive duration are hidden; for other cards
      // a stored entry is ignored and left in storage.
      if (card.cardId == it.cardId && card.hideOnUse && card.hideOnUseTimeInSec > 0) {
        if (isHideTimeOver) {
          // Rereads the list and writes it back without the expired entry, so this predicate
          // changes storage while firstOrNull iterates.
          val usedCards = storage.getUsedCards()
          for (usedCard in usedCards) {
            if (usedCard.cardId == card.cardId) {
              usedCards.remove(usedCard)
              break
            }
          }
          storage.setUsedCards(usedCards)
          false
        } else true
      } else false
    } != null

    // True when no launchable matches the card's serviceType, which excludes the card.
    val isLaunchable = shuffleLaunchables.firstOrNull {
      it.launchableId == card.serviceType
    } == null
    // True when the card type matches no CardType value, which also excludes the card.
    val isSupported = CardType
        .values().firstOrNull {
          it.getType() == card.cardType
        } == null

    val isGroupCarouselLaunchable = if (card.cardType == CardType.GROUPED_CAROUSEL_V2.getType()) {
      card.content.action?.let {
        // Actions with subtitles "x" and "" have a non-null first value and one empty value, so
        // the card is excluded; an empty action list is never incomplete.
        it.isIncomplete { it.imageSubTitle }
            || it.isIncomplete { it.additionalInfo }
            || it.isIncomplete { it.additionalIcon }
      } ?: false
    } else if (card.cardType == CardType.GROUPED_BANNER_V2.getType()) {
      card.content.action?.let {
        it.isIncomplete { it.imageTitle }
      } ?: false
    } else {
      false
    }

    // Any single reason excludes the card.
    return isExpired || isRecentlyUsed || isLaunchable || isSupported || isGroupCarouselLaunchable
  }

  // Incomplete when some action misses the field, unless no action has it and the first one has it null.
  private fun List<Action>.isIncomplete(field: (Action) -> CharSequence?) =
      !(firstOrNull()?.let(field) == null && all { field(it).isNullOrEmpty() })
          && any { field(it).isNullOrEmpty() }

  /**
   * Stores one entry per card whose time is now plus hideOnUseTimeInSec in ms (60 s gives now +
   * 60000); isExcluded hides the card until that time passes.
   */
  fun markUsed(card: Card) {
    if (!card.hideOnUse) return
    // Drops earlier entries for this card, so a repeat use restarts the hide window instead of
    // adding a second entry.
    val cards = usedCardsExcluding(card.cardId).toMutableList()
    val hideOnUse = card.hideOnUseTimeInSec * 1000L
    cards.add(UsedCard(hideOnUse + System.currentTimeMillis(), card.cardId))
    storage.setUsedCards(cards)
  }

  private fun usedCardsExcluding(cardId: String): List<UsedCard> {
    val usedCards = storage.getUsedCards()
    val matches = usedCards.filter { it.cardId == cardId }
    // Mutates and returns the list obtained from storage; markUsed then writes the result back.
    usedCards.removeAll(matches)
    return usedCards
  }

  fun removeCard(card: Card) {
    // Cards without hideOnUse are kept. Others are removed from the held list, and that same
    // mutable list is emitted.
    if (!card.hideOnUse) return
    cards.remove(card)
    cardsSubject.onNext(cards)
  }
}
