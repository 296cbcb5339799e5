/*
 * Pairs a URI with the number of filters applied to it and exposes whether that number is
 * positive.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.net.URI;

public final class FilterSanitizedUri {

  public final URI uri;

  private final int filterCount;

  public final boolean hasFilters;

  public FilterSanitizedUri(URI uri, int i) {
    Intrinsics.checkParameterIsNotNull(uri, "uri");
    this.uri = uri;
    this.filterCount = i;
    // Derived once from the count: 0 or any negative count gives false, 3 gives true; equality and
    // hashing use the count, so hasFilters needs no separate check.
    this.hasFilters = this.filterCount > 0;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = false;
    if(this != other) {
      if(!(other instanceof FilterSanitizedUri)) {
        return result;
      }

      FilterSanitizedUri sanitizedUri = (FilterSanitizedUri)other;
      if(!Intrinsics.areEqual(this.uri, sanitizedUri.uri) || this.filterCount != sanitizedUri.filterCount) {
        return result;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    URI value = this.uri;
    int uriHash;
    if(value != null) {
      uriHash = value.hashCode();
    } else {
      uriHash = 0;
    }

    // Example: a URI hashing to 10 with 2 filters gives 10 * 31 + 2 = 312.
    return uriHash * 31 + this.filterCount;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("FilterSanitizedURI(uri=");
    builder.append(this.uri);
    builder.append(", appliedFilterCount=");
    builder.append(this.filterCount);
    builder.append(")");
    return builder.toString();
  }
}
