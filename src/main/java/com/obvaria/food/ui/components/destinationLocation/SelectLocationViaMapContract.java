/*
 * Defines the pick-on-map location contract. It holds a View that shows loading, moves the map to
 * a Location and reports a confirmed pick; a Presenter over Outcome; the user Action types; and
 * the LocationModel hierarchy that describes what the panel shows. Each LocationModel supplies a
 * title, description, subtitle, icon and three flags (enabled, retryable, full screen), so a view
 * can render it without knowing the concrete type. Outcome.Success carries any LocationModel to
 * the view. Its equality passes through to the model, so singleton models compare by identity and
 * LocationResult compares by its three strings.
 */
package com.obvaria.food.ui.components.destinationLocation;

import app.core.UserAction;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.location.Location;

import com.obvaria.food.store.PoiSelectionSource;
import com.obvaria.food.ui.arch.BaseView;
import com.obrivia.app.R;

import app.core.BasePresenter;
import app.core.DestinationLocationModel;
public final class SelectLocationViaMapContract {
  public interface View extends BaseView<Outcome> {
    void showLoading();

    void onLocationConfirmed(Action.LocationConfirmed action);

    PoiSelectionSource getPoiSelectionSource();

    void moveToLocation(Location location);

    void hideLoading();

    final class Holder {
    }
  }

  /**
   * Adds nothing to BasePresenter beyond fixing the model type to Outcome and the view type to
   * View.
   */
  public abstract static class Presenter extends BasePresenter<Outcome, View> {
  }

  /**
   * LocationSelected and LocationConfirmed each carry a DestinationLocationModel, while Dismissed
   * is a shared singleton. The byte parameter is ignored and subclasses pass 0.
   */
  public abstract static class Action implements UserAction {
    private Action() {
    }

    public Action(byte b) {
      this();
    }

    public static final class LocationConfirmed extends Action {
      public final DestinationLocationModel location;

      /**
       * Throws on a null model; LocationSelected applies the same check.
       */
      public LocationConfirmed(DestinationLocationModel destinationLocationModel) {
        super((byte) 0);
        Intrinsics.checkParameterIsNotNull(destinationLocationModel, "destinationLocationModel");
        this.location = destinationLocationModel;
      }
    }

    public static final class LocationSelected extends Action {
      public final DestinationLocationModel location;

      public LocationSelected(DestinationLocationModel destinationLocationModel) {
        super((byte) 0);
        Intrinsics.checkParameterIsNotNull(destinationLocationModel, "destinationLocationModel");
        this.location = destinationLocationModel;
      }
    }

    public static final class Dismissed extends Action {
      public static final Dismissed INSTANCE = new Dismissed();

      private Dismissed() {
        super((byte) 0);
      }
    }
  }

  /**
   * getTitle and getDescription take a Context because the error models read string resources,
   * while LocationResult returns the strings it was built with.
   */
  public abstract static class LocationModel {
    private LocationModel() {
    }

    public LocationModel(byte b) {
      this();
    }

    public abstract String getDescription(Context context);

    public abstract int getIconResId();

    public abstract String getTitle(Context context);

    public abstract boolean isEnabled();

    public abstract boolean isFullScreen();

    public abstract boolean isRetryable();

    /**
     * Only LocationResult overrides this; every other model keeps the base value.
     */
    public String getSubtitle() {
      return "";
    }

    /**
     * Both error subclasses are singletons and neither overrides equals, so each compares by
     * identity.
     */
    public abstract static class ErrorModel extends LocationModel {
      private ErrorModel() {
        super((byte) 0);
      }

      public ErrorModel(byte b) {
        this();
      }

      /**
       * Enabled and full screen but not retryable, unlike LoadFailed.
       */
      public static final class Offline extends ErrorModel {
        public static final Offline INSTANCE = new Offline();

        private Offline() {
          super((byte) 0);
        }

        @Override
        public final int getIconResId() {
          return 2131231583;
        }

        @Override
        public final String getTitle(Context context) {
          Intrinsics.checkParameterIsNotNull(context, "context");
          // Read from resources on each call, so the text follows the context's current
          // configuration.
          String string = context.getString(R.string.gf_error_offline_title);
          Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(\n     …g.gf_error_offline_title)");
          return string;
        }

        @Override
        public final String getDescription(Context context) {
          Intrinsics.checkParameterIsNotNull(context, "context");
          String string = context.getString(R.string.gf_error_offline_subtitle);
          Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(\n     …f_error_offline_subtitle)");
          return string;
        }

        @Override
        public final boolean isEnabled() {
          return true;
        }

        @Override
        public final boolean isRetryable() {
          return false;
        }

        @Override
        public final boolean isFullScreen() {
          return true;
        }
      }

      /**
       * Retryable but disabled and shown inline rather than full screen; its description comes
       * from R.string.gf_try_again_drag_map.
       */
      public static final class LoadFailed extends ErrorModel {
        public static final LoadFailed INSTANCE = new LoadFailed();

        private LoadFailed() {
          super((byte) 0);
        }

        @Override
        public final int getIconResId() {
          return 2131231568;
        }

        @Override
        public final String getTitle(Context context) {
          Intrinsics.checkParameterIsNotNull(context, "context");
          String string = context.getString(R.string.gf_couldnt_load_location);
          Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(\n     …gf_couldnt_load_location)");
          return string;
        }

        @Override
        public final String getDescription(Context context) {
          Intrinsics.checkParameterIsNotNull(context, "context");
          String string = context.getString(R.string.gf_try_again_drag_map);
          Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.gf_try_again_drag_map)");
          return string;
        }

        @Override
        public final boolean isRetryable() {
          return true;
        }

        @Override
        public final boolean isEnabled() {
          return false;
        }

        @Override
        public final boolean isFullScreen() {
          return false;
        }
      }
    }

    /**
     * Placeholder model: no icon, empty title and description, disabled but retryable, and never
     * full screen.
     */
    public static final class Unset extends LocationModel {
      public static final Unset INSTANCE = new Unset();

      private Unset() {
        super((byte) 0);
      }

      @Override
      public final int getIconResId() {
        // Android never assigns 0 as a resource id, so this names no icon resource.
        return 0;
      }

      @Override
      public final String getTitle(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return "";
      }

      @Override
      public final String getDescription(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return "";
      }

      @Override
      public final boolean isEnabled() {
        return false;
      }

      @Override
      public final boolean isRetryable() {
        return true;
      }

      @Override
      public final boolean isFullScreen() {
        return false;
      }
    }

    /**
     * A resolved location: title and description are shown as given, and currentLatLong becomes
     * the subtitle.
     */
    public static final class LocationResult extends LocationModel {
      private final String currentLatLong;
      private final String description;
      private final String title;

      public LocationResult(String title, String description, String currentLatLong) {
        super((byte) 0);
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        // Throws on any null argument, so getSubtitle never returns null for this model.
        Intrinsics.checkParameterIsNotNull(currentLatLong, "currentLatLong");
        this.title = title;
        this.description = description;
        this.currentLatLong = currentLatLong;
      }

      @Override
      public final int getIconResId() {
        return 2131231542;
      }

      @Override
      public final String getTitle(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return this.title;
      }

      @Override
      public final String getDescription(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return this.description;
      }

      /**
       * Unlike LoadFailed, a resolved result is both retryable and enabled; like it, a resolved
       * result never goes full screen.
       */
      @Override
      public final boolean isRetryable() {
        return true;
      }

      @Override
      public final boolean isEnabled() {
        return true;
      }

      @Override
      public final boolean isFullScreen() {
        return false;
      }

      @Override
      public final String getSubtitle() {
        return this.currentLatLong;
      }

      /**
       * Value equality over title, description and currentLatLong, each compared with null-safe
       * equals.
       */
      @Override
      public final boolean equals(Object obj) {
        if (this != obj) {
          if (!(obj instanceof LocationResult)) {
            return false;
          }
          LocationResult locationResult = (LocationResult) obj;
          if (!Intrinsics.areEqual(this.title, locationResult.title) || !Intrinsics.areEqual(this.description, locationResult.description) || !Intrinsics.areEqual(this.currentLatLong, locationResult.currentLatLong)) {
            return false;
          }
        }
        return true;
      }

      @Override
      public final int hashCode() {
        String title = this.title;
        int i = 0;
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        String description = this.description;
        int combined = (hashCode + (description != null ? description.hashCode() : 0)) * 31;
        String currentLatLong = this.currentLatLong;
        if (currentLatLong != null) {
          i = currentLatLong.hashCode();
        }
        return combined + i;
      }

      @Override
      public final String toString() {
        return "LocationResultModel(title=" + this.title + ", description=" + this.description + ", currentLatLong=" + this.currentLatLong + ")";
      }
    }
  }

  /**
   * Value delivered to the View; Success accepts any LocationModel, ErrorModel subclasses
   * included.
   */
  public abstract static class Outcome {
    private Outcome() {
    }

    public Outcome(byte b) {
      this();
    }

    public static final class Success extends Outcome {
      final LocationModel resultModel;

      public Success(LocationModel resultModel) {
        super((byte) 0);
        Intrinsics.checkParameterIsNotNull(resultModel, "resultModel");
        this.resultModel = resultModel;
      }

      @Override
      public final boolean equals(Object obj) {
        if (this != obj) {
          return (obj instanceof Success) && Intrinsics.areEqual(this.resultModel, ((Success) obj).resultModel);
        }
        return true;
      }

      @Override
      public final int hashCode() {
        LocationModel locationModel = this.resultModel;
        if (locationModel != null) {
          return locationModel.hashCode();
        }
        return 0;
      }

      @Override
      public final String toString() {
        return "Result(resultModel=" + this.resultModel + ")";
      }
    }
  }
}
