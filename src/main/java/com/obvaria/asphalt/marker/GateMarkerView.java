/*
 * Builds a gate marker view that inflates the gate layout into itself, measures itself with
 * unspecified specs, shows the given title and picks the selected or unselected gate icon from the
 * state. These steps run once in the constructor, and text and state are final, so a different
 * label or state needs a new instance.
 */
package com.obvaria.asphalt.marker;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.asphalt.R;

import java.util.HashMap;


@SuppressLint("ViewConstructor")
final class GateMarkerView extends FrameLayout {
  private final String text;
  private final State state;

  public GateMarkerView(ViewGroup rootViewGroup, String text, State state) {
    super(rootViewGroup.getContext());
    Intrinsics.checkParameterIsNotNull(rootViewGroup, "rootViewGroup");
    Intrinsics.checkParameterIsNotNull(state, "state");
    this.text = text;
    this.state = state;
    inflate();
    measure();
    setText();
    setState();
  }

  private void inflate() {
    View.inflate(getContext(), R.layout.asphalt_ppoi_gate_marker, this);
  }

  private void measure() {
    // Both specs 0 mean UNSPECIFIED with size 0, so the view takes the size its content asks for.
    measure(0, 0);
  }

  private void setText() {
    // The Kotlin check throws if the layout has no marker_title view.
    TextView title = (TextView) findCachedViewById(R.id.marker_title);
    Intrinsics.checkExpressionValueIsNotNull(title, "marker_title");
    title.setText(this.text);
  }

  private void setState() {
    // A state that is neither subclass leaves the layout's own image unchanged.
    if (state instanceof State.NOT_SELECTED) {
      ((ImageView) findCachedViewById(R.id.marker_image)).setImageResource(R.drawable.asphalt_ic_marker_gate_unselected);
    } else if (state instanceof State.SELECTED) {
      ((ImageView) findCachedViewById(R.id.marker_image)).setImageResource(R.drawable.asphalt_ic_marker_gate_selected);
    }
  }

  // Caches findViewById lookups by view id.
  private HashMap viewCache;

  public final void clearViewCache() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  public final View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
