/*
 * Defines the contract for the delivery-location selector: a presenter keyed to State that reacts
 * to query changes, and the View it drives. It also holds TabInfo, which pairs a fragment with a
 * title and tab name, and the Action2 and State hierarchies. State is either the Empty singleton
 * or Results, a value object holding the locations and a flag for whether location history exists.
 * Results compares by value, so a repeated identical result equals the earlier one.
 */
package com.obvaria.food.ui.components.destinationLocation;

import app.core.UserAction;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.app.Fragment;

import com.obvaria.food.store.PoiSelectionSource;
import com.obvaria.food.ui.arch.BaseView;

import java.util.List;

import app.core.BasePresenter;
import app.core.DestinationLocationModel;
import app.core.ErrorState;

public final class DeliveryLocationSelectorContract {
  public abstract static class DeliveryLocationSelectorPresenter extends BasePresenter<State, View> {
    public abstract void onQueryChanged(String query);
  }

  public interface View extends BaseView<State> {
    void showLocation(DestinationLocationModel destinationLocationModel);

    void showLoading();

    void showSelectedLocation(DestinationLocationModel destinationLocationModel);

    void showUpdater(ErrorState errorState);

    PoiSelectionSource getPoiSelectionSource();

    /**
     * Immutable tab description; all three fields are required and the constructor throws on any
     * null.
     */
    public final class TabInfo {
      public final Fragment fragment;
      public final String tabName;
      public final String title;

      public TabInfo(String title, Fragment fragment, String tabName) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(tabName, "tabName");
        this.title = title;
        this.fragment = fragment;
        this.tabName = tabName;
      }
    }
  }

  /**
   * The byte parameter is ignored; each nested subclass passes 0 to reach the private constructor.
   */
  public abstract static class Action2 implements UserAction {
    private Action2() {
    }

    public Action2(byte b) {
      this();
    }

    /**
     * One shared instance, so an idle action can be checked by reference.
     */
    public static final class Idle extends Action2 {
      public static final Idle INSTANCE = new Idle();

      private Idle() {
        super((byte) 0);
      }
    }
  }

  public abstract static class State {
    private State() {
    }

    public State(byte b) {
      this();
    }

    /**
     * One shared instance; Empty does not override equals, so it compares by identity.
     */
    public static final class Empty extends State {
      public static final Empty INSTANCE = new Empty();

      private Empty() {
        super((byte) 0);
      }
    }

    public static final class Results extends State {
      final List<DestinationLocationModel> locations;
      final boolean hasLocationHistories;

      /**
       * Shortcut that sets hasLocationHistories to true.
       */
      public Results(List<DestinationLocationModel> locations) {
        this(locations, true);
      }

      public Results(List<DestinationLocationModel> locations, boolean hasLocationHistories) {
        super((byte) 0);
        Intrinsics.checkParameterIsNotNull(locations, "locations");
        this.locations = locations;
        this.hasLocationHistories = hasLocationHistories;
      }

      @Override
      public final boolean equals(Object obj) {
        if (this != obj) {
          if (!(obj instanceof Results)) {
            return false;
          }
          Results results = (Results) obj;
          if (!Intrinsics.areEqual(this.locations, results.locations) || this.hasLocationHistories != results.hasLocationHistories) {
            return false;
          }
        }
        return true;
      }

      @Override
      public final int hashCode() {
        List<DestinationLocationModel> list = this.locations;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        int i = this.hasLocationHistories ? 1 : 0;
        if (i != 0) {
          i = 1;
        }
        return hashCode + i;
      }

      @Override
      public final String toString() {
        return "Results(locations=" + this.locations + ", hasLocationHistories=" + this.hasLocationHistories + ")";
      }
    }
  }
}
