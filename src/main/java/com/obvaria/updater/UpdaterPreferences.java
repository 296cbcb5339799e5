package com.obvaria.updater;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.core.Analytics;
import app.core.AppInfo2;
import app.core.PreferenceManagerFactory;
import app.core.PreferenceManager;

/**
 * Stores the pending updater prompt in the "UPDATER_PREFERENCES" store. The no-argument
 * constructor leaves preferences and the keys null, so any method called on that instance fails.
 */
public final class UpdaterPreferences {
  private Context context;
  private String preferencesName;
  public PreferenceManager preferences;
  public String keyUpdaterCode;
  public String keyUpdaterMessage;
  private String keyShowUpdater;
  private String keyVersionBeforeUpdate;
  public String keySavedVersionCode;

  public UpdaterPreferences() {
  }

  public UpdaterPreferences(Context context) {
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
      if (Intrinsics.areEqual(savedSetup, AppInfo2.getCleanVersionName(this.context))) {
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
}
