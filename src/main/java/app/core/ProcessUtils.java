package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Process facts for the session reports: the current process name, whether it runs one of the
 * app's services in its own process, and the pids of a uid.
 */
final class ProcessUtils {
    private ProcessUtils() {
    }

    static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    static boolean isService(Context context) {
        String processName = getProcessName(context);
        if (processName == null) {
            return false;
        }
        try {
            ServiceInfo[] services = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services != null) {
                for (ServiceInfo service : services) {
                    if (processName.equals(service.processName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    static List listPids() {
        List<String> pids = new ArrayList<>();
        String[] names = new File("/proc").list();
        if (names != null) {
            for (String name : names) {
                if (name.matches("\\d+")) {
                    pids.add(name);
                }
            }
        }
        return pids;
    }

    static boolean belongsToUid(int pid, int uid) {
        File dir = new File("/proc/" + pid);
        return dir.exists() && uidOf(pid) == uid;
    }

    private static int uidOf(int pid) {
        try {
            java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + pid + "/status"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("Uid:")) {
                        return Integer.parseInt(line.substring(4).trim().split("\\s+")[0]);
                    }
                }
            } finally {
                reader.close();
            }
        } catch (Exception e) {
        }
        return -1;
    }
}
