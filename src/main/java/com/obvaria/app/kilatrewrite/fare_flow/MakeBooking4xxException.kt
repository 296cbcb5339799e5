package com.obvaria.app.kilatrewrite.fare_flow

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * POJO for representing the exception that will be generated when making a booking fails due to
 * a 4xx response from the server
 */
class MakeBooking4xxException(private val errorBody: String) : RuntimeException() {

  // "errors" is read as a list of strings first, then as a single string.
  fun getErrorMessage(): String? {
    return try {
      val errorWithList: ErrorWithList? = Gson().fromJson(errorBody, ErrorWithList::class.java)
      // An empty or absent list yields null rather than an exception, so the string-shaped
      // fallback is only tried when parsing as a list throws.
      if (errorWithList?.errors != null && errorWithList.errors.isNotEmpty()) {
        errorWithList.errors.first()
      } else {
        null
      }
    } catch (e: Exception) {
      // Reached when "errors" is a single string, for example {"errors":"Out of range"}, which
      // makes Gson throw while reading it as a list. Any failure here also yields null.
      try {
        val errorWithString: ErrorWithString? =
            Gson().fromJson(errorBody, ErrorWithString::class.java)
        errorWithString?.errorMessage
      } catch (e: Exception) {
        null
      }
    }
  }

  data class ErrorWithString(
    @SerializedName("errors") val errorMessage: String?
  )

  data class ErrorWithList(
    @SerializedName("errors") val errors: List<String>?
  )
}
