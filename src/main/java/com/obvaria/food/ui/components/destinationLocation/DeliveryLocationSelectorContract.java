package com.obvaria.food.ui.components.destinationLocation;

import app.core.UserAction;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.obvaria.food.store.PoiSelectionSource;
import com.obvaria.food.ui.arch.BaseView;

import java.util.List;

import app.core.Analytics;
import app.core.AppInfo2;
import app.core.BasePresenter;
import app.core.DestinationLocationModel;
import app.core.ErrorState;
import app.core.PreferenceManagerFactory;
import app.core.PreferenceManager;

/**
 * Stores the pending updater prompt in the "UPDATER_PREFERENCES" store. The no-argument
 * constructor leaves preferences and the keys null, so any method called on that instance fails.
 */
public final class DeliveryLocationSelectorContract {
  private Context context;
  private String preferencesName;
  public PreferenceManager preferences;
  public String keyUpdaterCode;
  public String keyUpdaterMessage;
  private String keyShowUpdater;
  private String keyVersionBeforeUpdate;
  public String keySavedVersionCode;

  public DeliveryLocationSelectorContract() {
  }

  public DeliveryLocationSelectorContract(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
    this.preferencesName = "UPDATER_PREFERENCES";
    this.keyUpdaterCode = "KEY_UPDATER_CODE";
    this.keyUpdaterMessage = "KEY_UPDATER_MESSAGE";
    this.keyShowUpdater = "KEY_SHOW_UPDATER";
    this.keyVersionBeforeUpdate = "KEY_VERSION_BEFORE_UPDATE";
    this.keySavedVersionCode = "KEY_SAVED_VERSION_CODE";
    Analytics.AnalyticsInstance analytics = Analytics.AnalyticsInstance;
    String name = this.preferencesName;
    Context appContext = this.context;
    Intrinsics.checkParameterIsNotNull(name, "name");
    Intrinsics.checkParameterIsNotNull(appContext, "application");
    // Analytics must be initialised before its preference factory is read on the next line.
    Analytics.init(appContext);
    PreferenceManagerFactory preferenceFactory = Analytics::getPreferences;
    this.preferences = preferenceFactory.createPreferenceManager(name, appContext);
  }

  public abstract static class DeliveryLocationSelectorPresenter extends BasePresenter<State, View> {
    public abstract void onQueryChanged(String query);
  }

  public interface View extends BaseView<State> {
    void showLocation(DestinationLocationModel destinationLocationModel);

    void showLoading();

    void showSelectedLocation(DestinationLocationModel destinationLocationModel);

    void showUpdater(ErrorState errorState);

    PoiSelectionSource getPoiSelectionSource();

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
   * Records the version that was running when the prompt was set. isUpdateShown then reports the
   * prompt only while that same version is still installed.
   */
  public final void showUpdater(int code, String message) {
    this.preferences.putBoolean(this.keyShowUpdater, true);
    this.preferences.putInt(this.keyUpdaterCode, code);
    this.preferences.putString(this.keyUpdaterMessage, message);
    PreferenceManager preferenceManager = this.preferences;
    String key = this.keyVersionBeforeUpdate;
    AppInfo2 appInfo = AppInfo2.INSTANCE;
    preferenceManager.putString(key, AppInfo2.getCleanVersionName(this.context));
  }

  /**
   * Returns true only if the show flag is set and the saved version equals the current clean
   * version name. After an app update, a prompt saved earlier no longer shows.
   */
  public final boolean isUpdateShown() {
    if (this.preferences.getBoolean(this.keyShowUpdater)) {
      // "N/A" is the default when nothing is saved. It never equals a real version name, so a
      // missing entry reads as not shown.
      String savedSetup = this.preferences.getString(this.keyVersionBeforeUpdate, "N/A");
      AppInfo2 appInfo = AppInfo2.INSTANCE;
      if (Intrinsics.areEqual((Object) savedSetup, (Object) AppInfo2.getCleanVersionName(this.context))) {
        return true;
      }
    }
    return false;
  }

  /**
   * The version code saved by the splash screen on its last launch; 0 when none was saved.
   */
  public final int getAppVersionCode() {
    return this.preferences.getInt(this.keySavedVersionCode, 0);
  }

  public final void setAppVersionCode(int versionCode) {
    this.preferences.putInt(this.keySavedVersionCode, versionCode);
  }

  /**
   * Resets each entry to a sentinel value: false, -1, an empty string and "N/A". The "N/A" matches
   * the default read in isUpdateShown.
   */
  public final void clearUpdater() {
    this.preferences.putBoolean(this.keyShowUpdater, false);
    this.preferences.putInt(this.keyUpdaterCode, -1);
    this.preferences.putString(this.keyUpdaterMessage, "");
    this.preferences.putString(this.keyVersionBeforeUpdate, "N/A");
  }

  /**
   * The byte constructor lets the nested subclasses call the private constructor, so the set of
   * subtypes stays closed.
   */
  public abstract static class Action2 implements UserAction {
    private Action2() {
    }

    public Action2(byte b) {
      this();
    }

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
       * Defaults hasLocationHistories to true.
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
        // The hash combines both fields, with locations weighted by 31. For example, a list hash
        // of 2 with the flag true gives 2*31+1 = 63.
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
