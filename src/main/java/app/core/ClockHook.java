/*
 * Reports storage capacity once. The first poll probes each candidate mount point with StatFs and
 * keeps those with a positive total. It then posts one event whose data holds a "disksList" JSON
 * array of path, available and total bytes. Because disks is non-null after that call, every later
 * poll does nothing, even when no mount point qualified.
 */
package app.core;

import android.os.Build;
import android.os.StatFs;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClockHook extends NetworkMonitorBase {

  private List mountPoints =
          Arrays.asList(new String[]{"/sdcard", "/mnt/sdcard", "/", ""});

  private List disks = null;

  /**
   * One probed path with its total and available sizes in bytes.
   */
  final class DiskInfo {
    String path;
    long total, available;

    private DiskInfo(String path, long total, long available) {
      this.path = path;
      this.total = total;
      this.available = available;
    }
  }

  public ClockHook(EventQueue monitoringService) {
    super(monitoringService);
  }

  @Override
  public final void poll() {
    if (disks == null) {
      disks = new ArrayList<>();
      for (Object mountPoint : mountPoints) {
        try {
          long available = getAvailableBytes((String) mountPoint);
          long total = getTotalBytes((String) mountPoint);
          // Both helpers return 0 when a probe fails, so this check drops paths that could not be
          // read.
          if (total > 0L) {
            disks.add(new DiskInfo((String) mountPoint, total, available));
          }
        } catch (Throwable e) {
        }
      }
      JSONArray array = new JSONArray();
      for (Object disk : disks) {
        JSONObject diskInfo = new JSONObject();
        try {
          diskInfo.put("path", ((DiskInfo) disk).path);
          diskInfo.put("available", ((DiskInfo) disk).available);
          diskInfo.put("total", ((DiskInfo) disk).total);
          array.put(diskInfo);
        } catch (JSONException e) {
        }
      }
      JSONObject data = new JSONObject();
      // JSON and logging failures are swallowed, and the event is posted regardless.
      try {
        data.put("disksList", array);
        Log.d(Constants.TAG, "disksList " + array.toString());
      } catch (Exception e) {
      }
      Event event = new Event(21, data);
      sink.addEvent(event);
    }
  }

  private static long getAvailableBytes(String diskPath) {
    long bytes = 0L;
    try {
      StatFs statFs = new StatFs(diskPath);
      long blockSize;
      long blocksAvailable;
      // API 18 and later have long-valued getters. Older releases return ints, which are widened
      // to long here because the locals are long.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        blockSize = statFs.getBlockSizeLong();
        blocksAvailable = statFs.getAvailableBlocksLong();
      } else {
        blockSize = statFs.getBlockSize();
        blocksAvailable = statFs.getAvailableBlocks();
      }
      // The multiplication is done in long. For example, 1,000,000 blocks of 4096 bytes give
      // 4,096,000,000, which is beyond the int range.
      bytes = blocksAvailable * blockSize;
    } catch (Throwable e) {
    }
    return bytes;
  }

  /**
   * Works like getAvailableBytes but uses the total block count, and returns 0 on any failure.
   */
  private static long getTotalBytes(String diskPath) {
    long bytes = 0L;
    try {
      StatFs statFs = new StatFs(diskPath);
      long blockSize;
      long blocksCount;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        blockSize = statFs.getBlockSizeLong();
        blocksCount = statFs.getBlockCountLong();
      } else {
        blockSize = statFs.getBlockSize();
        blocksCount = statFs.getBlockCount();
      }
      bytes = blocksCount * blockSize;
    } catch (Throwable e) {
    }
    return bytes;
  }
}
