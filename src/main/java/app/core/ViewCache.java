package app.core;

import android.support.transition.TransitionValues;

import android.util.SparseArray;
import android.view.View;

/**
 * Caching of Views and their data
 */
class ViewCache {

  final OrderReasonsMap<View, TransitionValues> viewStates =
      new OrderReasonsMap<>();

  final SparseArray<View> viewsById = new SparseArray<>();

  final ViewSet<View> visibleViews = new ViewSet<>();

  final OrderReasonsMap<String, View> viewsByName = new OrderReasonsMap<>();
}
