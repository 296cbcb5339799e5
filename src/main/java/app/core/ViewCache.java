/*
 * Groups four lookup tables that find views by object, integer id, long key and string name. All
 * four are package-visible and start empty.
 */
package app.core;

import android.support.transition.TransitionValues;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.LongSparseArray;

import android.util.SparseArray;
import android.view.View;

/**
 * Caching of Views and their data
 */
class ViewCache {

  final ArrayMap<View, TransitionValues> viewStates =
      new ArrayMap<>();

  final SparseArray<View> viewsById = new SparseArray<>();

  final LongSparseArray<View> visibleViews = new LongSparseArray<>();

  final ArrayMap<String, View> viewsByName = new ArrayMap<>();
}
