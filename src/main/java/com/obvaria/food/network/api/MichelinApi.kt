/*
 * Declares Retrofit endpoints for fetching rating reasons for an order, dismissing a rating and
 * submitting one, each returned as an RxJava Observable. A nested settings row builds a
 * privacy-policy entry from the shared setting-bar layout and, when tapped, opens that policy page
 * through a web intent.
 */
package com.obvaria.food.network.api


import rx.Observable
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.support.v4.content.res.ResourcesCompat
import app.core.WebIntents
import com.obvaria.food.network.request.RatingRequest
import com.obvaria.food.network.response.BaseResponse
import com.obvaria.food.network.response.RatingSpecV2Response
import com.obrivia.app.R
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface MichelinApi {
    /**
     * The order number is sent in the query string as order_no, not in the path.
     */
    @GET("michelin/v2/reasons")
    fun getFoodRatingSpecV2(@Query("order_no") orderNumber: String): Observable<RatingSpecV2Response>

    /**
     * This PUT carries only the order_no query parameter and no body.
     */
    @PUT("michelin/v1/ratings/dismiss")
    fun removeRating(@Query("order_no") orderNumber: String): Observable<BaseResponse>

    /**
     * The RatingRequest is serialized into the request body by the converter of the Retrofit
     * instance.
     */
    @POST("michelin/v1/ratings")
    fun submitRating(@Body request: RatingRequest): Observable<BaseResponse>

    /**
     * The no-argument constructor is private, so callers must use the Context constructor, which
     * sets every lateinit field before onClick can run.
     */
    class PrivacyPolicyBar private constructor() : View.OnClickListener {
        private lateinit var divider: View
        private lateinit var textView: TextView
        private lateinit var imageView: ImageView
        lateinit var rootView: View
        private lateinit var context: Context

        constructor(context: Context) : this() {
            this.context = context
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_setting_bar, null)
            rootView = view
            imageView = view.findViewById(R.id.setting_bar_image_view)
            textView = rootView.findViewById(R.id.setting_bar_text_view)
            divider = rootView.findViewById(R.id.setting_bar_divider)
            imageView.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_security_purple, context.theme))

            textView.text = context.getString(R.string.privacy_policy)
            divider.visibility = View.VISIBLE
            rootView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            var shortTitle = context.getString(R.string.privacy_policy)
            shortTitle = shortTitle.toUpperCase()
            val intent = WebIntents.createWebIntent(context, shortTitle, "https://www.app.example/app/bao-mat/")
            context.startActivity(intent)
        }
    }
}
