/*
 * Drives the pickup-point card shown for a predefined pickup area and keeps it in step with the
 * map. showPredefinedArea fills the card's gate list, replaces the location-selection markers with
 * the area polygon and one marker per gate, then moves the camera to the first gate and routes to
 * it. Selecting a row swaps marker icons through the adapter's SelectionListener, and marker taps
 * go to PickUpMarkerClickListener. The confirm button builds a PickupLocation from the selected
 * gate and hands it to Listener inside the reverse-geocode card's dismiss callback.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil

import android.app.Activity
import android.content.res.Resources
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.obvaria.app.ride.api.PickUpPoints
import com.obvaria.app.ride.api.PredefinedPOIResponse
import com.obvaria.asphalt.fixedcard.FixedCard
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obvaria.asphalt.utils.DebounceClickListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.obrivia.app.R

class PickUpPointPanel(
    private val activity: Activity,
    private val contentView: ViewGroup,
    val ppoiMapper: RideMapManager,
    private val locationSelectionMapper: MapController,
    private val fabMyLocationButton: FloatingActionButton,
    private val analyticsTracker: AnalyticsTracker2,
    private val reverseGeoCard: FixedCard,
    private val callbacks: Listener,
) {

    private val pickUpPointsRecyclerView: RecyclerView = contentView.findViewById(R.id.rv_showing_ppoi)
    private val errorContainer: ViewGroup = contentView.findViewById(R.id.ll_error_container)
    private val cardSubtitle: TextView = contentView.findViewById(R.id.tv_card_subtitle)
    private val poiResultsContainer: ViewGroup = contentView.findViewById(R.id.ll_showing_poi)
    private val poiSearchHeaderIcon: ImageView = contentView.findViewById(R.id.iv_poi_search)
    private val shimmerView: AsphaltShimmer = contentView.findViewById(R.id.sv_loading_container)
    private val titleSection: ViewGroup = contentView.findViewById(R.id.rl_title_section)
    private val cardTitle: TextView = contentView.findViewById(R.id.tv_card_title)
    private val etNotes = contentView.findViewById<EditText>(R.id.et_pickup_notes)
    private val confirmButton = contentView.findViewById<Button>(R.id.btn_select_via_map_confirm)

    /**
     * Set once in init; the later accesses with ?. and !! rely on that.
     */
    private var pickUpPointsAdapter: PickUpPointsAdapter? = null

    init {
        pickUpPointsRecyclerView.layoutManager = LinearLayoutManager(activity)
        pickUpPointsAdapter = PickUpPointsAdapter(activity, pickUpPointsRecyclerView)
        pickUpPointsRecyclerView.adapter = pickUpPointsAdapter
        // Each marker's state is kept in its tag as a MarkerType string, and list positions index
        // gateMarkers directly, so the markers and the adapter rows must hold the gates in the
        // same order.
        pickUpPointsAdapter?.listener = object : PickUpPointsAdapter.SelectionListener {
            override fun onSelectionChanged(selectedPosition: Int, previousSelectedPosition: Int) {
                // highlight the newly selected gate marker
                val selectedMarkerTag = ppoiMapper.gateMarkers[selectedPosition].tag
                // Only a marker still tagged as default is changed, so reselecting the gate that
                // is already highlighted does nothing.
                if (selectedMarkerTag == MarkerType.DefaultMarkerType.toString()) {
                    ppoiMapper.gateMarkers[selectedPosition].setIcon(
                        MarkerIconFactory.createIcon(
                            ppoiMapper.activity.findViewById<View>(R.id.ride_activity_content_container) as ViewGroup,
                            ppoiMapper.gateMarkers[selectedPosition].title,
                            MarkerType.PickupTag,
                            SealedState.Active
                        ))
                    ppoiMapper.gateMarkers[selectedPosition].tag = MarkerType.PickupTag.toString()
                    val markerPosition = ppoiMapper.gateMarkers[selectedPosition].position
                    // Zooms to level 17 over a 200 ms animation, the same values
                    // showPredefinedArea uses for the first gate.
                    ppoiMapper.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markerPosition, 17f), 200, null)

                    // reset the previously selected gate marker
                    val previousMarker = ppoiMapper.gateMarkers[previousSelectedPosition]
                    previousMarker.setIcon(
                        MarkerIconFactory.createIcon(
                            ppoiMapper.activity.findViewById<View>(R.id.ride_activity_content_container) as ViewGroup,
                            previousMarker.title,
                            MarkerType.DefaultMarkerType,
                            SealedState.Active
                        )
                    )
                    previousMarker.tag = MarkerType.DefaultMarkerType.toString()
                    val markerCoordinates = ppoiMapper.gateMarkers[selectedPosition].position
                    // The route is redrawn to the newly selected gate after the previous one has
                    // been reset.
                    ppoiMapper.drawRouteTOPickPoint(markerCoordinates)

                }

            }
        }
    }

    fun showPredefinedArea(location: LatLng, predefinedArea: PredefinedPOIResponse) {
        // RegexUtil.ॱ receives the current location and the area's pickup points. Its result,
        // copied into an ArrayList, is the one list that both the card rows and the map markers
        // are built from.
        val ppoiList = ArrayList<PickUpPoints>(RegexUtil.ॱ(location, predefinedArea.pickUpPoints))
        showPickUpPoints(predefinedArea, ppoiList)
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The my-location button is shown only when a current location is available.
        if (MapPinResources.getCurrentLatLng(activity) != null) {
            fabMyLocationButton.show()
        }
        // Removes the location-selection markers before the area polygon and gate markers are
        // drawn.
        locationSelectionMapper.fadeOutMarker()
        locationSelectionMapper.clearMarkers()
        ppoiMapper.drawZonePolygon(predefinedArea.pickUpArea.vertices)
        // Adds one marker per gate in list order, matching the adapter positions. The steps that
        // follow read ppoiList[0], so the list must not be empty.
        ppoiList.forEach { point ->
            ppoiMapper.addPickupMarker(point.coordinates, point.gateName)
        }
        // move camera to initial pickup point
        val initialLatLng: LatLng =
            LatLng(ppoiList[0].coordinates.latitude, ppoiList[0].coordinates.longitude)
        ppoiMapper.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(initialLatLng, 17f), 200, null)
        // draw initial route
        ppoiMapper.drawRouteTOPickPoint(LatLng(ppoiList[0].coordinates.latitude, ppoiList[0].coordinates.longitude))
        // The click listener gets the same adapter that backs the list.
        ppoiMapper.googleMap.setOnMarkerClickListener(
                PickUpMarkerClickListener(ppoiMapper, pickUpPointsAdapter)
        )

    }

    /**
     * Switches the card from its loading, error, search-result and notes views to the gate list,
     * fills the rows, then sizes the list to the number of gates.
     */
    private fun showPickUpPoints(predefinedArea: PredefinedPOIResponse, pickupGates: List<PickUpPoints>) {
        shimmerView.visibility = View.GONE
        errorContainer.visibility = View.GONE
        poiResultsContainer.visibility = View.GONE
        etNotes.visibility = View.GONE
        confirmButton.visibility = View.VISIBLE
        cardSubtitle.visibility = View.VISIBLE
        cardSubtitle.setText(2131888988)
        pickUpPointsRecyclerView.visibility = View.VISIBLE
        poiSearchHeaderIcon.visibility = View.VISIBLE
        cardTitle.text = predefinedArea.pickUpArea.name
        pickUpPointsAdapter?.replacePickUpPoints(pickupGates)
        adjustListHeight(pickupGates)
        (pickUpPointsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The handlers are set again on each call and capture this predefinedArea, so showing a
        // later area replaces the earlier handlers.
        titleSection.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                callbacks.onPickupNameSelected(predefinedArea.pickUpArea.name)
            }
        })
        confirmButton.setText(2131888955)
        confirmButton.setOnClickListener(object : DebounceClickListener() {
            override fun doClick(v: View) {
                confirmPickUp(predefinedArea)
            }
        })
    }

    /**
     * Hides the location button first, then builds and reports the pickup in the lambda passed to
     * reverseGeoCard.dismiss.
     */
    private fun confirmPickUp(predefinedArea: PredefinedPOIResponse) {
        fabMyLocationButton.hide()
        reverseGeoCard.dismiss {
            // The gate is read from the adapter's current selectedPosition, which must be a valid
            // index into pickUpPoints.
            val pickUpGate = pickUpPointsAdapter!!.pickUpPoints[pickUpPointsAdapter!!.selectedPosition]
            // Address, name and place id come from the area; the coordinates and the trailing name
            // come from the selected gate.
            val pickup = PickupLocation(predefinedArea.pickUpArea.address, predefinedArea.pickUpArea.name, LatLng(pickUpGate.coordinates.latitude, pickUpGate.coordinates.longitude), predefinedArea.pickUpArea.placeId,
                pickUpGate.name)
            analyticsTracker.trackConfirmedPickup(pickup, true)
            ppoiMapper.clearMapPickPoint()
            callbacks.onPickupSelected(pickup)
            // Runs after the pickup has been tracked and reported.
            analyticsTracker.pinSelected = false
        }
    }
    /**
     * With three or fewer gates the list wraps its content; with more it is capped at 170 dp and
     * scrolls.
     */
    private fun adjustListHeight(items: List<PickUpPoints>) {
        val params = pickUpPointsRecyclerView.getLayoutParams()
        if (items.size <= 3) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            val height = dpToPx(170f)
            params.height = height
        }
        pickUpPointsRecyclerView.setLayoutParams(params)

    }
    /**
     * densityDpi / 160 is the dp scale, so at 480 dpi 170 dp gives 3 × 170 = 510 px. The product
     * is truncated by toInt before Math.round, so fractions are dropped. Resources.getSystem()
     * supplies the device's system metrics, not the activity's.
     */
    private fun dpToPx(dp: Float): Int { val r = Resources.getSystem(); return Math.round((r.displayMetrics.densityDpi / 160f * dp).toInt().toFloat()) }

    /**
     * Implemented by the host: one method receives the area name when the title is tapped, the
     * other the confirmed pickup.
     */
    interface Listener {
        fun onPickupNameSelected(name: String)

        fun onPickupSelected(pickup: PickupLocation)
    }

}
