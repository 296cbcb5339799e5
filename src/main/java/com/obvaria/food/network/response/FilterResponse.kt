/*
 * Gson-mapped filter section from a network response, grouping a list of ChoiceResponse under one
 * type and section. Identity rests on typeId alone.
 */
package com.obvaria.food.network.response

import com.google.gson.annotations.SerializedName

class FilterResponse(
  @SerializedName(value = "type_id")
  val typeId: Int = -1,
  @SerializedName(value = "type_name")
  val typeName: String = "",
  @SerializedName(value = "section_key")
  val sectionKey: String = "",
  @SerializedName(value = "section_title")
  val sectionTitle: String = "",
  @SerializedName(value = "choices")
  val choices: List<ChoiceResponse> = emptyList()
) {

  /**
   * Names, section and choices are ignored, so two filters with the same typeId but different
   * choice lists are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    return typeId == (other as FilterResponse).typeId
  }

  /**
   * Uses typeId itself as the hash. Every filter parsed without type_id keeps -1, so all such
   * filters collide and compare equal.
   */
  override fun hashCode(): Int = typeId

  override fun toString(): String {
    return "FilterResponse(typeId=$typeId, typeName=$typeName, " +
        "sectionKey=$sectionKey, sectionTitle=$sectionTitle, choices=$choices)"
  }
}
