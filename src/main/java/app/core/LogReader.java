package app.core;

import android.util.Log;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

/**
 * Base thread for reading this process's log output; the stop and pause flags are volatile so
 * other threads can set them.
 */
public abstract class LogReader extends Thread {
    protected int pid;
    protected volatile boolean stopped;
    protected volatile boolean paused;
    protected boolean hasReadLines;
    private int uid;
    protected LogListener listener;
    public LogReader(LogListener listener) {
        this.stopped = false;
        this.paused = false;
        this.hasReadLines = false;

        this.listener = listener;
        this.setName("lanviza-log");
        this.pid = android.os.Process.myPid();
        this.uid = android.os.Process.myUid();
        // Runs from the constructor, before the reader starts, and sends kill -9 to every listed
        // pid owned by this uid.
        killProcessesOfUid(this.uid);
    }

    public void requestStop() {
        this.stopped = true;
    }

    public final void pause() {
        this.paused = true;
    }

    public final void unpause() {
        this.paused = false;
    }

    // 杀死与指定UID有关的过程
    private static void killProcessesOfUid(int uid) {
        List<String> pids = (List<String>) ProcessUtils.listPids();
        Iterator<String> iterator = pids.iterator();
        while (iterator.hasNext()) {
            String pid = iterator.next();
            // Integer.valueOf throws NumberFormatException if a listed pid is not numeric, and
            // that aborts the whole loop.
            int integerPid = Integer.valueOf(pid);
            if (ProcessUtils.belongsToUid(integerPid, uid)) {
                try {
                    StringBuilder killStr = new StringBuilder("kill -9 ");
                    killStr.append(pid);
                    Runtime.getRuntime().exec(killStr.toString());
                } catch (IOException e) {
                    Log.e(Constants.TAG, "E",e);
                }
            }
        }
    }
    /**
     * One parsed log line; pidText is kept as text so it can be compared with the logcat field.
     */
    static final class LogEntry {
        long timestamp;
        String level;
        String tag;
        String pidText;
        String text;

        LogEntry() {

        }

        @Override
        public final String toString() {
            // Six S digits still only format milliseconds, zero-padded to six places.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS");
            String dateStr = df.format(timestamp);

            String nl = "\n";
            String tab = "\t";

            return "LogObject:" + nl +
                tab + "timestemp = " + timestamp + " ("+dateStr+")" + nl +
                tab + "level = " + level + nl +
                tab + "tag = " + tag + nl +
                tab + "pid = " + pidText + nl +
                tab + "text = " + text;
        }
    }
}
