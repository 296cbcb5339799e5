/*
 * Gson-mapped record for one selectable choice from a network response. Every constructor
 * parameter has a default, so a key missing from the JSON leaves that field as an empty string.
 * Identity rests on choiceKey alone.
 */
package com.obvaria.food.network.response

import com.google.gson.annotations.SerializedName

class ChoiceResponse(
  @SerializedName(value = "choice_key")
  val choiceKey: String = "",
  @SerializedName(value = "section_key")
  val sectionKey: String = "",
  @SerializedName(value = "label")
  val label: String = "",
  @SerializedName(value = "desc")
  val description: String = "",
  @SerializedName(value = "url_part")
  val urlPart: String = "",
  @SerializedName(value = "icon_url")
  val iconUrl: String = "",
  @SerializedName(value = "icon_selected_url")
  val iconSelectedUrl: String = ""
) {

  /**
   * Only choiceKey is compared, so two choices whose labels or icons differ but whose keys match
   * are equal, and a set keeps just one of them. The exact class check means a subclass instance
   * never equals a ChoiceResponse.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    return choiceKey == (other as ChoiceResponse).choiceKey
  }

  /**
   * Hashes only choiceKey, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = choiceKey.hashCode()

  override fun toString(): String {
    return "ChoiceResponse(choiceKey=$choiceKey, sectionKey=$sectionKey, " +
        "label=$label, description=$description, urlPart=$urlPart, iconUrl=$iconUrl, " +
        "iconSelectedUrl=$iconSelectedUrl)"
  }
}
