/*
 * Drives a bottom card in which the user confirms a pickup or destination point on the map. The
 * map centre is reverse geocoded into a name and address, and the card also collects a contact
 * name and number, extra address details and an optional favorite star. start chooses the first
 * state from how the flow was opened; after that, each map drag cancels any pending lookup, shows
 * the loading card and geocodes the new centre when the drag ends. updateCardView switches the
 * card among loading, confirmation and error. Contact, add-me and favorite state live in shared
 * fields, and text watchers keep them in step; the watchers are detached during programmatic
 * fills. Confirming validates both contact fields, dismisses the card, saves a newly starred
 * favorite and hands a Sender or Receiver to callbacks, while back press dismisses and reports
 * only the type.
 */
package com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.provider.ContactsContract
import android.support.design.widget.FloatingActionButton
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.obvaria.app.initgps.Locator
import com.obvaria.app.kilatrewrite.Contact
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.Receiver
import com.obvaria.app.kilatrewrite.Sender
import com.obvaria.app.kilatrewrite.getAppType
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.analytics.ContactSelectionSource
import com.obvaria.app.kilatrewrite.api.FavoriteRequest
import com.obvaria.app.kilatrewrite.api.FavoriteType
import com.obvaria.app.kilatrewrite.api.PreferenceRequest
import com.obvaria.app.kilatrewrite.api.ReverseGeocodeResponse
import com.obvaria.app.kilatrewrite.api.RideAPI
import com.obvaria.app.kilatrewrite.api.SendAPI
import com.obvaria.app.kilatrewrite.api.launchLogin
import com.obvaria.app.kilatrewrite.extensions.runValidationErrorShakeAnimation
import com.obvaria.app.kilatrewrite.extensions.setDebounceClickListener
import com.obvaria.app.kilatrewrite.extensions.setTintCompat
import com.obvaria.app.kilatrewrite.extensions.toGojekString
import com.obvaria.app.kilatrewrite.map.LocationSelectionMapper
import com.obvaria.app.kilatrewrite.search_and_history_card.PoiStateManager
import com.obvaria.app.kilatrewrite.search_flow.SearchFlow
import com.obvaria.app.kilatrewrite.utils.SendPreference
import com.obvaria.app.kilatrewrite.utils.countryCode
import com.obvaria.app.kilatrewrite.utils.formatPhoneNumber
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.fixedcard.FixedCard
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.asphalt.map.AsphaltMap
import com.obvaria.asphalt.marker.AsphaltMarker
import com.obvaria.asphalt.theming.AsphaltIllustrationView
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.google.android.gms.maps.model.LatLng
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import app.core.ApiError
import app.core.DefaultPromptFocal
import app.core.DialogCardFactory2
import app.core.LanguageResolver
import app.core.LocalizedStringProvider
import app.core.TapTargetPrompt
import app.core.toApiError

/**
 * type is fixed for the card's whole life and decides whether it collects a pickup (Sender) or a
 * destination (Receiver); almost every method branches on it. fabMyLocation belongs to the screen
 * and is only hidden or shown here.
 */
internal class ReverseGeocodeFlowV2(internal val activity: Activity,
                                    internal val type: Type,
                                    internal val rideAPI: RideAPI,
                                    internal val sendAPI: SendAPI,
                                    private val locationSelectionMapper: LocationSelectionMapper,
                                    internal val locator: Locator,
                                    internal val userService: LanguageResolver,
                                    private val fabMyLocation: FloatingActionButton,
                                    internal val firebaseRemoteConfigService: LocalizedStringProvider,
                                    internal val analyticsTracker: AnalyticsTracker,
                                    internal val poiStateManager: PoiStateManager,
                                    private val callbacks: Callbacks) : ReverseGeocodeFlowContract {
    /**
     * Set from outside; back press forwards to it first and then drops it.
     */
    internal var searchFlow: SearchFlow? = null

    /**
     * Drives phone number formatting, the country code label and the validation rules below.
     */
    private val appType = activity.applicationContext.getAppType()
    /**
     * Lazy, so the session name and phone are read only when first needed. The phone goes through
     * the same formatPhoneNumber as setContact, so a self-filled contact and this one compare
     * equal field by field in contactDataChanged and in start.
     */
    private val selfContact: Contact by lazy {
        Contact(name = userService.localeStore.sessionCache.name,
            phoneNumber = userService.localeStore.sessionCache.phone.formatPhoneNumber(appType))
    }
    /**
     * Inflated without a parent and hosted by FixedCard. Its loading, content and error containers
     * are switched by updateCardView.
     */
    private val contentView: View = LayoutInflater.from(activity).inflate(R.layout.send_rewrite_reverse_geocode_v2, null) as ViewGroup
    private val reverseGeoCard = FixedCard(activity, contentView)
    private val loadingContainer: AsphaltShimmer = contentView.findViewById(R.id.sv_loading_container)
    private val addressContainer: ViewGroup = contentView.findViewById(R.id.rl_address_container)
    private val reverseGeocodeContentContainer: ViewGroup = contentView.findViewById(R.id.ll_content_container)
    private val errorContainer: ViewGroup = contentView.findViewById(R.id.ll_error_container)
    internal val addressTitle: TextView = contentView.findViewById(R.id.tv_address_title)
    private val addressFull: TextView = contentView.findViewById(R.id.tv_address_full)
    private val cardTitle: TextView = contentView.findViewById(R.id.tv_card_title)
    private val confirmButton: Button = contentView.findViewById(R.id.btn_reverse_geocode_confirm)
    private val ivConfirmPOIImage: ImageView = contentView.findViewById(R.id.iv_confirm_poi_image)
    private var etAddressDetails: EditText = contentView.findViewById(R.id.et_house_details)
    private var etContactName: EditText = contentView.findViewById(R.id.et_contact_name)
    private var etContactNumber: EditText = contentView.findViewById(R.id.et_contact_number)
    private var tvInvalidContactName: TextView = contentView.findViewById(R.id.tv_invalid_contact_name)
    private var tvInvalidContactNumber: TextView = contentView.findViewById(R.id.tv_invalid_contact_number)
    private var tvCountryCode: TextView = contentView.findViewById(R.id.tv_country_code)
    private var ivContactName: ImageView = contentView.findViewById(R.id.iv_add_contact_name)
    private var ivContactNumber: ImageView = contentView.findViewById(R.id.iv_add_contact_number)
    private var llContactNameContainer: LinearLayout = contentView.findViewById(R.id.ll_contact_name_container)
    private var llContactNumberContainer: LinearLayout = contentView.findViewById(R.id.ll_contact_number_container)
    private var ivAddSelfTick: ImageView = contentView.findViewById(R.id.iv_add_self_tick)
    private var tvAddSelf: TextView = contentView.findViewById(R.id.tv_add_self)
    private var llAddSelf: LinearLayout = contentView.findViewById(R.id.ll_add_self)
    private var ivContactList: ImageView = contentView.findViewById(R.id.iv_contact_list)
    private var ivFavorite: ImageView = contentView.findViewById(R.id.iv_favorite)

    /**
     * Kept so that a drag start, a dismissal or a back press can cancel a lookup still in flight,
     * which stops a late response from overwriting the card.
     */
    private var reverseGeoCodeAPISubscription: Subscription? = null
    private var contactQuerySubscription: Subscription? = null
    private var mapEventSubscription: Subscription? = null
    /**
     * Rebuilt from the text fields by setContact. The confirm button calls setContact again, so
     * the value passed on reflects the fields as they were when the button was tapped.
     */
    private var contact: Contact? = null
    /**
     * True while the add-me option is ticked; only toggleAddSelfView writes it.
     */
    private var selfToggle: Boolean = false
    /**
     * placeId of the address currently shown. Each confirmation state sets it, and it is sent with
     * the Sender, the Receiver and the favorite request.
     */
    private var addressPlaceId: String? = null
    private var networkErrorDialog: SingleActionDialogCard? = null
    /**
     * Only filled from a prefilled Receiver and passed back unchanged in the confirmed Receiver.
     */
    private var packageDetails: String? = null
    /**
     * isFavorite is the star state. favoriteId is non-null only while the shown location matches
     * an already saved favorite. A star that is on with no id means the favorite is saved on
     * confirmation.
     */
    private var isFavorite: Boolean = false
    private var favoriteId: String? = null

    /**
     * This block runs before the watcher init block further down. Nothing here may call
     * setTextFields with its default detachWatchers, because that touches the lateinit watchers
     * before they are assigned.
     */
    init {
        setUpCardTitleAndButton()
        locationSelectionMapper.enableMapInteractions()
        locationSelectionMapper.setMapPaddingForReverseGeocode()
        // configureMarkerOnMap below sets only the marker type; start decides later whether the
        // marker is loading or dropped.
        configureIcons()
        initMyLocationButtonClickListener()
        configureAddressContainerAnimation()
        configureMarkerOnMap()
        // The country code label next to the number field follows appType.
        tvCountryCode.text = appType.countryCode()
        initAddSelfView()
        etContactName.setHint(
            when (type) {
                Type.PICKUP -> R.string.send_rewrite_dialog_add_contact_sender_name_hint
                Type.DESTINATION -> R.string.send_rewrite_dialog_add_contact_recipient_name_hint
            }
        )
        confirmButton.setOnClickListener {
            // `and` does not short-circuit, so both fields are validated and both can show their
            // error at once. With && an empty name would hide a bad number.
            if (validateContactName() and validateContactNumber()) {
                // Rebuilds contact from the current text, because the watchers update it only when
                // a field is cleared.
                setContact()
                activity.hideKeyboard()
                dismissAndNotifyConfirmation()
            }
        }
        ivContactList.setOnClickListener {
            selectContact()
        }
        // A saved favorite (star on with an id) opens the removal flow. Otherwise the star just
        // flips locally; if it is on, addFavoriteIfAvailable saves it on confirmation.
        ivFavorite.setDebounceClickListener {
            if (isFavorite && favoriteId != null) {
                launchFavoriteRemovalDisplayer()
            } else {
                toggleFavoriteView(!isFavorite)
            }
        }
    }

    /**
     * Sets up the map, marker and card for the way the flow was opened. Cases that already carry
     * address data go straight to confirmation with no lookup; the others show the loading card
     * and geocode a point.
     */
    override fun start(initiatedBy: InitiatedBy) {
        when (initiatedBy) {
            is InitiatedBy.HOME -> {
                toggleMyLocationButton(false)
                locationSelectionMapper.clearNearbyDrivers()
                prefillReceiver(initiatedBy.receiver)
                // HOME with a receiver reuses its saved address without a lookup; without one, the
                // current map centre is geocoded with the destination marker in loading state.
                if (initiatedBy.receiver != null) {
                    locationSelectionMapper.zoomAndAnimateTo(16.0f, initiatedBy.receiver.latLng)
                    updateCardView(Status.CONFIRMATION(
                        initiatedBy.receiver.name, initiatedBy.receiver.address, initiatedBy.receiver.placeId,
                        initiatedBy.receiver.packageDetails, initiatedBy.receiver.addressDetails))
                } else {
                    locationSelectionMapper.zoomAndAnimateTo(16.0f, locationSelectionMapper.mapLocation)
                    locationSelectionMapper.updateMarker(AsphaltMarker.State.LOADING, AsphaltMarker.Type.DESTINATION_ARROW())
                    updateCardView(Status.LOADING.INSTANCE)
                    reverseGeocode(locationSelectionMapper.mapLocation)
                }
            }

            is InitiatedBy.DESTINATION_CONFIRMED -> {
                locationSelectionMapper.clearNearbyDrivers()
                toggleMyLocationButton(false)
                prefillReceiver(initiatedBy.receiver)
                // The second argument turns on add-me for the sender whenever the receiver's
                // contact is not the user. Example: the receiver's contact is a friend and the
                // sender has no contact, so the name and number are filled with the user's own and
                // the tick is set.
                prefillSender(initiatedBy.sender, initiatedBy.receiver.contact != selfContact)
                // The sender location is chosen in this order: the given sender, then the device
                // location, then the current map centre.
                if (initiatedBy.sender != null) {
                    toggleMyLocationButton(true)
                    // The map moves and card contents for a known sender are done in the block
                    // passed to show.
                    reverseGeoCard.show {
                        locationSelectionMapper.showNearbyDriversAndETA(14, initiatedBy.sender.latLng)
                        locationSelectionMapper.zoomAndAnimateTo(16.0f, initiatedBy.sender.latLng)
                        updateCardView(Status.CONFIRMATION(
                            initiatedBy.sender.name,
                            initiatedBy.sender.address,
                            initiatedBy.sender.placeId,
                            null,
                            initiatedBy.sender.addressDetails))
                        locationSelectionMapper.updateMarker(AsphaltMarker.State.DROPPED, AsphaltMarker.Type.PICKUP_ARROW())
                    }
                } else if (locator.userLocation != null) {
                    // The device location is known here, so the map moves there and that point is
                    // geocoded together with nearby drivers.
                    locationSelectionMapper.zoomAndAnimateTo(16.0f, locator.userLocation!!)
                    locationSelectionMapper.updateMarker(AsphaltMarker.State.LOADING, AsphaltMarker.Type.PICKUP_ARROW())
                    reverseGeocodeAndUpdateNearbyDriversAndETA(locator.userLocation!!)
                    updateCardView(Status.LOADING.INSTANCE)
                } else {
                    locationSelectionMapper.updateMarker(AsphaltMarker.State.LOADING, AsphaltMarker.Type.PICKUP_ARROW())
                    reverseGeocodeAndUpdateNearbyDriversAndETA(locationSelectionMapper.mapLocation)
                    updateCardView(Status.LOADING.INSTANCE)
                }
            }
            is InitiatedBy.EDIT_PICKUP -> {
                // EDIT_PICKUP carries a sender, so its confirmation is shown directly and drivers
                // are shown around it.
                toggleMyLocationButton(true)
                reverseGeoCard.show {
                    locationSelectionMapper.showNearbyDriversAndETA(14, initiatedBy.sender.latLng)
                    locationSelectionMapper.zoomAndAnimateTo(16.0f, initiatedBy.sender.latLng)
                    prefillSender(initiatedBy.sender)
                    updateCardView(Status.CONFIRMATION(
                        initiatedBy.sender.name,
                        initiatedBy.sender.address,
                        initiatedBy.sender.placeId,
                        null,
                        initiatedBy.sender.addressDetails
                    ))
                    locationSelectionMapper.updateMarker(AsphaltMarker.State.DROPPED, AsphaltMarker.Type.PICKUP_ARROW())
                }
            }
            is InitiatedBy.EDIT_DESTINATION -> {
                // Editing the destination clears drivers and shows the receiver's saved address
                // without a lookup.
                locationSelectionMapper.clearNearbyDrivers()
                reverseGeoCard.show {
                    locationSelectionMapper.zoomAndAnimateTo(16.0f, initiatedBy.receiver.latLng)
                    toggleMyLocationButton(true)
                    prefillReceiver(initiatedBy.receiver)
                    updateCardView(Status.CONFIRMATION(
                        initiatedBy.receiver.name, initiatedBy.receiver.address, initiatedBy.receiver.placeId,
                        initiatedBy.receiver.packageDetails, initiatedBy.receiver.addressDetails
                    ))
                    locationSelectionMapper.updateMarker(AsphaltMarker.State.DROPPED, AsphaltMarker.Type.DESTINATION_ARROW())
                }
            }
        }
        // For every initiation kind, drag handling and the favorite onboarding prompt start from
        // this block, so map drags are observed only after start.
        reverseGeoCard.show {
            subscribeToMapEvents()
            showFavoriteOnBoarding()
        }

    }

    /**
     * Does nothing for a pickup card. A null receiver still clears the address details, the star
     * and favoriteId. Contact text and the add-me tick are applied only when the receiver has a
     * contact.
     */
    internal fun prefillReceiver(receiver: Receiver?) {
        if (type == Type.DESTINATION) {
            favoriteId = receiver?.favoriteId
            packageDetails = receiver?.packageDetails
            setTextFields(addressDetails = receiver?.addressDetails ?: "")
            toggleFavoriteView(receiver?.isFavorite ?: false)
            receiver?.contact?.let {
                setTextFields(it.name, it.phoneNumber)
                toggleAddSelfView(receiver.addSelfSelected)
            }
        }
    }

    /**
     * Pickup counterpart of prefillReceiver. A sender contact wins over defaultAddSelf; with
     * neither, the contact fields keep their current text.
     */
    internal fun prefillSender(sender: Sender?, defaultAddSelf: Boolean = false) {
        if (type == Type.PICKUP) {
            favoriteId = sender?.favoriteId
            setTextFields(addressDetails = sender?.addressDetails ?: "")
            toggleFavoriteView(sender?.isFavorite ?: false)
            if (sender?.contact != null) {
                setTextFields(sender.contact!!.name, sender.contact!!.phoneNumber)
                toggleAddSelfView(addSelfSelected = sender.addSelfSelected)
            } else if (defaultAddSelf) {
                setTextFields(selfContact.name, selfContact.phoneNumber)
                toggleAddSelfView(true)
            }
        }
    }

    /**
     * Called only from start; unsubscribeSubscriptions drops the subscription.
     */
    private fun subscribeToMapEvents() {
        mapEventSubscription = locationSelectionMapper.mapEventObservable.subscribe {
            when (it) {
                is AsphaltMap.MapEvent.UserDragStarted -> {
                    // Cancelling here stops a lookup for the old point from landing after the user
                    // has moved on.
                    if (reverseGeoCodeAPISubscription != null && !reverseGeoCodeAPISubscription!!.isUnsubscribed) {
                        reverseGeoCodeAPISubscription!!.unsubscribe()
                    }
                    when (type) {
                        Type.PICKUP -> {
                            locationSelectionMapper.updateMarker(AsphaltMarker.State.LOADING, AsphaltMarker.Type.PICKUP_ARROW())
                        }
                        Type.DESTINATION -> {
                            locationSelectionMapper.updateMarker(
                                AsphaltMarker.State.LOADING, AsphaltMarker.Type.DESTINATION_ARROW())
                        }
                    }
                    toggleMyLocationButton(false)
                    updateCardView(Status.LOADING.INSTANCE)
                }
                is AsphaltMap.MapEvent.UserDragFinished -> {
                    // Address details belonged to the previous point, so they are cleared. The
                    // clearing runs with watchers detached, so favoriteDataChanged is called
                    // explicitly to unlink a saved favorite for the moved location.
                    setTextFields(addressDetails = "")
                    analyticsTracker.hasUserMovedMap = true
                    favoriteDataChanged()
                    // Only pickup points refresh nearby drivers and ETA.
                    if (type == Type.PICKUP) {
                        reverseGeocodeAndUpdateNearbyDriversAndETA(it.latLng)
                    } else {
                        reverseGeocode(it.latLng)
                    }
                }
            }
        }
    }

    /**
     * After each call exactly one of the loading, content and error containers is visible, and the
     * star is offered only in the confirmation state.
     */
    private fun updateCardView(status: Status) {
        when (status) {
            // LOADING is matched by equality with its single INSTANCE.
            Status.LOADING.INSTANCE -> {
                errorContainer.visibility = View.GONE
                reverseGeocodeContentContainer.visibility = View.GONE
                toggleFavoriteButtonVisibility(false)
                loadingContainer.visibility = View.VISIBLE
            }
            is Status.CONFIRMATION -> {
                loadingContainer.visibility = View.GONE
                errorContainer.visibility = View.GONE
                reverseGeocodeContentContainer.visibility = View.VISIBLE
                toggleFavoriteButtonVisibility(true)
                // Registered again on each confirmation, so a tap on the address reaches
                // AddressContainerClickListener with this flow.
                initAddressContainerClickListener(addressContainer)
                addressTitle.text = status.name
                addressFull.text = status.address
                addressPlaceId = status.placeId
                // A null addressDetails keeps whatever is typed, while an empty string clears the
                // field.
                status.addressDetails?.let {
                    setTextFields(addressDetails = it)
                }
            }
            is Status.NETWORK_ERROR, is Status.SERVER_ERROR, is Status.NO_ADDRESS_FOUND_ERROR -> {
                loadingContainer.visibility = View.GONE
                reverseGeocodeContentContainer.visibility = View.GONE
                toggleFavoriteButtonVisibility(false)
                errorContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The confirm icon and the colour of the error illustration follow the type.
     */
    private fun configureIcons() {
        when (type) {
            Type.PICKUP -> {
                ivConfirmPOIImage.setImageResource(R.drawable.send_rewrite_ic_pickup)
                contentView.findViewById<AsphaltIllustrationView>(R.id.iv_error_poi_image)
                    .setIllustration(Illustration.COMMON_SPOT_LOCATION_ERROR_BLUE)
            }
            Type.DESTINATION -> {
                ivConfirmPOIImage.setImageResource(R.drawable.send_rewrite_ic_destination)
                contentView.findViewById<AsphaltIllustrationView>(R.id.iv_error_poi_image)
                    .setIllustration(Illustration.COMMON_SPOT_LOCATION_ERROR_ORANGE)
            }
        }
    }

    /**
     * Recentres on the device location and geocodes it. toggleMyLocationButton shows this button
     * only when a user location exists.
     */
    private fun initMyLocationButtonClickListener() {
        fabMyLocation.setOnClickListener {
            toggleMyLocationButton(false)
            updateCardView(Status.LOADING.INSTANCE)
            locationSelectionMapper.zoomAndAnimateTo(16.0f, locator.userLocation!!)
            if (type == Type.PICKUP) {
                reverseGeocodeAndUpdateNearbyDriversAndETA(locator.userLocation!!)
            } else {
                reverseGeocode(locator.userLocation!!)
            }
        }
    }

    /**
     * The marker and button are removed first. The Sender or Receiver is built inside the dismiss
     * callback from the views and the map centre as they are at that moment.
     */
    private fun dismissAndNotifyConfirmation() {
        toggleMyLocationButton(false)
        locationSelectionMapper.fadeOutAndRemoveAsphaltMarker()
        activity.hideKeyboard()
        reverseGeoCard.dismiss {
            // Stops map events and pending lookups before handing off, so no late update touches
            // the dismissed card.
            unsubscribeSubscriptions()
            // Runs before the callbacks and reads the same views. Its network call finishes later
            // and reports through onFavoriteAdded.
            addFavoriteIfAvailable()
            when (type) {
                Type.PICKUP -> {
                    val sender = Sender(addressFull.text.toString(),
                        addressTitle.text.toString(),
                        locationSelectionMapper.mapLocation,
                        addressPlaceId,
                        contact,
                        etAddressDetails.text.toString(),
                        selfToggle,
                        favoriteId,
                        isFavorite)
                    analyticsTracker.onPickupConfirmed(sender)
                    callbacks.onPickupConfirmed(sender)
                    // Reset after reporting, so the next flow starts counting map moves afresh.
                    analyticsTracker.hasUserMovedMap = false
                }
                Type.DESTINATION -> {
                    val receiver = Receiver(addressFull.text.toString(),
                        addressTitle.text.toString(),
                        locationSelectionMapper.mapLocation,
                        addressPlaceId, contact,
                        packageDetails,
                        etAddressDetails.text.toString(),
                        selfToggle,
                        favoriteId,
                        isFavorite)
                    analyticsTracker.onDestinationConfirmed(receiver)
                    callbacks.onDestinationConfirmed(receiver)
                    analyticsTracker.hasUserMovedMap = false
                }
            }
        }
    }

    private fun setUpCardTitleAndButton() {
        confirmButton.setText(R.string.send_rewrite_next)
        cardTitle.setText(when (type) {
            Type.PICKUP -> R.string.send_rewrite_reverse_geocode_pickup_card_title
            Type.DESTINATION -> R.string.send_rewrite_reverse_geocode_drop_card_title
        })
    }

    /**
     * The lookup runs on the IO scheduler and its results arrive on the main thread. The stored
     * subscription is what a drag start cancels.
     */
    private fun reverseGeocode(latLng: LatLng) {
        reverseGeoCodeAPISubscription =
            rideAPI.reverseGeocode(latLng.toGojekString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: ReverseGeocodeResponse? ->
                    toggleMyLocationButton(true)
                    // A null body means no address exists for the point, and the card shows the
                    // no-address error instead of an empty confirmation.
                    when (response) {
                        null -> updateCardView(Status.NO_ADDRESS_FOUND_ERROR.INSTANCE)
                        else -> {
                            when (type) {
                                Type.PICKUP -> analyticsTracker.onPickupReverseGeocoded(response.name, latLng)
                                Type.DESTINATION -> analyticsTracker.onDestinationReverseGeocoded(response.name, latLng)
                            }
                            // addressDetails passes the current field text through. That text is
                            // empty after a drag, because drag end clears it.
                            updateCardView(Status.CONFIRMATION(
                                response.name,
                                response.address,
                                response.placeId,
                                null,
                                etAddressDetails.text.toString()
                            ))
                        }
                    }
                    // Success and error both end with the marker dropped and the location button
                    // offered again.
                    locationSelectionMapper.updateMarker(AsphaltMarker.State.DROPPED)
                }, { error: Throwable ->
                    locationSelectionMapper.updateMarker(AsphaltMarker.State.DROPPED)
                    toggleMyLocationButton(true)
                    // Errors shows the server error card, like Unknown. NoConnection and
                    // ServerError show the no-network dialog, and the dialog is
                    // kept in networkErrorDialog. An Empty error opens login.
                    when (error.toApiError()) {
                        is ApiError.NoConnection, is ApiError.ServerError -> {
                            updateCardView(Status.NETWORK_ERROR.INSTANCE)
                            // The dialog opens on top of the network error card.
                            DialogCardFactory2.createNoNetworkDialog(activity, null).run {
                                show()
                                networkErrorDialog = this
                            }
                        }
                        is ApiError.Unknown, is ApiError.Errors -> updateCardView(Status.SERVER_ERROR.INSTANCE)
                        is ApiError.Empty -> activity.launchLogin()
                    }
                })
    }

    /**
     * Sets only the marker type; the State arguments passed later decide whether it is loading or
     * dropped.
     */
    private fun configureMarkerOnMap() {
        when (type) {
            Type.PICKUP -> locationSelectionMapper.updateMarker(markerType = AsphaltMarker.Type.PICKUP_ARROW())
            Type.DESTINATION -> locationSelectionMapper.updateMarker(markerType = AsphaltMarker.Type.DESTINATION_ARROW())
        }
    }

    /**
     * false always hides the button. true shows it only when a user location is known and
     * otherwise leaves it as it is.
     */
    private fun toggleMyLocationButton(show: Boolean) = if (show.not()) {
        fabMyLocation.hide()
    } else if (locator.userLocation != null) {
        fabMyLocation.show()
    } else {
    }


    private fun initAddressContainerClickListener(addressContainer: ViewGroup) {
        addressContainer.setOnClickListener(AddressContainerClickListener(this))
    }

    /**
     * Applies a location chosen elsewhere without a lookup: the map moves, the marker drops and
     * the card shows the given values, with notes becoming the address details.
     */
    internal fun updateToNewLocation(name: String, address: String,
                                     latLng: LatLng, placeId: String? = null, notes: String) {
        locationSelectionMapper.zoomAndAnimateTo(16.0f, latLng)
        if (type == Type.PICKUP) {
            locationSelectionMapper.updateMarker(AsphaltMarker.State.DROPPED, AsphaltMarker.Type.PICKUP_ARROW())
            locationSelectionMapper.showNearbyDriversAndETA(14, latLng)
        } else {
            locationSelectionMapper.updateMarker(AsphaltMarker.State.DROPPED, AsphaltMarker.Type.DESTINATION_ARROW())
        }
        toggleMyLocationButton(true)
        // packageDetails is passed as an empty string; updateCardView does not read it.
        updateCardView(Status.CONFIRMATION(name, address, placeId, "", notes))
    }

    /**
     * Also detaches the text watchers, so later field changes no longer touch contact or favorite
     * state.
     */
    private fun unsubscribeSubscriptions() {
        mapEventSubscription?.unsubscribe()
        reverseGeoCodeAPISubscription?.unsubscribe()
        contactQuerySubscription?.unsubscribe()
        removeTextWatchers()
    }

    /**
     * Zero start delays and a 200 ms duration make container swaps inside the card animate at once
     * instead of waiting.
     */
    private fun configureAddressContainerAnimation() {
        val layoutTransition = LayoutTransition()
        layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0)
        layoutTransition.setStartDelay(LayoutTransition.DISAPPEARING, 0)
        layoutTransition.setStartDelay(LayoutTransition.CHANGE_APPEARING, 0)
        layoutTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0)
        layoutTransition.setDuration(200)
        (contentView as ViewGroup).layoutTransition = layoutTransition
    }

    /**
     * The type is reported only after the dismiss animation has finished and all subscriptions are
     * gone.
     */
    override fun onBackPress() {
        searchFlow?.onBackPress()
        searchFlow = null
        locationSelectionMapper.fadeOutAndRemoveAsphaltMarker()
        reverseGeoCard.dismiss {
            unsubscribeSubscriptions()
            callbacks.onBackPressed(type)
        }
    }

    /**
     * The cursor is read on the IO thread and mapped by ContactFromCursorMapper. A null mapping
     * result and an error both show the same retrieval error toast.
     */
    override fun onContactSelected(contactUri: Uri) {
        contactQuerySubscription = Single.just(contactUri)
            .map {
                getContactCursorFromUri(contactUri)
            }.map(ContactFromCursorMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    when (type) {
                        Type.PICKUP -> analyticsTracker.onSenderContactSelected(ContactSelectionSource.SAVED_CONTACT)
                        Type.DESTINATION -> analyticsTracker.onReceiverContactSelected(ContactSelectionSource.SAVED_CONTACT)
                    }
                    // Watchers stay attached, so the picked contact clears validation errors,
                    // unticks add-me if it differs from the user and unlinks a saved favorite.
                    setTextFields(it.name, it.phoneNumber, detachWatchers = false)
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.send_rewrite_contact_retrieval_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }, {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.send_rewrite_contact_retrieval_error),
                    Toast.LENGTH_SHORT
                ).show()
            })
    }

    /**
     * Pickup variant: drivers and ETA are requested at once, not after the address returns.
     */
    private fun reverseGeocodeAndUpdateNearbyDriversAndETA(location: LatLng) {
        reverseGeocode(location)
        locationSelectionMapper.showNearbyDriversAndETA(14, location)
    }

    /**
     * && stops at the first failing check, so the name shows only one message: first the empty
     * check, then the minimum length for this app type.
     */
    private fun validateContactName() = validateAndShowError(
        field = etContactName.text.toString(),
        textView = tvInvalidContactName,
        errorMessage = activity.getString(R.string.send_rewrite_dialog_add_contact_name_validation_error),
        imageView = ivContactName,
        container = llContactNameContainer,
        methodToInvoke = isEmpty()
    ) && validateAndShowError(
        field = etContactName.text.toString(),
        textView = tvInvalidContactName,
        errorMessage = activity.getString(R.string.send_rewrite_dialog_add_contact_name_validation_length_error),
        imageView = ivContactName,
        container = llContactNameContainer,
        methodToInvoke = nameMinimumLength(appType)
    )

    /**
     * The length is checked on the raw text and the leading digit on the trimmed text. The length
     * message depends on appType.name.
     */
    private fun validateContactNumber() = validateAndShowError(
        field = etContactNumber.text.toString(),
        textView = tvInvalidContactNumber,
        errorMessage = when (appType.name) {
            "Get" -> activity.getString(R.string.send_rewrite_dialog_add_contact_phone_number_validation_length_error_th)
            else -> activity.getString(R.string.send_rewrite_dialog_add_contact_phone_number_validation_length_error)
        },
        imageView = ivContactNumber,
        container = llContactNumberContainer,
        methodToInvoke = phoneNumberLength(appType)
    ) && validateAndShowError(
        field = etContactNumber.text.trim().toString(),
        textView = tvInvalidContactNumber,
        errorMessage = activity.getString(R.string.send_rewrite_dialog_add_contact_phone_number_validation_start_digit_error),
        imageView = ivContactNumber,
        container = llContactNumberContainer,
        methodToInvoke = phoneNumberPrefix(appType)
    )

    private fun initAddSelfView() {
        tvAddSelf.text = activity.getString(
            when (type) {
                Type.PICKUP -> R.string.send_rewrite_dialog_add_contact_pickup_add_me_as_sender
                Type.DESTINATION -> R.string.send_rewrite_dialog_add_contact_add_me_as_receiver
            }
        )

        // Ticking fills in the user's own details, and unticking empties both fields. The text is
        // set before the tick flips: with watchers attached, contactDataChanged still sees
        // selfToggle as false while ticking, so the filled name next to the old number does not
        // untick it.
        llAddSelf.setOnClickListener {
            if (selfToggle) {
                setTextFields("", "", detachWatchers = false)
            } else {
                setTextFields(selfContact.name, selfContact.phoneNumber, detachWatchers = false)
            }
            toggleAddSelfView(selfToggle.not())
        }
    }

    private fun toggleAddSelfView(addSelfSelected: Boolean) {
        selfToggle = addSelfSelected
        if (selfToggle) {
            ivAddSelfTick.setImageResource(R.drawable.ic_filled_round_tick_enabled)
        } else {
            ivAddSelfTick.setImageResource(R.drawable.ic_filled_round_tick_disabled)
        }
    }

    private fun toggleFavoriteView(isFavorite: Boolean) {
        this.isFavorite = isFavorite
        ivFavorite.setImageResource(when {
            isFavorite -> R.drawable.send_ic_star_filled
            else -> R.drawable.send_ic_star_unfilled
        })
    }

    /**
     * Defaults read the current field text, so passing only addressDetails keeps the contact. With
     * detachWatchers true (the default) the fields are written silently; false lets the watchers
     * react as they do to typing.
     */
    private fun setTextFields(name: String = etContactName.text.toString(),
                              phoneNumber: String = etContactNumber.text.toString(),
                              addressDetails: String = etAddressDetails.text.toString(),
                              detachWatchers: Boolean = true) {
        if (detachWatchers) {
            removeTextWatchers()
        }
        // The fields show contact's values, so the number field ends up with the formatted form
        // from setContact rather than the raw argument.
        setContact(name, phoneNumber)
        etContactName.setText(contact?.name)
        etContactNumber.setText(contact?.phoneNumber)
        etAddressDetails.setText(addressDetails)
        // Watchers are re-added only after being removed, which keeps one copy of each on the
        // fields.
        if (detachWatchers) {
            addTextWatchers()
        }
    }

    /**
     * Always produces a non-null contact, even from blank fields.
     */
    private fun setContact(name: String = etContactName.text.toString(),
                           phoneNumber: String = etContactNumber.text.toString()) {
        contact = Contact(name, phoneNumber.formatPhoneNumber(appType))
    }

    /**
     * Assigned in the init block below. They must be set before setTextFields, addTextWatchers or
     * removeTextWatchers run.
     */
    private lateinit var contactNameWatcher: TextWatcher
    private lateinit var contactNumberWatcher: TextWatcher
    private lateinit var addressDetailWatcher: TextWatcher

    init {
        contactNameWatcher = object : TextWatcher {
            // Typing clears the name's error styling. Non-blank text only re-checks the add-me
            // tick, and contact keeps its old name until confirmation or setTextFields rebuilds
            // it. A blank field is copied into contact at once, and only if contact exists.
            override fun afterTextChanged(editable: Editable?) {
                tvInvalidContactName.visibility = View.GONE
                llContactNameContainer.setBackgroundResource(R.drawable.send_rewrite_edit_text_bg)
                ivContactName.setTintCompat(R.color.send_rewrite_add_contact_inactive)
                favoriteDataChanged()
                if (!editable.toString().isBlank()) {
                    contactDataChanged()
                } else {
                    contact = contact?.copy(name = editable.toString())
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        }
        contactNumberWatcher = object : TextWatcher {
            // Works like the name watcher, for the number field and its error styling.
            override fun afterTextChanged(editable: Editable?) {
                tvInvalidContactNumber.visibility = View.GONE
                llContactNumberContainer.setBackgroundResource(R.drawable.send_rewrite_edit_text_bg)
                ivContactNumber.setTintCompat(R.color.send_rewrite_add_contact_inactive)
                favoriteDataChanged()
                if (!editable.toString().isBlank()) {
                    contactDataChanged()
                } else {
                    contact = contact?.copy(phoneNumber = editable.toString())
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        }
        addressDetailWatcher = object : TextWatcher {
            // Editing the address details unlinks a saved favorite, as any edit does.
            override fun afterTextChanged(editable: Editable?) = favoriteDataChanged()
            override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        }
    }

    private fun addTextWatchers() {
        etContactName.addTextChangedListener(contactNameWatcher)
        etContactNumber.addTextChangedListener(contactNumberWatcher)
        etAddressDetails.addTextChangedListener(addressDetailWatcher)
    }

    private fun removeTextWatchers() {
        etContactName.removeTextChangedListener(contactNameWatcher)
        etContactNumber.removeTextChangedListener(contactNumberWatcher)
        etAddressDetails.removeTextChangedListener(addressDetailWatcher)
    }

    /**
     * Unticks add-me as soon as either field differs from the user's own details. Example: the
     * tick is set and the user edits the name, so the name no longer matches and selfToggle
     * becomes false.
     */
    private fun contactDataChanged() {
        if ((etContactName.text.toString() != selfContact.name || etContactNumber.text.toString() != selfContact.phoneNumber)
            && selfToggle) {
            toggleAddSelfView(false)
        }
    }

    /**
     * Any edit to a saved favorite unlinks and unstars it. Confirmation then neither reports the
     * old id nor saves a new favorite, because addFavoriteIfAvailable needs the star on.
     */
    private fun favoriteDataChanged() {
        if (isFavorite && favoriteId != null) {
            favoriteId = null
            toggleFavoriteView(false)
        }
    }

    /**
     * methodToInvoke returns true for a valid value. On false, the message is shown with a shake,
     * the field border and icon switch to error colours, and false is returned; the watchers undo
     * this styling on the next edit.
     */
    private fun validateAndShowError(field: String, textView: TextView,
                                     errorMessage: String, imageView: ImageView,
                                     container: ViewGroup, methodToInvoke: (String) -> Boolean): Boolean {
        return if (!methodToInvoke.invoke(field)) {
            textView.text = errorMessage
            textView.visibility = View.VISIBLE
            textView.runValidationErrorShakeAnimation()
            container.setBackgroundResource(R.drawable.send_rewrite_manual_contact_phone_error_background_drawable)
            imageView.setTintCompat(R.color.send_rewrite_add_contact_validation_error)
            false
        } else {
            true
        }
    }

    /**
     * Picks one phone entry from a contacts app. If no app handles the pick, nothing happens;
     * otherwise the result returns to the activity under request code 10.
     */
    private fun selectContact() {
        val intent = Intent(Intent.ACTION_PICK,
            Uri.parse("content://contacts"))
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(intent, 10)
        }
    }

    /**
     * Only the number and display name are queried. The cursor is moved to its first row before it
     * is returned, so the mapper can read columns straight away; a null cursor is passed on as
     * null.
     */
    private fun getContactCursorFromUri(contactUri: Uri): Cursor? {
        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
        val userContactCursor = activity.contentResolver.query(
            contactUri,
            projection,
            null,
            null,
            null)

        if (userContactCursor != null)
            userContactCursor.moveToFirst()
        return userContactCursor
    }

    /**
     * Runs only with a saved favorite id. The removal flow gets that id together with the current
     * contact name and full address, and on removal the id is cleared and the star turned off.
     */
    private fun launchFavoriteRemovalDisplayer() {
        favoriteId?.let { favoriteId ->
            val favorite = Favorite(
                id = favoriteId,
                name = etContactName.text.toString(),
                address = addressFull.text.toString())
            FavoriteRemovalDisplayer(activity, favorite, sendAPI, poiStateManager, analyticsTracker) {
                this.favoriteId = null
                toggleFavoriteView(false)
            }.start()
        }
    }

    /**
     * The star shows only when asked for and when favorites are enabled.
     */
    private fun toggleFavoriteButtonVisibility(boolean: Boolean) {
        if (boolean && poiStateManager.isFavoritesEnabled) {
            ivFavorite.visibility = View.VISIBLE
        } else {
            ivFavorite.visibility = View.GONE
        }
    }

    private fun addFavoriteIfAvailable() {
        // Only a location marked as favorite that has no saved favorite id yet is added
        if (isFavorite && favoriteId == null) {
            // The request carries the map centre, place id, contact and address text as they are
            // at dismissal. A missing contact becomes empty strings, and pickup maps to PICKUP
            // while anything else maps to DELIVERY.
            val favoriteRequest = FavoriteRequest(
                latLng = locationSelectionMapper.mapLocation.toGojekString(),
                placeId = addressPlaceId,
                contactName = contact?.name ?: "",
                contactNumber = contact?.phoneNumber ?: "",
                addressName = addressTitle.text.toString(),
                fullAddress = addressFull.text.toString(),
                addressDetails = etAddressDetails.text.toString(),
                type = when {
                    type == Type.PICKUP -> FavoriteType.PICKUP
                    else -> FavoriteType.DELIVERY
                })

            // Sent as a one-item list under the FAVORITE key.
            val sendFavoriteRequest = listOf(PreferenceRequest("FAVORITE", favoriteRequest))
            sendAPI.addFavorites(sendFavoriteRequest)
                .map(FavoriteSingleMapper)
                .toObservable()
                .map(FavoriteObservableMapper)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseList ->
                    val id = if (responseList.size > 0) responseList[0].id else null
                    // Only the first response's id is used. An empty list or a null id skips the
                    // state update, the callback and the event.
                    id?.let {
                        poiStateManager.setFavoriteResponse(responseList, false)
                        callbacks.onFavoriteAdded(it, type)
                        analyticsTracker.sendFavoriteAddedEvent(it)
                    }
                }, { error ->
                    val apiError = error.toApiError()
                    // Empty opens login, Errors toasts the first error message and ServerError
                    // toasts a network message; the other error kinds show nothing.
                    when (apiError) {
                        is ApiError.Empty -> activity.launchLogin()
                        is ApiError.Errors -> apiError.let {
                            showToast(activity, duration = ToastDuration.LONG, message = it.errors[0].message)
                        }
                        is ApiError.ServerError -> showToast(
                            activity,
                            duration = ToastDuration.LONG,
                            message = activity.getString(R.string.send_rewrite_network_error_toast),
                            drawable = R.drawable.asphalt_ic_no_internet)
                    }
                })
        }
    }

    /**
     * Shown only when favorites are enabled. The prompt points at the star icon and is keyed by
     * favorite_onboarding_shown in the send preferences.
     */
    private fun showFavoriteOnBoarding() {
        if (poiStateManager.isFavoritesEnabled) {
            TapTargetPrompt.Builder(activity)
                .setPrefName(SendPreference.SEND_PREF)
                .setKey("favorite_onboarding_shown")
                .setTarget(R.id.iv_favorite)
                .setPromptFocal(DefaultPromptFocal())
                .setTitle(activity.resources.getString(R.string.send_rewrite_favorite_onboarding_title))
                .setTitleTypeface(Typeface.DEFAULT_BOLD)
                .setDescription(activity.resources.getString(R.string.send_rewrite_favorite_onboarding_message))
                .setOuterCircleColor(ContextCompat.getColor(activity, R.color.send_rewrite_chat_onboard_bg))
                .setTextColor(ContextCompat.getColor(activity, R.color.white))
                .setTitleTextColor(ContextCompat.getColor(activity, R.color.send_favorite_onboarding_title))
                .setDescriptionTextColor(ContextCompat.getColor(activity, R.color.send_favorite_onboarding_description))
                .show()
        }
    }
}
