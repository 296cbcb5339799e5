/*
 * Runs one map-driven address step for a send order, used for either a pickup or a destination
 * depending on `type`, inside a fixed card over the map. `start` decides the opening state: it
 * either shows a known address as a confirmation or reverse-geocodes a map position while the card
 * shows a loading view. After that, each finished map drag, my-location tap or search result
 * updates the shared state in this order: marker, card view, place id and detail fields.
 * Confirming requires a contact, then builds a `Sender` or `Receiver` from what the card shows and
 * hands it to `callbacks`. The map-event and reverse-geocode subscriptions are held in fields so
 * that a drag or a dismissal can cancel them.
 */
package com.obvaria.app.kilatrewrite.reverse_geocode_flow

import app.core.toApiError
import android.animation.LayoutTransition
import android.app.Activity
import android.net.Uri
import android.support.design.widget.FloatingActionButton
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.ApiError
import rx.android.schedulers.AndroidSchedulers
import app.core.DialogCardFactory2
import android.support.v4.content.res.ResourcesCompat
import app.core.LocalizedStringProvider
import rx.schedulers.Schedulers
import rx.Subscription
import app.core.LanguageResolver
import com.obvaria.app.initgps.Locator
import com.obvaria.app.kilatrewrite.Contact
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.Receiver
import com.obvaria.app.kilatrewrite.Sender
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.analytics.ContactSelectionSource
import com.obvaria.app.kilatrewrite.api.RideAPI
import com.obvaria.app.kilatrewrite.api.SendAPI
import com.obvaria.app.kilatrewrite.api.launchLogin
import com.obvaria.app.kilatrewrite.extensions.runValidationErrorShakeAnimation
import com.obvaria.app.kilatrewrite.extensions.toGojekString
import com.obvaria.app.kilatrewrite.map.LocationSelectionMapper
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.Callbacks
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.InitiatedBy
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.ReverseGeocodeFlowContract
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.Status
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.Type
import com.obvaria.app.kilatrewrite.search_and_history_card.PoiStateManager
import com.obvaria.app.kilatrewrite.search_flow.SearchFlow
import com.obvaria.app.kilatrewrite.utils.capitalizeAllFirstChars
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.fixedcard.FixedCard
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.asphalt.map.AsphaltMap
import com.obvaria.asphalt.marker.AsphaltMarker
import com.obvaria.asphalt.theming.AsphaltIllustrationView
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.asphalt.utils.DebounceClickListener
import com.google.android.gms.maps.model.LatLng

/**
 * One instance serves a single `type`, and `init` adapts the titles, icons, IME actions, marker
 * and package field to it. `start` must be called before map events are observed, and the flow
 * ends in exactly one of two ways: `dismissAndNotifyConfirmation` or `onBackPress`.
 */
@Suppress("UsePropertyAccessSyntax")
internal class ReverseGeocodeFlow(
    internal val activity: Activity,
    internal val type: Type,
    internal val rideAPI: RideAPI,
    internal val sendAPI: SendAPI,
    private val locationSelectionMapper: LocationSelectionMapper,
    internal val locator: Locator,
    internal val userService: LanguageResolver,
    private val fabMyLocation: FloatingActionButton,
    private val contactSelector: ContactSelector,
    private val manualContactSelector: ManualContactSelector,
    internal val firebaseRemoteConfigService: LocalizedStringProvider,
    internal val analyticsTracker: AnalyticsTracker,
    internal val poiStateManager: PoiStateManager,
    private val callbacks: Callbacks
) : ReverseGeocodeFlowContract {

    /**
     * Inflated without a parent, so the card is the only owner of this view. It is cast to
     * `ViewGroup` here and cast back later to attach the layout transition.
     */
    private val contentView: View =
        LayoutInflater.from(activity).inflate(R.layout.send_rewrite_reverse_geocode, null) as ViewGroup
    /**
     * Non-null only while a search opened from the address container is active. `onBackPress`
     * sends the press there first and then clears this field.
     */
    internal var searchFlow: SearchFlow? = null
    /**
     * Every show and dismiss of the step goes through this card, and map-event subscription and
     * unsubscription run in the blocks passed to it.
     */
    private val reverseGeoCard: FixedCard = FixedCard(activity, contentView)
    /**
     * Holds the latest reverse-geocode request so that a new drag can cancel it before its result
     * overwrites the card.
     */
    private var reverseGeoCodeAPISubscription: Subscription? = null
    private var mapEventSubscription: Subscription? = null
    /**
     * Set when a connection or server error opens the no-network dialog. The field is only
     * assigned here.
     */
    private var networkErrorDialog: SingleActionDialogCard? = null

    private val loadingContainer = contentView
        .findViewById<AsphaltShimmer>(R.id.sv_loading_container)
    private val addressContainer = contentView
        .findViewById<ViewGroup>(R.id.rl_address_container)
    private val reverseGeocodeContentContainer = contentView
        .findViewById<ViewGroup>(R.id.ll_content_container)
    private val errorContainer = contentView
        .findViewById<ViewGroup>(R.id.ll_error_container)
    internal val addressTitle = contentView
        .findViewById<TextView>(R.id.tv_address_title)
    private val addressFull = contentView
        .findViewById<TextView>(R.id.tv_address_full)
    private val cardTitle = contentView
        .findViewById<TextView>(R.id.tv_card_title)
    private val confirmButton = contentView
        .findViewById<Button>(R.id.btn_reverse_geocode_confirm)
    private val ivConfirmPOIImage = contentView
        .findViewById<ImageView>(R.id.iv_confirm_poi_image)

    private var tvAddContact = contentView
        .findViewById<TextView>(R.id.tv_add_contact)

    private val tvContactUnfilledError = contentView
        .findViewById<TextView>(R.id.tv_contact_unfilled_error)

    // Contact Info
    private var llContactInfoContainer = contentView
        .findViewById<LinearLayout>(R.id.ll_contact_info_container)
    private val tvContactName = contentView
        .findViewById<TextView>(R.id.tv_contact_name)
    private val tvContactPhone = contentView
        .findViewById<TextView>(R.id.tv_contact_phone)
    private var tvContactInitial = contentView
        .findViewById<TextView>(R.id.tv_contact_initials)


    // Add Contact
    private var rlAddContactContainer = contentView
        .findViewById<RelativeLayout>(R.id.rl_add_contact_container)
    private val ivAddContact = contentView
        .findViewById<ImageView>(R.id.iv_add_contact)

    // House Details
    private var etAddressDetails = contentView
        .findViewById<EditText>(R.id.et_house_details)
        .apply {
            // A raw text class with horizontal scrolling off lets the text wrap up to `maxLines`
            // while the keyboard keeps showing the action key set below instead of a newline key.
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            setHorizontallyScrolling(false)
            maxLines = 3
            // For a pickup, the package field is hidden by `setupPackageDetailsVisibility`, so
            // this field is the last input and uses Done. For a destination, Next moves on to the
            // visible package field.
            imeOptions = when (type) {
                Type.PICKUP -> EditorInfo.IME_ACTION_DONE
                Type.DESTINATION -> EditorInfo.IME_ACTION_NEXT
            }
            setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.send_rewrite_ic_house,
                    context.theme
                ), null, null, null
            )
        }

    // Package Details
    private var etPackageDetails = contentView
        .findViewById<EditText>(R.id.et_package_details)
        .apply {
            // Always the last input of the card, so its action is Done and there is no per-type
            // branch.
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            setHorizontallyScrolling(false)
            maxLines = 3
            imeOptions = EditorInfo.IME_ACTION_DONE
            setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.send_rewrite_package_details,
                    context.theme
                ), null, null, null
            )
        }

    /**
     * Stays null until a contact is shown through `showContactAndUpdateContactState`. The confirm
     * button refuses to proceed while it is null.
     */
    private var contact: Contact? = null
    /**
     * Overwritten by every CONFIRMATION status and may be null. At confirmation it is copied into
     * the `Sender` or `Receiver`.
     */
    private var addressPlaceId: String? = null

    init {
        tvAddContact.text = when (type) {
            Type.PICKUP -> activity.getString(R.string.send_rewrite_reverse_geocode_pickup_add_contact_button)
            Type.DESTINATION -> activity.getString(R.string.send_rewrite_reverse_geocode_drop_add_contact_button)
        }

        setUpCardTitleAndButton()

        // The contact is the only thing validated here. A missing one swaps in the error add icon,
        // shows the error text and shakes it. A present one restores the normal icon and hides the
        // error before confirming.
        confirmButton.setOnClickListener {
            if (contact == null) {
                ivAddContact.setImageResource(R.drawable.send_rewrite_ic_add_error)
                tvContactUnfilledError.visibility = View.VISIBLE
                tvContactUnfilledError.runValidationErrorShakeAnimation()
            } else {
                ivAddContact.setImageResource(R.drawable.send_rewrite_ic_add)
                tvContactUnfilledError.visibility = View.GONE
                dismissAndNotifyConfirmation()
            }
        }

        // Tapping an already shown contact opens the same selector as the add-contact row, so the
        // user can replace the contact.
        llContactInfoContainer.setOnClickListener { contactSelector.start() }

        // Map gestures must be enabled for the drag events that `subscribeToMapEvents` reacts to.
        with(locationSelectionMapper) {
            enableMapInteractions()
            setMapPaddingForReverseGeocode()
        }

        configureIcons()

        initMyLocationButtonClickListener()
        configureAddressContainerAnimation()

        // Sets only the marker type here. Its state is set later by `start` and the map handlers.
        configureMarkerOnMap()

        // Both selector callbacks have to be installed before any selector can be started from the
        // card.
        setupContactSelector()
        setupManualContactSelector()
        setupPackageDetailsVisibility()
    }

    private fun setupPackageDetailsVisibility() {
        when (type) {
            Type.PICKUP -> etPackageDetails.visibility = View.GONE
            Type.DESTINATION -> etPackageDetails.visibility = View.VISIBLE
        }
    }

    private fun setupManualContactSelector() {
        // A manually entered or edited contact becomes the step's contact right away.
        manualContactSelector.callbacks = (object : ManualContactSelector.Callbacks {
            override fun onContactAdded(contact: Contact) {
                showContactAndUpdateContactState(contact)
            }
        })
    }

    /**
     * The single place that sets `contact`. It hides the add row and the unfilled error, fills in
     * the name and phone, and colours the initial badge by type.
     */
    private fun showContactAndUpdateContactState(contact: Contact) {
        this@ReverseGeocodeFlow.contact = contact
        tvContactUnfilledError.visibility = View.GONE
        rlAddContactContainer.visibility = View.GONE
        tvContactName.text = capitalizeAllFirstChars(contact.name)
        tvContactPhone.text = contact.phoneNumber
        tvContactPhone.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ResourcesCompat.getDrawable(
                tvContactPhone.resources,
                R.drawable.send_rewrite_ic_chevron_right,
                tvContactPhone.context.theme
            ), null
        )


        when (type) {
            Type.PICKUP -> tvContactInitial.setBackgroundResource(R.drawable.send_circular_textview_pickup_drawable)
            Type.DESTINATION -> tvContactInitial.setBackgroundResource(
                R.drawable.send_circular_textview_drop_drawable
            )
        }

        // The badge shows the first character of the capitalized name, so the name is expected to
        // have at least one character. For example, a contact named "budi santoso" is shown as
        // "Budi Santoso" with the badge "B".
        tvContactInitial.text = tvContactName.text[0].toString()
        llContactInfoContainer.visibility = View.VISIBLE
    }

    private fun setupContactSelector() {
        contactSelector.callbacks = (object : ContactSelector.Callbacks {
            // A contact picked from the selector is not accepted directly. It is passed to the
            // manual selector, prefilled, so the user can check it, and it is stored only when the
            // manual selector's `onContactAdded` fires.
            override fun onContactAdded(contact: Contact) {
                manualContactSelector.start(contact.name, contact.phoneNumber)
            }

            // Choosing oneself skips the manual step and sets the contact at once.
            override fun onSelfAdded(contact: Contact) {
                showContactAndUpdateContactState(contact)
            }

            override fun onAddManuallyButtonClicked() {
                manualContactSelector.start()
            }
        })
        rlAddContactContainer.setOnClickListener { contactSelector.start() }
    }

    /**
     * Each entry point places the marker and card differently. A known `Sender` or `Receiver`
     * opens straight into CONFIRMATION with a DROPPED marker and no network call. Without one, the
     * card shows LOADING and the current position is reverse-geocoded.
     */
    override fun start(initiatedBy: InitiatedBy) {
        when (initiatedBy) {
            is InitiatedBy.HOME -> {
                toggleMyLocationButton(shouldShow = false)
                locationSelectionMapper.clearNearbyDrivers()
                // On a HOME start the receiver's contact is prefilled only if it has one, and
                // whether that contact exists does not affect the branch chosen below.
                prefillReceiverContact(initiatedBy.receiver)
                initiatedBy.receiver?.let {
                    locationSelectionMapper.zoomAndAnimateTo(16f, it.latLng)
                    updateCardView(
                        Status.CONFIRMATION(
                            it.name,
                            it.address,
                            it.placeId,
                            it.packageDetails,
                            it.addressDetails
                        )
                    )
                } ?: run {
                    locationSelectionMapper.zoomAndAnimateTo(
                        16f,
                        locationSelectionMapper.mapLocation
                    )
                    locationSelectionMapper.updateMarker(
                        AsphaltMarker.State.LOADING,
                        AsphaltMarker.Type.DESTINATION_ARROW()
                    )
                    updateCardView(Status.LOADING.INSTANCE)
                    reverseGeocode(locationSelectionMapper.mapLocation)
                }
            }
            is InitiatedBy.DESTINATION_CONFIRMED -> {
                locationSelectionMapper.clearNearbyDrivers()
                toggleMyLocationButton(shouldShow = false)
                // This runs before the branch below, so the contact fields are already filled when
                // the card is shown.
                prefillSenderAndReceiver(initiatedBy.sender, initiatedBy.receiver)

                // `also` returns the non-null sender, so the elvis branch below runs only when
                // there is no sender.
                initiatedBy.sender?.also {
                    toggleMyLocationButton(shouldShow = true)
                    reverseGeoCard.show {
                        locationSelectionMapper.showNearbyDriversAndETA(
                            LAYER_Z_INDEX,
                            it.latLng
                        )
                        locationSelectionMapper.zoomAndAnimateTo(16f, it.latLng)
                        it.contact?.let { contact -> showContactAndUpdateContactState(contact) }
                        updateCardView(
                            Status.CONFIRMATION(
                                it.name,
                                it.address,
                                it.placeId,
                                null,
                                it.addressDetails
                            )
                        )
                        locationSelectionMapper.updateMarker(
                            AsphaltMarker.State.DROPPED,
                            AsphaltMarker.Type.PICKUP_ARROW()
                        )
                    }
                } ?: if (locator.userLocation != null) {
                    locationSelectionMapper.zoomAndAnimateTo(16f, locator.userLocation!!)
                    locationSelectionMapper.updateMarker(
                        AsphaltMarker.State.LOADING,
                        AsphaltMarker.Type.PICKUP_ARROW()
                    )
                    reverseGeocodeAndUpdateNearbyDriversAndETA(locator.userLocation!!)
                    updateCardView(Status.LOADING.INSTANCE)
                } else {
                    locationSelectionMapper.updateMarker(
                        AsphaltMarker.State.LOADING,
                        AsphaltMarker.Type.PICKUP_ARROW()
                    )
                    reverseGeocodeAndUpdateNearbyDriversAndETA(
                        locationSelectionMapper.mapLocation
                    )
                    updateCardView(Status.LOADING.INSTANCE)
                }
            }
            is InitiatedBy.EDIT_PICKUP -> {

                // Editing a pickup keeps the saved address and place id and does not
                // reverse-geocode again.
                toggleMyLocationButton(shouldShow = true)
                val sender = initiatedBy.sender
                reverseGeoCard.show {
                    locationSelectionMapper.showNearbyDriversAndETA(
                        LAYER_Z_INDEX,
                        sender.latLng
                    )
                    locationSelectionMapper.zoomAndAnimateTo(16f, sender.latLng)
                    sender.contact?.let { showContactAndUpdateContactState(it) }
                    updateCardView(
                        Status.CONFIRMATION(
                            sender.name,
                            sender.address,
                            sender.placeId,
                            null,
                            sender.addressDetails
                        )
                    )
                    locationSelectionMapper.updateMarker(
                        AsphaltMarker.State.DROPPED,
                        AsphaltMarker.Type.PICKUP_ARROW()
                    )
                }
            }
            is InitiatedBy.EDIT_DESTINATION -> {
                // Destination steps never show nearby drivers, so those from an earlier pickup
                // step are cleared.
                locationSelectionMapper.clearNearbyDrivers()
                val receiver = initiatedBy.receiver
                reverseGeoCard.show {
                    locationSelectionMapper.zoomAndAnimateTo(16f, receiver.latLng)
                    toggleMyLocationButton(shouldShow = true)
                    receiver.contact?.let { showContactAndUpdateContactState(it) }
                    updateCardView(
                        Status.CONFIRMATION(
                            receiver.name,
                            receiver.address,
                            receiver.placeId,
                            receiver.packageDetails,
                            receiver.addressDetails
                        )
                    )
                    locationSelectionMapper.updateMarker(
                        AsphaltMarker.State.DROPPED,
                        AsphaltMarker.Type.DESTINATION_ARROW()
                    )
                }
            }
        }

        // Every entry point ends by subscribing to map events in this block, so drags are only
        // observed through the shown card.
        reverseGeoCard.show {
            subscribeToMapEvents()
        }
    }

    private fun prefillReceiverContact(receiver: Receiver?) {
        receiver?.contact?.let {
            showContactAndUpdateContactState(it)
        }
    }

    private fun prefillSenderContact(sender: Sender?) {
        sender?.contact?.let {
            showContactAndUpdateContactState(it)
        }
    }

    /**
     * A saved sender brings back its address details and contact. Without one, the signed-in user
     * is proposed as the sender. This happens only when the receiver already has a contact whose
     * phone differs from the user's, and the choice is logged as a SELF selection. For example,
     * receiver phone A and session phone B make the user the sender. If the receiver has no
     * contact, nothing is prefilled.
     */
    private fun prefillSenderAndReceiver(
        sender: Sender?,
        receiver: Receiver
    ) {
        if (sender != null) {
            etAddressDetails.setText(sender.addressDetails)
            prefillSenderContact(sender)
        } else {
            val receiverContact: Contact? = receiver.contact
            val userPhoneNumber =
                userService.localeStore.sessionCache.phone
            val userName =
                userService.localeStore.sessionCache.name

            if (receiverContact != null && receiverContact.phoneNumber != userPhoneNumber) {
                analyticsTracker.onSenderContactSelected(ContactSelectionSource.SELF)
                showContactAndUpdateContactState(
                    Contact(
                        name = userName,
                        phoneNumber = userPhoneNumber
                    )
                )
            }
        }
    }

    private fun subscribeToMapEvents() {
        // Dragging follows a start/finish cycle. The start puts everything into loading, and the
        // finish resolves the new centre.
        mapEventSubscription = locationSelectionMapper.mapEventObservable.subscribe { event ->
            when (event) {
                is AsphaltMap.MapEvent.UserDragStarted -> {
                    // Cancels a request still in flight, so a late reply for the previous position
                    // cannot replace the loading view.
                    reverseGeoCodeAPISubscription?.apply {
                        if (!isUnsubscribed) {
                            unsubscribe()
                        }
                    }
                    if (type == Type.PICKUP) {
                        locationSelectionMapper.updateMarker(
                            AsphaltMarker.State.LOADING,
                            AsphaltMarker.Type.PICKUP_ARROW()
                        )
                    } else {
                        locationSelectionMapper.updateMarker(
                            AsphaltMarker.State.LOADING,
                            AsphaltMarker.Type.DESTINATION_ARROW()
                        )
                    }
                    toggleMyLocationButton(shouldShow = false)
                    updateCardView(Status.LOADING.INSTANCE)
                }
                is AsphaltMap.MapEvent.UserDragFinished -> {
                    // House details belong to the previous spot, so they are cleared before the
                    // new address arrives. `reverseGeocode` then copies the empty field into the
                    // CONFIRMATION.
                    etAddressDetails.setText("")
                    analyticsTracker.hasUserMovedMap = true
                    if (type == Type.PICKUP) {
                        // Only pickups refresh nearby drivers and ETA at the new position.
                        reverseGeocodeAndUpdateNearbyDriversAndETA(event.latLng)
                    } else {
                        reverseGeocode(event.latLng)
                    }
                }
            }
        }
    }

    /**
     * Exactly one of the loading, content and error containers is visible after each call. LOADING
     * is matched by equality with its single instance, and the other statuses by type.
     */
    private fun updateCardView(status: Status) {
        when (status) {
            Status.LOADING.INSTANCE -> {
                errorContainer.visibility = View.GONE
                reverseGeocodeContentContainer.visibility = View.GONE
                loadingContainer.visibility = View.VISIBLE
            }
            is Status.CONFIRMATION -> {
                loadingContainer.visibility = View.GONE
                errorContainer.visibility = View.GONE
                reverseGeocodeContentContainer.visibility = View.VISIBLE
                // The listener is attached again on every confirmation, replacing the one before,
                // so the address can only be searched once an address is shown.
                initAddressContainerClickListener(addressContainer)
                addressTitle.text = status.name
                addressFull.text = status.address
                this.addressPlaceId = status.placeId
                // A null detail leaves the field untouched, while an empty string clears it. This
                // is why `updateToNewLocation` passes "" to clear the package details.
                status.addressDetails?.apply {
                    etAddressDetails.setText(this)
                }
                status.packageDetails?.apply {
                    etPackageDetails.setText(this)
                }
            }
            is Status.NETWORK_ERROR, is Status.SERVER_ERROR, is Status.NO_ADDRESS_FOUND_ERROR -> {
                loadingContainer.visibility = View.GONE
                reverseGeocodeContentContainer.visibility = View.GONE
                errorContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The confirm icon and the error illustration are both chosen by type, so a pickup and a
     * destination are told apart by the colour of the error art.
     */
    private fun configureIcons() {
        when (type) {
            Type.PICKUP -> {
                ivConfirmPOIImage.setImageResource(R.drawable.send_rewrite_ic_pickup)

                val errorImageView =
                    contentView.findViewById<AsphaltIllustrationView>(R.id.iv_error_poi_image)
                errorImageView.setIllustration(Illustration.COMMON_SPOT_LOCATION_ERROR_BLUE)
            }
            Type.DESTINATION -> {
                ivConfirmPOIImage.setImageResource(R.drawable.send_rewrite_ic_destination)

                val errorImageView =
                    contentView.findViewById<AsphaltIllustrationView>(R.id.iv_error_poi_image)
                errorImageView.setIllustration(Illustration.COMMON_SPOT_LOCATION_ERROR_ORANGE)
            }
        }
    }

    private fun initMyLocationButtonClickListener() {
        // Resets to the loading state and resolves the user's current location the same way a
        // finished drag does. Pickups also reload nearby drivers.
        fabMyLocation.setOnClickListener {
            toggleMyLocationButton(shouldShow = false)
            updateCardView(Status.LOADING.INSTANCE)
            // Relies on `locator.userLocation` being set while the button is visible.
            // `toggleMyLocationButton` only shows the button in that case.
            locationSelectionMapper.zoomAndAnimateTo(16f, locator.userLocation!!)
            if (type == Type.PICKUP) {
                reverseGeocodeAndUpdateNearbyDriversAndETA(locator.userLocation!!)
            } else {
                reverseGeocode(locator.userLocation!!)
            }
        }
    }

    /**
     * Reached only from the confirm button after the contact check, so `contact` is non-null here.
     * The map marker is faded out and the keyboard hidden before the card leaves.
     */
    private fun dismissAndNotifyConfirmation() {
        toggleMyLocationButton(shouldShow = false)
        locationSelectionMapper.fadeOutAndRemoveAsphaltMarker()
        activity.hideKeyboard()
        // The result is built from what the card currently displays: the title, the full address,
        // the typed details, and the map centre as the position. So the last confirmed address and
        // the map centre belong to the same drag.
        reverseGeoCard.dismiss {
            unsubscribeFromMapEvents()
            when (type) {
                Type.PICKUP -> {
                    val sender = Sender(
                        address = addressFull.text.toString(),
                        name = addressTitle.text.toString(),
                        latLng = locationSelectionMapper.mapLocation,
                        placeId = addressPlaceId,
                        contact = contact,
                        addressDetails = etAddressDetails.text.toString()
                    )
                    // Analytics is recorded before the callback. `hasUserMovedMap` is then reset
                    // so the next step starts with a clear flag.
                    analyticsTracker.onPickupConfirmed(sender)
                    callbacks.onPickupConfirmed(sender)
                    analyticsTracker.hasUserMovedMap = false
                }
                Type.DESTINATION -> {
                    val receiver = Receiver(
                        address = addressFull.text.toString(),
                        name = addressTitle.text.toString(),
                        latLng = locationSelectionMapper.mapLocation,
                        placeId = addressPlaceId,
                        contact = contact,
                        packageDetails = etPackageDetails.text.toString(),
                        addressDetails = etAddressDetails.text.toString()
                    )
                    analyticsTracker.onDestinationConfirmed(receiver)
                    callbacks.onDestinationConfirmed(receiver)
                    analyticsTracker.hasUserMovedMap = false
                }
            }
        }
    }

    /**
     * Both types share the same button label and differ only in the card title.
     */
    private fun setUpCardTitleAndButton() {
        when (type) {
            Type.PICKUP -> {
                cardTitle
                    .setText(R.string.send_rewrite_reverse_geocode_pickup_card_title)
                confirmButton
                    .setText(R.string.send_rewrite_next)
            }
            Type.DESTINATION -> {
                cardTitle
                    .setText(R.string.send_rewrite_reverse_geocode_drop_card_title)
                confirmButton
                    .setText(R.string.send_rewrite_next)
            }
        }
    }

    /**
     * Sends the position as a string and handles the reply on the main thread. Whatever the
     * outcome, the marker is set to DROPPED and the my-location button may show again.
     */
    private fun reverseGeocode(location: LatLng) {
        reverseGeoCodeAPISubscription = rideAPI.reverseGeocode(location.toGojekString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                toggleMyLocationButton(shouldShow = true)
                // A null reply means the position has no address and shows the no-address error.
                if (it == null) {
                    updateCardView(Status.NO_ADDRESS_FOUND_ERROR.INSTANCE)
                } else {
                    when (type) {
                        Type.PICKUP -> analyticsTracker.onPickupReverseGeocoded(
                            it.name,
                            location
                        )
                        Type.DESTINATION -> analyticsTracker.onDestinationReverseGeocoded(
                            it.name,
                            location
                        )
                    }
                    // The fields' current text is carried into the new status, so package and
                    // house details the user typed survive a new address, except where a drag has
                    // already cleared them.
                    updateCardView(
                        Status.CONFIRMATION(
                            it.name,
                            it.address,
                            it.placeId,
                            etPackageDetails.text.toString(),
                            etAddressDetails.text.toString()
                        )
                    )
                }
                locationSelectionMapper.updateMarker(AsphaltMarker.State.DROPPED)
            }, {
                locationSelectionMapper.updateMarker(AsphaltMarker.State.DROPPED)
                toggleMyLocationButton(shouldShow = true)
                // Only NoConnection and ServerError open the no-network dialog; Unknown and Errors
                // only switch the card to its error view; Empty sends the user to login.
                when (it.toApiError()) {
                    is ApiError.NoConnection, is ApiError.ServerError -> {
                        updateCardView(Status.NETWORK_ERROR.INSTANCE)
                        networkErrorDialog =
                            DialogCardFactory2.createNoNetworkDialog(activity, null).also { it.show() }
                    }
                    is ApiError.Unknown, is ApiError.Errors -> updateCardView(Status.SERVER_ERROR.INSTANCE)
                    is ApiError.Empty -> activity.launchLogin()
                }
            })
    }

    /**
     * Sets only the marker type at construction. Its LOADING or DROPPED state is set elsewhere.
     */
    private fun configureMarkerOnMap() {
        when (type) {
            Type.PICKUP -> {
                locationSelectionMapper.updateMarker(markerType = AsphaltMarker.Type.PICKUP_ARROW())
            }
            Type.DESTINATION -> {
                locationSelectionMapper.updateMarker(
                    markerType = AsphaltMarker.Type.DESTINATION_ARROW()
                )
            }
        }
    }

    /**
     * Hiding always happens, but showing happens only when a user location is known, so a location
     * tap always has coordinates to use.
     */
    private fun toggleMyLocationButton(shouldShow: Boolean) {
        if (!shouldShow) {
            fabMyLocation.hide()
        } else if (locator.userLocation != null) {
            fabMyLocation.show()
        }
    }

    /**
     * Opens a search seeded with the current title and the user's location. The search's callbacks
     * feed a selected place back through `updateToNewLocation` and clear `searchFlow` when the
     * search ends without a choice.
     */
    private fun initAddressContainerClickListener(container: ViewGroup) {
        container.setOnClickListener(object :
            DebounceClickListener() {
            override fun doClick(v: View) {
                val searchType = if (type == Type.PICKUP) {
                    SearchFlow.Type.PICKUP
                } else {
                    SearchFlow.Type.DESTINATION
                }

                searchFlow = SearchFlow(
                    activity,
                    searchType,
                    rideAPI,
                    sendAPI,
                    14,
                    userService.localeStore.sessionCache.customerId,
                    addressTitle.text.toString(),
                    locator.userLocation,
                    firebaseRemoteConfigService,
                    analyticsTracker,
                    poiStateManager,
                    object : SearchFlow.Callbacks {
                        // A search result may carry its own contact, which replaces the current
                        // one. A missing address detail becomes "" so the house field is cleared.
                        override fun onPickupItemSelected(sender: Sender) {
                            prefillSenderContact(sender)
                            updateToNewLocation(
                                sender.name,
                                sender.address,
                                sender.latLng,
                                sender.placeId,
                                sender.addressDetails ?: ""
                            )
                        }

                        override fun onDestinationItemSelected(receiver: Receiver) {
                            prefillReceiverContact(receiver)
                            updateToNewLocation(
                                receiver.name,
                                receiver.address,
                                receiver.latLng,
                                receiver.placeId,
                                receiver.addressDetails ?: ""
                            )
                        }

                        // Selecting on the map, or dismissing the search, hands control back to
                        // this card. Clearing the field stops back presses from going to the
                        // closed search.
                        override fun onSelectViaMapClicked(type: SearchFlow.Type) {
                            searchFlow = null
                        }

                        override fun onSearchCardDismissed() {
                            searchFlow = null
                        }
                    }
                ).also {
                    it.start()
                }
            }
        })
    }

    /**
     * Applies an address that is already known from search, so no reverse-geocode is needed. The
     * package field is cleared with "", and `notes` fill the house details field. For example, a
     * search result with address details "Gate 2" shows that text and an empty package field.
     */
    internal fun updateToNewLocation(
        name: String,
        address: String,
        latLng: LatLng,
        placeId: String? = null,
        notes: String
    ) {
        locationSelectionMapper.zoomAndAnimateTo(16f, latLng)
        if (type == Type.PICKUP) {
            locationSelectionMapper.updateMarker(
                AsphaltMarker.State.DROPPED,
                AsphaltMarker.Type.PICKUP_ARROW()
            )
            // Only pickups load nearby drivers and ETA at the chosen spot, just as they do after a
            // drag.
            locationSelectionMapper.showNearbyDriversAndETA(LAYER_Z_INDEX, latLng)
        } else {
            locationSelectionMapper.updateMarker(
                AsphaltMarker.State.DROPPED,
                AsphaltMarker.Type.DESTINATION_ARROW()
            )
        }
        toggleMyLocationButton(shouldShow = true)
        updateCardView(
            Status.CONFIRMATION(
                name,
                address,
                placeId,
                "",
                notes
            )
        )
    }

    /**
     * Called from the dismissal blocks of both exits, so map events stop reaching a card that has
     * gone.
     */
    private fun unsubscribeFromMapEvents() {
        mapEventSubscription?.unsubscribe()
    }

    /**
     * Zero start delays with a 200 ms duration make the swaps between loading, content and error
     * views animate straight away.
     */
    private fun configureAddressContainerAnimation() {
        LayoutTransition().also {
            it.setStartDelay(LayoutTransition.APPEARING, 0)
            it.setStartDelay(LayoutTransition.DISAPPEARING, 0)
            it.setStartDelay(LayoutTransition.CHANGE_APPEARING, 0)
            it.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0)
            it.setDuration(200)
        }.let { (contentView as ViewGroup).layoutTransition = it }
    }

    /**
     * An open search flow consumes the back press and is dropped; otherwise the card is dismissed
     * and the callback fires once map events are unsubscribed.
     */
    override fun onBackPress() {
        if (searchFlow != null) {
            searchFlow!!.onBackPress()
            searchFlow = null
            return
        }
        // The marker is faded out before the card is dismissed, as on confirmation, but no
        // `Sender` or `Receiver` is built. Only `type` is reported.
        locationSelectionMapper.fadeOutAndRemoveAsphaltMarker()
        reverseGeoCard.dismiss {
            unsubscribeFromMapEvents()
            callbacks.onBackPressed(type)
        }
    }

    /**
     * Forwards the picked contact's URI to the selector, which then fires one of the callbacks
     * installed in `setupContactSelector`.
     */
    override fun onContactSelected(data: Uri) {
        contactSelector.onContactSelected(data)
    }

    /**
     * The address lookup and the nearby-driver update are started together for the same position.
     * Only the lookup's reply changes the card.
     */
    private fun reverseGeocodeAndUpdateNearbyDriversAndETA(lng: LatLng) {
        reverseGeocode(lng)
        locationSelectionMapper.showNearbyDriversAndETA(LAYER_Z_INDEX, lng)
    }

    companion object {
        /**
         * The layer z-index passed to every `showNearbyDriversAndETA` call in this flow.
         */
        private const val LAYER_Z_INDEX = 14
    }
}
