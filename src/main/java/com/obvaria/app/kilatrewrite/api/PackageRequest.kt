/*
 * Wraps a package description read from the description key, which may be null.
 */
package com.obvaria.app.kilatrewrite.api

import com.google.gson.annotations.SerializedName

data class PackageRequest (
        @SerializedName("description")
        var description: String?
)
