package app.core;

import android.app.Activity;

/**
 * A launcher tile: icon, title and the action run with the Activity.
 */
public interface TileItem extends ServiceTypeProvider {
  int getLauncherIcon();

  @Override
  int getServiceType();

  Function1<Activity, Unit2> getTileLaunch();

  String getTitle();
}
