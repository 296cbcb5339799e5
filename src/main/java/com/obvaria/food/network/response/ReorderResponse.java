/*
 * Holds one page of reorder cards from JSON under "data", with the current and next page values
 * kept as strings. Empty instances start with Kotlin's shared read-only empty list and blank page
 * strings, so the default list must not be mutated. equals, hashCode and toString cover the list
 * and both page fields.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ReorderResponse {

  @SerializedName(value = "data") public final List<ReorderCardResponse> listOfReorderCard;
  @SerializedName(value = "current_page") public final String currentPage;
  @SerializedName(value = "next_page") public final String nextPage;

  private ReorderResponse(
      List<ReorderCardResponse> listOfReorderCard,
      String currentPage,
      String nextPage) {
    // All three values must be non-null; each null check throws before any field is assigned.
    Intrinsics.checkParameterIsNotNull(listOfReorderCard, "listOfReorderCard");
    Intrinsics.checkParameterIsNotNull(currentPage, "currentPage");
    Intrinsics.checkParameterIsNotNull(nextPage, "nextPage");
    this.listOfReorderCard = listOfReorderCard;
    this.currentPage = currentPage;
    this.nextPage = nextPage;
  }

  // Builds an instance with empty defaults.
  private ReorderResponse(byte marker) {
    this(EmptyList.INSTANCE, "", "");
  }

  public ReorderResponse() {
    this((byte) 0);
  }

  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof ReorderResponse) {
        ReorderResponse reorderResponse = (ReorderResponse) obj;
        // Lists compare element by element through each card's equals. Two pages are therefore
        // equal only if they hold equal cards in the same order and have the same page strings.
        if (Intrinsics.areEqual(this.listOfReorderCard, reorderResponse.listOfReorderCard) && Intrinsics.areEqual(this.currentPage, reorderResponse.currentPage) && Intrinsics.areEqual(this.nextPage, reorderResponse.nextPage)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public final int hashCode() {
    List<ReorderCardResponse> listOfReorderCard = this.listOfReorderCard;
    int i = 0;
    // For the default instance, the empty list hashes to 1 and both empty strings hash to 0, so
    // the result is (1 * 31 + 0) * 31 + 0 = 961.
    int hashCode = (listOfReorderCard != null ? listOfReorderCard.hashCode() : 0) * 31;
    String currentPage = this.currentPage;
    int hashCode2 = (hashCode + (currentPage != null ? currentPage.hashCode() : 0)) * 31;
    String nextPage = this.nextPage;
    if (nextPage != null) {
      i = nextPage.hashCode();
    }
    return hashCode2 + i;
  }

  public final String toString() {
    return "ReorderResponse(listOfReorderCard=" + this.listOfReorderCard + ", currentPage=" + this.currentPage + ", nextPage=" + this.nextPage + ")";
  }
}
