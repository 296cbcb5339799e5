/*
 * Reads one experiment from the LitmusClient when constructed and copies its variant name and two
 * scroll-pill texts into mutable properties, keeping the defaults when a value is missing or the
 * lookup fails. The nested PrefsStore is a separate adapter that serves the KeyValueStore
 * interface from SharedPreferences.
 */
package com.obvaria.app.shuffle_cross_sell

import android.content.SharedPreferences
import androidx.core.content.edit
import app.core.ExperimentResult.ExperimentOutcome.ExperimentFailure
import app.core.ExperimentResult.ExperimentOutcome.ExperimentSuccess
import app.core.KeyValueStore
import app.core.LitmusClient
import app.core.Logger
import app.core.getValue

class OtwShuffleExperimentConfig(litmus: LitmusClient) {

    enum class Variant {
        CONTROL,
        OTW_CARD_EXPANDED,
        OTW_CARD_COLLAPSED,
    }

    /** Variant name from the experiment, "control" unless the experiment supplies one. */
    var variant: String = "control"

    /** Pill copy in English. */
    var scrollPillTextEn: String = ""

    /**
     * Filled from the scroll_pill_text_id property in the same way as scrollPillTextEn, and stays
     * empty when that property is absent or not a String.
     */
    var scrollPillTextId: String = ""

    init {
        // The delegated property is read through the getValue operator imported from app.core.
        val shuffleExperiment by litmus.getExperiment("exp_ride_crosssell_driver_otw")
        val result = shuffleExperiment.result
        // On success each property is copied only when present and a String, so a missing or
        // mistyped key keeps its default. On failure nothing is assigned, and only the error
        // message is logged.
        when (result) {
            is ExperimentSuccess -> {
                (result.properties["scroll_pill_text_en"] as? String)?.let { scrollPillTextEn = it }
                (result.properties["scroll_pill_text_id"] as? String)?.let { scrollPillTextId = it }
                (result.properties["variant"] as? String)?.let { variant = it }
            }
            is ExperimentFailure -> Logger.log(result.error.message)
        }
    }


    /**
     * Each write runs in the core-ktx edit block, which applies the change asynchronously by
     * default rather than committing it.
     */
    class PrefsStore(private val preferences: SharedPreferences) : KeyValueStore {
        override fun getString(key: String, defaultValue: String?): String? =
            preferences.getString(key, defaultValue)

        override fun getInt(key: String): Int = preferences.getInt(key, 0)
        override fun putInt(key: String, value: Int) {
            preferences.edit { putInt(key, value) }
        }

        override fun getLong(key: String): Long = preferences.getLong(key, 0L)
        /**
         * A missing key reads as true here, while getInt and getLong return 0 for a missing key.
         */
        override fun getBoolean(key: String): Boolean = preferences.getBoolean(key, true)
        override fun contains(key: String): Boolean = preferences.contains(key)
        override fun putString(key: String, value: String) {
            preferences.edit { putString(key, value) }
        }

        /**
         * Takes no value and always stores true, so only the presence of the key carries
         * information.
         */
        override fun putBoolean(key: String) {
            preferences.edit { putBoolean(key, true) }
        }

        override fun remove(key: String) {
            preferences.edit { remove(key) }
        }
    }
}
