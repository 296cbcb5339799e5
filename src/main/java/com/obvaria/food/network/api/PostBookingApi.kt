/*
 * Declares Retrofit endpoints for cancelling a booking, reading its status, listing cancel reasons
 * and fetching driver locations, each returned as an RxJava Observable. A nested settings row
 * shows a rate-this-app entry with the app version. Tapping it turns the app flavor name into a
 * store package id and opens that store page, and it does nothing if no app can handle the link.
 */
package com.obvaria.food.network.api


import rx.Observable
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.AppInfo2
import android.support.v4.content.res.ResourcesCompat
import app.core.OrderServiceHost
import com.obvaria.app.kilatrewrite.getAppType
import com.obvaria.food.network.response.BookingCancelRequest
import com.obvaria.food.network.response.BookingCancelResponse
import com.obvaria.food.network.response.BookingResponseV2
import com.obvaria.food.network.response.CancelReasonResponse
import com.obvaria.food.network.response.DriverLocations
import com.obrivia.app.R
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PostBookingApi {
    /**
     * orderNo fills the {orderNo} path segment, and the cancel details travel in the request body.
     */
    @PUT("waiter/v1/orders/{orderNo}/cancel")
    fun doCancelBooking(@Path("orderNo") orderNo: String, @Body request: BookingCancelRequest): Observable<BookingCancelResponse>

    @GET("gojek/v2/booking/findByOrderNo/{orderNo}")
    fun getBookingStatusByOrderNoV2(@Path("orderNo") orderNo: String): Observable<BookingResponseV2>

    /**
     * Both filters go out as query parameters, and the response body is parsed as a JSON array
     * into a list.
     */
    @GET("gojek/cancelreason/customer/list")
    fun getCancelReasons(@Query("service_type") serviceType: Int, @Query("vehicle_type") vehicleType: String): Observable<List<CancelReasonResponse>>

    /**
     * The fixed header is added to this call only.
     */
    @Headers("Accept-Driver-Path:true")
    @GET("gojek/v2/booking/{orderNo}/driver")
    fun getDriverLocations(@Path("orderNo") orderNo: String): Observable<DriverLocations>

    /**
     * Both constructor arguments are stored and the whole view is built in init, so rootView is
     * ready to attach as soon as construction returns.
     */
    class RateAppBar(launcher: OrderServiceHost, context: Context) : View.OnClickListener {
        private val launcher: OrderServiceHost
        private val context: Context
        private val divider: View
        val rootView: View
        private val titleView: TextView
        private val imageView: ImageView
        private val versionView: TextView

        init {
            this.launcher = launcher
            this.context = context
            // This row shares the setting-bar layout with the policy bars, but it also fills the
            // version view. It has no parent either, so the caller attaches rootView.
            val view = LayoutInflater.from(context).inflate(R.layout.item_setting_bar, null)
            rootView = view
            imageView = view.findViewById(R.id.setting_bar_image_view)
            titleView = rootView.findViewById(R.id.setting_bar_text_view)
            divider = rootView.findViewById(R.id.setting_bar_divider)
            versionView = rootView.findViewById(R.id.version_info_view)
            imageView.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_star, context.theme))
            titleView.text = context.getString(R.string.shuffle_settings_rate_this_app)
            // Unlike the policy bars, this row hides its divider.
            divider.visibility = View.GONE
            // The version name gets a v prefix, so 4.2.0 is shown as v4.2.0.
            versionView.text = "v" + AppInfo2.getVersionName(context)
            rootView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // Derive the store package id from the app flavor name
            var name = getAppType(context).appName.toLowerCase()
            val getFlavorName = ("Get".toLowerCase())
            // Examples: flavor "Get" gives "com.get.consumer.app", "GojekSingapore" gives
            // "com.obvaria.app", and any other name such as "Foo" gives "com.foo.app". The
            // comparisons are made after lower-casing, so the letter case of the flavor name never
            // matters.
            name = if (name == getFlavorName) "com.${name}.consumer.app"
            else if (name == "GojekSingapore".toLowerCase())
                "com.${"Gojek".toLowerCase()}.app"
            else
                "com.${name}.app"

            // The market scheme asks an installed store app to show the details page for this
            // package id.
            val parse: Uri = Uri.parse("market://details?id=" + name)
            val intent: Intent = Intent("android.intent.action.VIEW", parse)
            // Without this flag, startActivity throws when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                // If no installed app handles the market URI, the exception is swallowed and the
                // tap has no effect.
                context.startActivity(intent)
            } catch (ignore: ActivityNotFoundException) {
            }
        }
    }
}
