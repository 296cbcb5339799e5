/*
 * Samples CPU time and thread count. Each poll reads the process's /proc stat line and posts three
 * values: the change in user time and in system time since the previous poll, and the current
 * thread count.
 */
package app.core;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.AbstractMap;
import java.util.HashMap;

public final class QueueFlushHook extends NetworkMonitorBase {

  private String statPath;

  private long previousUtime = 0L;

  private long previousStime = 0L;

  public QueueFlushHook(EventQueue monitoringService) {
    super(monitoringService);

    int pid = android.os.Process.myPid();
    statPath = new StringBuilder().append("/proc/").append(pid).append("/stat").toString();
  }

  @Override
  public final void poll() {
    try {
      BufferedReader bufferedReader = new BufferedReader(new FileReader(statPath), 1024);
      String fileRead = bufferedReader.readLine();
      bufferedReader.close();
      String[] data = fileRead.split(" ");
      // Split positions 13, 14 and 19 are the utime, stime and num_threads fields of the proc stat
      // format.
      long utime = Long.parseLong(data[13]);
      long stime = Long.parseLong(data[14]);
      long threads = Long.parseLong(data[19]);
      AbstractMap<String, Long> map = new HashMap<>(4);
      // These are deltas: a previous value of 100 and a current value of 130 give 30. The first
      // poll subtracts 0, so it sends the cumulative totals.
      map.put("utime", utime - previousUtime);
      map.put("stime", stime - previousStime);
      map.put("threads", (long) threads);
      previousUtime = utime;
      previousStime = stime;
      Event event = new Event(14, map);
      sink.addEvent(event);
    } catch (Exception e) {
    }
  }
}
