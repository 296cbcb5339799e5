/*
 * Launcher tile: an icon, a title, a service type and a function that is applied to an Activity to
 * launch the tile.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

public interface TileItem extends ServiceTypeProvider {
  int getLauncherIcon();

  @Override
  int getServiceType();

  Function1<Activity, Unit> getTileLaunch();

  String getTitle();
}
