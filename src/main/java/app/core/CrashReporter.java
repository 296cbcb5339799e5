package app.core;

import android.content.Context;
import android.os.DropBoxManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A centralized location for handling crashes.
 *
 * <p>The crash reporting is using DropBox to create an entry for each reported crash.
 */
public final class CrashReporter {
  /** The {@link DropBoxManager} to report crashes. */
  private static DropBoxManager dropBoxManager;

  /** The version code computed from the version name. */
  private static long versionCode;

  /** The version name for the current build. */
  private static String versionName;

  /** The build id for the current build. */
  private static String buildId;

  private static final CrashReporter INSTANCE = new CrashReporter();

  public static CrashReporter install(Context context, String versionName, String buildId) {
    dropBoxManager = (DropBoxManager) context.getSystemService(Context.DROPBOX_SERVICE);
    CrashReporter.versionName = versionName;

    StringSplitter splitter = StringSplitter.onChar('.');
    Iterator iterator = StringSplitter.splittingIterator(splitter, versionName);
    List<String> parts = new ArrayList<>();
    while (iterator.hasNext()) {
      parts.add((String) iterator.next());
    }
    final List<String> versionNameParts = Collections.unmodifiableList(parts);

    // Each part of the version name is one base-100 digit, the first part being the highest.
    long versionCode = 0;
    for (int i = 0; i < versionNameParts.size(); ++i) {
      versionCode = Integer.parseInt(versionNameParts.get(i)) + 100L * versionCode;
    }

    CrashReporter.versionCode = versionCode;
    CrashReporter.buildId = buildId;
    return INSTANCE;
  }

  CrashReporter() {}

  public static void reportCrash(Throwable throwable) {
    if (dropBoxManager == null
            || !dropBoxManager.isTagEnabled("system_app_crash"))
      return;

    StringBuilder crashReportBuilder = new StringBuilder(1024);
    crashReportBuilder.append("Package: com.google.android.libraries.ridesharing v")
            .append(versionCode).append(" (").append(versionName).append(")\n");
    crashReportBuilder.append("Build: ").append(buildId).append("\n");
    crashReportBuilder.append("\n").append(Log.getStackTraceString(throwable));
    dropBoxManager.addText("system_app_crash", crashReportBuilder.toString());
  }
}
