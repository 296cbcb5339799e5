/*
 * Watches this process's memory. Each poll asks ActivityManager for the process's memory info. It
 * posts an event with total PSS and the shared and private dirty totals whenever any of the three
 * differs from the last values sent.
 */
package app.core;

import android.app.ActivityManager;
import android.os.Debug;

import java.util.HashMap;
import java.util.Map;

public final class MemoryHook extends NetworkMonitorBase {
  private ActivityManager activityManager;

  /**
   * The fields start at -1 and reported sizes are not negative, so the first successful poll
   * always sends.
   */
  private int pss = -1;

  private int sharedDirty = -1;

  private int privateDirty = -1;

  private int[] pids;

  public MemoryHook(EventQueue monitoringService, ActivityManager activityManager) {
    super(monitoringService);
    this.activityManager = activityManager;
    // Only our own pid is queried, so the result is read at index 0.
    pids = new int[1];
    pids[0] = android.os.Process.myPid();
  }

  @Override
  public final void poll() {
    try {
      Debug.MemoryInfo[] memoryInfos = activityManager.getProcessMemoryInfo(pids);
      if (pss != memoryInfos[0].getTotalPss() || sharedDirty != memoryInfos[0].getTotalSharedDirty()
              || privateDirty != memoryInfos[0].getTotalPrivateDirty()) {
        pss = memoryInfos[0].getTotalPss();
        sharedDirty = memoryInfos[0].getTotalSharedDirty();
        privateDirty = memoryInfos[0].getTotalPrivateDirty();
        Map<String, Integer> memory = new HashMap<>(4);
        memory.put("", pss);
        memory.put("shared", sharedDirty);
        memory.put("private", privateDirty);
        Event event = new Event(2, memory);
        sink.addEvent(event);
      }
    } catch (Throwable e) {
    }
  }
}
