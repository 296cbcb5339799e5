package app.core;

import android.os.Build;
import android.os.Trace;

/**
 * Add a check SDK version to use trace to track the method execution time
 */

public final class TraceUtil {

  public static void beginTrace(String key) {
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)) {
      Trace.beginSection(key);
    }
  }

  /**
   * Must pair with an earlier beginTrace on the same thread.
   */
  public static void endTrace() {
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)) {
      Trace.endSection();
    }
  }
}
