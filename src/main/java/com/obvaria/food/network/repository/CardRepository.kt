/*
 * Holds the card API and the two fallback card responses used by CardFetcher. One response is read
 * from a remote config key and the other from a bundled asset, and each is wrapped in a Pair whose
 * first element names its source. The file also defines the JSON shape of the card requirements
 * and a settings row that opens the terms-of-service page.
 */
package com.obvaria.food.network.repository

import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.Estimate.AssetReader
import android.support.v4.content.res.ResourcesCompat
import app.core.FirebaseServiceHolder
import app.core.Inject
import app.core.JsonModel
import app.core.WebIntents
import com.obvaria.food.network.api.CardApi
import com.obvaria.food.network.response.shuffle.CardBaseResponse
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.obrivia.app.R

/**
 * The instance is built through injection. The API stays private and is reached from outside only
 * through getCardApi.
 */
class CardRepository @Inject constructor(
    private val cardApi: CardApi,
    val fireBaseConfig: FirebaseServiceHolder,
    val fileManager: AssetReader) {

    companion object {

        @JvmStatic
        fun getCardApi(cardRepository: CardRepository) = cardRepository.cardApi
    }

    /**
     * Returns null when the config key is empty or parsing yields null, so callers can chain
     * readLocalResponse after it with the elvis operator.
     */
    fun readRemoteResponse(): Pair<String, CardBaseResponse>? {
        val cardResponseJSONString = fireBaseConfig.firebaseService.getString("food_home_static_response", "")
            .let { if (it.isEmpty()) null else it }

        return cardResponseJSONString
            ?.let {
                RegexUtil.parseOrNull(it) { responseString: String ->
                    Gson()
                        .fromJson(
                            responseString,
                            CardBaseResponse::class.java
                        )
                }
            }
            ?.let { Pair("RemoteConfig", it) }
    }

    /**
     * The Pair itself is never null, so this reader ends the fallback chain, always labelled
     * LocalConfig.
     */
    fun readLocalResponse(): Pair<String, CardBaseResponse> {
        return fileManager.readAsset(
            fileManager.appAssets.getStaticHomeResponse()
        )
            .let {
                Gson()
                    .fromJson(
                        it,
                        CardBaseResponse::class.java
                    )
            }
            .let { Pair("LocalConfig", it) }
    }

    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses. An
     * absent key therefore keeps its default: no required templates, or a minimum of 0, which
     * makes the count check always pass.
     */
    data class CardRequirements(@SerializedName("required_card") val reqTemplates: List<String> = arrayListOf(),
        @SerializedName("minimum_card") val minNumberOfCards : Int = 0) : JsonModel

    class TermsOfServiceBar private constructor() : View.OnClickListener {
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
            // Unlike the privacy bar, which passes the context theme, this drawable is resolved
            // with a null theme.
            imageView.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_doc, null))

            textView.text = context.getString(R.string.terms_of_service)
            divider.visibility = View.VISIBLE
            rootView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            var shortTitle = context.getString(R.string.terms_of_service)
            // toUpperCase follows the device's default locale rules.
            shortTitle = shortTitle.toUpperCase()
            val intent = WebIntents.createWebIntent(context, shortTitle, "https://www.app.example/app/chinh-sach-su-dung")
            context.startActivity(intent)
        }
    }
}
