/*
 * Request body naming a cancel reason: an optional numeric id plus required free text.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class CancelReasonRequest(@SerializedName("failure_reason_id") var cancelReasonId: Int? = null,
                               @SerializedName("failure_reason_text") var cancelReasonText: String)
