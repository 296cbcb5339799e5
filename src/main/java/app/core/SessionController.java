/*
 * Runs one recording session at a time: a start-session request is posted, and
 * onStartSessionResponse either starts the session, shows an upgrade prompt, or moves to a new
 * server endpoint and sends the request again. On start, the response options become a
 * SessionConfig, a per-session Timer is created, and installHooks schedules samplers, view
 * capture, heartbeat and video recording that all feed the shared EventQueue. Background and
 * foreground callbacks pause and resume those hooks, and stopSession tears them down and swaps in
 * a fresh SessionState. Uncaught errors reach onError, which flushes the queue, saves a JSON crash
 * report and sends it. The anonymous ProfileData in environment gives the listeners in
 * hookRegistry live read access to this controller's state.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.obvaria.food.ui.postbooking.PostBookingContract;
import com.obvaria.food.ui.rating.RatingContract;
import com.obvaria.food.ui.reorder.ReorderContract;
import com.obvaria.food.ui.reorder.ReorderShimmerContract;
import com.obvaria.food.ui.restaurantprofile.ManualOrderContract;
import com.obvaria.food.ui.restaurantprofile.RestaurantProfileContract;
import com.lanviza.FeedbackOptions;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionController implements ErrorListener {
    /**
     * Cipher state read by decodeString; initCipher sets it once from the static initializer,
     * before any instance exists.
     */
    private static int cipherCharBias;
    private static int cipherIndexBias;
    private static byte[] cipherBytes;
    private static int cipherLengthBias;
    private static short[] cipherShorts;
    /**
     * Parses the "valid until" value stored with a redirected endpoint; the fixed English locale
     * keeps parsing independent of the device locale.
     */
    private static final SimpleDateFormat dateFormat;

    /**
     * Captured by stopSession just before the session state is replaced, so it still holds the URL
     * of the session that ended.
     */
    String lastSessionUrl;
    /**
     * Created only when network metrics are enabled; the video upload callback adds the bytes it
     * sent to this monitor's transmit baseline.
     */
    private TrafficMonitor eventCollector;
    /**
     * Recreated by resetShakeListener and unregistered from the accelerometer whenever the app
     * goes to background.
     */
    ShakeListener shakeListener;
    com.lanviza.modules.b.ScreenRecorder screenRecorder;
    private LocationHook locationHook;
    private SystemServices systemServices;
    /**
     * Released by cancelTimers, which cancels it and clears the field; the per-session timer lives
     * in session.timer instead.
     */
    Timer timer;
    TimerTask sessionTask;
    /**
     * Runs every registered sampler once per second on the session timer; its cancelled flag is
     * the background pause switch and is also read by ViewCaptureTask.
     */
    SamplerScheduler hookRunner;
    /**
     * Wall-clock milliseconds at the start of the current start sequence; isSessionActive and the
     * log timestamp conversion both measure from it.
     */
    private long sessionStartTime;
    /**
     * Replaced as a whole by applyOptions, which hands the same object to eventQueue so the queue
     * and the hooks read one config.
     */
    SessionConfig sessionConfig;
    LogReader logReader;
    private FeedbackOptions feedbackOptions;
    /**
     * Built from the latest start-session response; readTesterId prefers it over the value in
     * shared preferences.
     */
    private TesterPreferences sessionData;
    private Context appContext;
    private RatingContract ratingContract;
    private ManualOrderContract manualOrderContract;
    private DeviceInfoCollector deviceInfo = new DeviceInfoCollector();
    /**
     * Initial server endpoint produced by decodeString at construction; the endpoint-move response
     * (code 122) replaces it with a normalised URL.
     */
    String endpointUrl = decodeString(-2081621760, (short) -121, 1302327385, -84, (byte) 103).intern();
    private ReorderShimmerContract.View.ShimmerPlaceholder viewState = new ReorderShimmerContract.View.ShimmerPlaceholder();
    EndpointClient client;
    EventQueue eventQueue;
    private ConfigUtils options;
    private LogListener logListener;
    /**
     * Starts as ViewTreeCapture.NO_OP_LISTENER and is replaced on every ViewCaptureTask run, so
     * the suspend and resume calls in the lifecycle methods always have a target.
     */
    ViewTreeCapture.Snapshot viewCapture;
    UpgradeInfo upgradeInfo;
    List sessionListeners;
    /**
     * Also the lock for the video setup, stopSession and the log reader fallback; stopSession
     * replaces it while holding the old monitor, so later synchronized blocks lock the new
     * instance.
     */
    SessionState session;
    private String currentScreen;
    boolean inBackground;
    private boolean started;
    /**
     * Guards against a second start request in flight: it goes false right before a start request
     * is posted and back to true in responseCallback.onFinish or when a "fail" response arrives.
     */
    boolean canStartSession;
    private Tracker.Marker marker;
    private ExtensionHost.ExtensionItem extensionItem;

    /**
     * Timeout before a session is restarted when the app is paused.
     */
    public int backgroundTimeout;
    /**
     * Listeners here receive notifyStarted, notifyData, notifyEnded and notifyProfileLoaded, and
     * stopSession calls stopSession on each of them.
     */
    ManualOrderContract.View.ListenerGroup hookRegistry;
    public final ReorderContract.View.DeferredLogger sessionInfoHolder;
    private SessionListener lifecycleListener;
    /**
     * Read-only view of this controller handed to hooks and plugins; each method reads the
     * controller fields at call time instead of copying them.
     */
    final ProfileData environment;
    private EnvironmentHook environmentHook;
    private AsyncResponseHandler responseCallback;
    /**
     * Its detectedSdks list is joined with commas into the session parameters.
     */
    private final SdkDetector features;
    /**
     * Filled with view ids that arrive as log lines under a special tag, and passed to every view
     * capture.
     */
    private RestaurantProfileContract.View.PendingActions secureViewIds;
    /**
     * Supplies the user id, the identify request sent at session start, and the attribute map
     * copied by getSessionAttributes.
     */
    public final UserIdentityPlugin attributes;
    /**
     * Reports whether the last session crashed; the answer is sent as a start-session flag.
     */
    private final CrashFlagStore exceptionRefs;

    static {
        // Must run first, because the instance initializer of endpointUrl calls decodeString.
        initCipher();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    }

    /**
     * Only wires the collaborators together; appContext, systemServices, hookRunner and
     * ratingContract stay null until the start sequence in onStartSessionResponse, so environment
     * methods that touch them must not run earlier.
     */
    public SessionController() {
        // Captured reference used by the anonymous listener, profile and callback classes below.
        final SessionController controller = this;
        this.client = new EndpointClient(this.endpointUrl);
        this.eventQueue = new EventQueue();
        this.options = new ConfigUtils();
        this.logListener = new NativeLogListener();
        this.viewCapture = ViewTreeCapture.NO_OP_LISTENER;
        // Upgrade prompt callbacks; the action code from the prompt is forwarded to
        // restartSessionWithoutUpgrade when no session is running.
        this.upgradeInfo = new UpgradeInfo(new UpgradeInfo.UpgradeListener() {
            @Override
            public final void onUpgradeAction(int upgradeAction) {
                if (upgradeAction == 2 || upgradeAction == 3) {
                    for (Object l : controller.sessionListeners) {
                    }
                }

                if (upgradeAction == 4 || upgradeAction == 1 || upgradeAction == 5 || upgradeAction == 0) {
                    for (Object l : controller.sessionListeners) {
                    }
                }

                // Restarts only when no session is active, so acting on a prompt during a live
                // session does not open a second session.
                if (!controller.environment.isSessionActive()) {
                    controller.restartSessionWithoutUpgrade(upgradeAction);
                }
            }

            @Override
            public final void onUpgradeDismissed() {
                for (Object l : controller.sessionListeners) {
                }
            }

            @Override
            public final void onUpgradeAccepted() {
                for (Object l : controller.sessionListeners) {
                }
            }
        });
        // Assigned after the upgrade listener is built; that is enough because the listener reads
        // this list only when it is invoked later.
        this.sessionListeners = new ArrayList();
        this.session = new SessionState();
        this.currentScreen = null;
        this.inBackground = false;
        this.started = false;
        this.canStartSession = true;
        this.marker = null;
        this.extensionItem = null;
        // Default timeout; a start-session response carrying backgroundTimeUntilStopSession
        // overwrites it.
        this.backgroundTimeout = 180000000;
        this.hookRegistry = new ManualOrderContract.View.ListenerGroup();
        this.sessionInfoHolder = new ReorderContract.View.DeferredLogger();
        this.lifecycleListener = new SessionLifecycleListener();
        this.environment = new ProfileData() {
            @Override
            public final boolean isCrashReporterEnabled() {
                return ExceptionHandlerInstaller.isReporting();
            }

            @Override
            public final SessionState getSession() {
                return controller.session;
            }

            @Override
            public final String getFilesDirPath() {
                // getFilesDir can return null, which is passed on as a null path instead of
                // throwing.
                File filesDir = controller.appContext.getFilesDir();
                return filesDir == null ? null : filesDir.getAbsolutePath();
            }

            @Override
            public final JSONObject getDeviceData() {
                return controller.deviceInfo.collect(controller.appContext);
            }

            @Override
            public final boolean isSessionActive() {
                // Active means a session token exists and either no length limit is set (-1) or
                // the limit has not passed; for example, with a start at 1000 and a limit of
                // 600000, time 601000 is still active and 601001 is not.
                return controller.session.sessionToken != null
                       && (controller.sessionConfig.getMaxSessionLength() == -1L
                           || System.currentTimeMillis() <= controller.sessionStartTime + controller.sessionConfig.getMaxSessionLength());
            }

            @Override
            public final long getSessionStartTime() {
                return controller.sessionStartTime;
            }

            @Override
            public final String getSessionUrl() {
                return controller.session.sessionUrl;
            }

            @Override
            public final String getUserId() {
                return controller.attributes.userId;
            }

            @Override
            public final String getCurrentScreen() {
                return controller.currentScreen;
            }

            @Override
            public final String getEndpointUrl() {
                return controller.endpointUrl;
            }

            @Override
            public final String getDescription() {
                return null;
            }

            @Override
            public final String getPlatform() {
                // Constant platform code sent as the "platform" session parameter.
                return "0";
            }

            @Override
            public final String getVersionCode() {
                return String.valueOf(PackageInfoHelper.getVersionCode(controller.appContext));
            }

            @Override
            public final String getVersionName() {
                return PackageInfoHelper.getVersionName(controller.appContext);
            }

            @Override
            public final String getAppName() {
                String packageName = controller.appContext.getApplicationContext().getPackageName();
                return PackageInfoHelper.getAppLabel(controller.systemServices.packageManager, packageName);
            }

            @Override
            public final String getPackageName() {
                return controller.appContext.getApplicationContext().getPackageName();
            }

            @Override
            public final String getTesterId() {
                // A stored id of zero or less maps to null, so the session parameter carries no
                // tester id.
                int testerId = controller.readTesterId(controller.appContext);
                return testerId > 0 ? String.valueOf(testerId) : null;
            }

            @Override
            public final SessionConfig getConfig() {
                return controller.sessionConfig;
            }

            @Override
            public final ReorderShimmerContract.View.ShimmerPlaceholder getViewState() {
                return controller.viewState;
            }

            @Override
            public final EventQueue getEventQueue() {
                return controller.eventQueue;
            }

            @Override
            public final EndpointClient getClient() {
                return controller.client;
            }

            @Override
            public final RestaurantProfileContract.View.PendingActions getSecureViewIds() {
                return controller.secureViewIds;
            }

            @Override
            public final JSONObject getSessionAttributes() {
                UserIdentityPlugin identity = controller.attributes;
                // Each call builds a fresh JSON object from the current attribute map, so later
                // attribute changes do not alter a JSON object returned earlier.
                SafeJsonObject json = new SafeJsonObject();
                for (Map.Entry entry : (Set<Map.Entry>) identity.attributes.entrySet()) {
                    json.put((String) entry.getKey(), entry.getValue());
                }
                return json;
            }
        };
        this.environmentHook = null;
        // Shared callback for every start-session request, including restarts and the request sent
        // after an endpoint move.
        this.responseCallback = new AsyncResponseHandler() {
            @Override
            public final void onSuccess(String response) {
                controller.onStartSessionResponse(response);
            }

            @Override
            public final void onFailure(Throwable error, String response) {
                // On failure the session keeps collecting offline: the failure is recorded as
                // event type 1, the queue is paused, pending events are flushed, and listeners are
                // told the session ended.
                logVerbose("Could not connect to server endpoint " + controller.endpointUrl
                    + ", setting event queue to offline mode");
                controller.eventQueue.trackType(1);
                EventQueue queue = controller.eventQueue;
                Log.v(Constants.TAG, "Enabling offline-mode for this session");
                queue.paused = true;
                if (queue.uploader != null) {
                    queue.uploader.requestFlush();
                }
                controller.hookRegistry.notifyEnded();
            }

            @Override
            public final void onFinish() {
                // Reopens the single-request guard whatever the outcome of the request.
                controller.canStartSession = true;
            }
        };
        this.features = new SdkDetector();
        this.secureViewIds = new RestaurantProfileContract.View.PendingActions();
        this.environmentHook = new EnvironmentHook(environment);
        if (environmentHook != null) {
            this.hookRegistry.listeners.add(environmentHook);
        }

        // Each plugin gets the same environment view and is driven only through the hookRegistry
        // callbacks.
        this.attributes = new UserIdentityPlugin(environment);
        this.exceptionRefs = new CrashFlagStore();
        this.hookRegistry.listeners.add(attributes);
        this.hookRegistry.listeners.add(exceptionRefs);

        this.hookRegistry.listeners.add(new EventCounter(environment));

        this.hookRegistry.listeners.add(new ScreenshotSender(environment));

        this.hookRegistry.listeners.add(new BatteryReceiverMonitor(environment));

        this.hookRegistry.listeners.add(new StorageHook(environment));
    }

    /**
     * Leaves sessionTask in the field after cancelling it but clears timer; the session timer
     * itself is cancelled separately in stopSession.
     */
    final void cancelTimers() {
        if (sessionTask != null) {
            sessionTask.cancel();
        }

        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Emits a screen event (type 18) only when the name changes: A, A, B yields two events; while
     * the stored name is null, every call emits, even one passing null.
     */
    public final void setCurrentScreen(String value) {
        if (((currentScreen) == null || !currentScreen.equals(value))) {
            currentScreen = value;
            Map map = new HashMap(2);
            map.put("name", value);
            eventQueue.addEvent(new Event(18, map));
        }
    }

    /**
     * Common parameters for the start, restart and crash-report requests; callers add their own
     * keys to the returned mutable map.
     */
    private Map buildSessionParams() {
        Map params = new HashMap();

        params.put(StringTable.KEY_TOKEN, null);
        params.put(StringTable.KEY_AGENT_VERSION, "");
        params.put(StringTable.KEY_VERSION_PARAM, "2");
        params.put("platform", environment.getPlatform());
        params.put("bundleVersion", environment.getVersionCode());
        params.put("bundleShortVersion", environment.getVersionName());
        params.put("bundleDisplayName", environment.getAppName());
        params.put("bundleIdentifier", environment.getPackageName());
        params.put("testerId", environment.getTesterId());

        // Sent as "1" when the app is running as a service process and "0" otherwise.
        boolean flag = ProcessUtils.isService(appContext);
        String value2 = flag ? "1" : "0";
        params.put("isService", value2);

        String packageName = appContext.getApplicationContext().getPackageName();
        params.put("targetSdkVersion",
            String.valueOf(PackageInfoHelper.getTargetSdkVersion(systemServices.packageManager,
                packageName)));

        // Add a comma-separated list of detected SDKs.
        String value3 = TextUtils.join(",", features.detectedSdks);
        params.put(StringTable.KEY_DETECTED_SDKS, value3);

        return params;
    }

    /**
     * Needs systemServices and appContext set; any previous listener is first unregistered from
     * the accelerometer so two listeners never receive the same sensor events.
     */
    private void resetShakeListener() {
        if (shakeListener != null) {
            ShakeListener previous = shakeListener;
            previous.active = false;
            previous.sensorManager.unregisterListener(previous.listener,
                previous.sensorManager.getDefaultSensor(1));
            shakeListener = null;
        }

        this.shakeListener =
            new ShakeListener(environment, appContext, systemServices.sensorManager);
        // The default feedback options are built once from a fresh builder and then reused by
        // every later reset.
        if (feedbackOptions == null) {
            FeedbackOptions.Builder builder = new FeedbackOptions.Builder();
            feedbackOptions = new FeedbackOptions(builder.ˏ, false, builder.ॱ, null, null);
        }
        this.shakeListener.feedbackOptions = this.feedbackOptions;
        // Registration still depends on the current options and config, so a new listener can
        // remain inactive.
        registerShakeListener();
    }

    /**
     * Start listening for shakes
     */
    final void registerShakeListener() {
        // An explicit "enableFeedbackForm" option decides alone: "button|shake" registers, while
        // "button" does not even when the config enables shake. Only without that option does
        // sessionConfig.isShakeEnabled apply. Sensor type 1 is the Android accelerometer.
        if (shakeListener != null) {
            if (sessionConfig != null) {
                String feedbackFormOption = (String) options.values.get("enableFeedbackForm");

                if (feedbackFormOption != null) {
                    List formOptions = Arrays.asList(feedbackFormOption.trim().split("\\|"));

                    if (formOptions.contains("shake")) {
                        shakeListener.active = true;
                        shakeListener.sensorManager.registerListener(shakeListener.listener,
                            shakeListener.sensorManager.getDefaultSensor(1),
                            SensorManager.SENSOR_DELAY_NORMAL);
                    }
                } else if (sessionConfig.isShakeEnabled()) {
                    shakeListener.active = true;
                    shakeListener.sensorManager.registerListener(shakeListener.listener,
                        shakeListener.sensorManager.getDefaultSensor(1),
                        SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
        }
    }

    /**
     * Builds a new config in two passes: first the comma list from the server or the cache, then
     * the key/value options reached through optionParser.presenter, which can override it. A null
     * list leaves the RatingOptions defaults for the second pass.
     */
    private void applyOptions(String params) {
        float scale = 1.0F;
        String[] options = new String[0];
        if (params != null) {
            options = params.split(",");
        }

        PostBookingContract optionParser = new PostBookingContract(appContext, this.options);

        RatingContract.View.RatingOptions config = new RatingContract.View.RatingOptions();

        int i = 0;
        String option;

        // The first matching case wins, and the prefix checks come after the exact ones, so any
        // token starting with "viewtree" turns on view-tree recording.
        for (int optionsLength = options.length; i < optionsLength; ++i) {
            option = options[i];
            if (option.equals("logcat")) {
                config.logcatEnabled = true;
            } else if (option.equals("cpu")) {
                config.cpuEnabled = true;
            } else if (option.equals("gps")) {
                config.gpsEnabled = true;
            } else if (option.equals("wifi")) {
                config.wifiEnabled = true;
            } else if (option.equals("battery")) {
                config.batteryEnabled = true;
            } else if (option.equals("network")) {
                config.networkEnabled = true;
            } else if (option.equals("memory")) {
                config.memoryEnabled = true;
            } else if (option.equals("")) {
                config.additionalMetricEnabled = true;
            } else if (option.equals("record-audio")) {
                config.recordAudioEnabled = true;
            } else if (option.equals("phone-signal")) {
                config.phoneSignalEnabled = true;
            } else if (option.equals("hide-user-input")) {
                config.hideUserInput = true;
            } else if (option.equals("video")) {
                config.videoEnabled = true;
            } else if (option.equals("video=wifi")) {
                config.videoEnabled = true;
            } else if (option.equals("video-only-wifi")) {
                config.videoOnlyWifiEnabled = true;
            } else if (option.equals("data-only-wifi")) {
                // "data-only-wifi" implies the video restriction as well.
                config.videoOnlyWifiEnabled = true;
                config.dataOnlyWifiEnabled = true;
            } else if (option.equals("shake")) {
                config.shakeForFeedback = true;
            } else if (option.equals("video-front-camera")) {
                config.videoFrontCamera = true;
            } else if (option.equals("record-on-background")) {
                config.recordOnBackground = true;
            } else if (option.equals("anonymous")) {
                config.anonymousEnabled = true;
            } else if (option.equals("verify-email")) {
                config.testerEmailVerifyNeeded = true;
            } else if (option.equals("")) {
                config.additionalFeatureEnabled = true;
            } else if (option.equals("user-interactions")) {
                config.userInteractionEnabled = true;
            } else if (option.startsWith("video-quality=")) {
                // 14 is the length of "video-quality="; the same rule applies to the offsets 20,
                // 15 and 19 used below.
                String quality = option.substring(14);
                config.jpegQuality = PostBookingContract.parseAccuracy(quality);
                if (optionParser.context == null) {
                    config.scale = 1.0F;
                } else {
                    // Without a context the scale stays at full size; with one, "high" keeps full
                    // size and any other quality halves it.
                    config.scale = quality.equals("high") ? 1.0F : 0.5F;
                }
            } else if (option.startsWith("screenshot-interval=")) {
                config.screenshotInterval = PostBookingContract.parseUpdateInterval(option.substring(20));
            } else if (option.startsWith("session-length=")) {
                config.sessionLengthCap = PostBookingContract.parseSessionLength(option.substring(15));
            } else if (option.equals("x-invalidate-view-on-screenshot")) {
                config.invalidateViewOnScreenshot = true;
            } else if (option.equals("x-invalidate-nativescript")) {
                config.invalidateNativeScript = true;
            } else if (option.startsWith("max-shakes-allowed=")) {
                // A non-numeric value throws NumberFormatException out of this method; in
                // onStartSessionResponse the surrounding catch logs it.
                config.maxShakesAllowed = Integer.valueOf(option.substring(19)).intValue();
            } else if (option.startsWith("viewtree")) {
                config.recordViewTree = true;
            } else if (option.startsWith("text-on-screen")) {
                config.recordTextOnScreen = true;
            } else if (option.startsWith("disable-feedback-footer")) {
                config.disableFeedbackFooter = true;
            }
        }

        // Empty string by default required to avoid npe when calling ConfigUtils.splitCommaList function
        String enabledMetrics = (String) optionParser.presenter.values.get("x-enabled-metrics");
        // Each metric is checked against the enabled list and then the disabled list, so disabled
        // wins: enabled "cpu,gps" with disabled "cpu" leaves cpu off and gps on.
        List enabledList =
            ConfigUtils.splitCommaList(enabledMetrics != null ? enabledMetrics : "");
        if (enabledList.contains("cpu")) {
            config.cpuEnabled = true;
        }

        // Empty string by default required to avoid npe when calling ConfigUtils.splitCommaList function
        String disabledMetrics = (String) optionParser.presenter.values.get("x-disabled-metrics");
        List disabledList =
            ConfigUtils.splitCommaList(disabledMetrics != null ? disabledMetrics : "");
        if (disabledList.contains("cpu")) {
            config.cpuEnabled = false;
        }

        enabledMetrics = (String) optionParser.presenter.values.get("x-enabled-metrics");
        enabledList = ConfigUtils.splitCommaList(enabledMetrics != null ? enabledMetrics : "");
        if (enabledList.contains("logcat")) {
            config.logcatEnabled = true;
        }

        disabledMetrics = (String) optionParser.presenter.values.get("x-disabled-metrics");
        disabledList = ConfigUtils.splitCommaList(disabledMetrics != null ? disabledMetrics : "");
        if (disabledList.contains("logcat")) {
            config.logcatEnabled = false;
        }

        enabledMetrics = (String) optionParser.presenter.values.get("x-enabled-metrics");
        enabledList = ConfigUtils.splitCommaList(enabledMetrics != null ? enabledMetrics : "");
        if (enabledList.contains("gps")) {
            config.gpsEnabled = true;
        }

        disabledMetrics = (String) optionParser.presenter.values.get("x-disabled-metrics");
        disabledList = ConfigUtils.splitCommaList(disabledMetrics != null ? disabledMetrics : "");
        if (disabledList.contains("gps")) {
            config.gpsEnabled = false;
        }

        enabledMetrics = (String) optionParser.presenter.values.get("x-enabled-metrics");
        enabledList = ConfigUtils.splitCommaList(enabledMetrics != null ? enabledMetrics : "");
        if (enabledList.contains("wifi")) {
            config.wifiEnabled = true;
        }

        disabledMetrics = (String) optionParser.presenter.values.get("x-disabled-metrics");
        disabledList = ConfigUtils.splitCommaList(disabledMetrics != null ? disabledMetrics : "");
        if (disabledList.contains("wifi")) {
            config.wifiEnabled = false;
        }

        enabledMetrics = (String) optionParser.presenter.values.get("x-enabled-metrics");
        enabledList = ConfigUtils.splitCommaList(enabledMetrics != null ? enabledMetrics : "");
        if (enabledList.contains("battery")) {
            config.batteryEnabled = true;
        }

        disabledMetrics = (String) optionParser.presenter.values.get("x-disabled-metrics");
        disabledList = ConfigUtils.splitCommaList(disabledMetrics != null ? disabledMetrics : "");
        if (disabledList.contains("battery")) {
            config.batteryEnabled = false;
        }

        enabledMetrics = (String) optionParser.presenter.values.get("x-enabled-metrics");
        enabledList = ConfigUtils.splitCommaList(enabledMetrics != null ? enabledMetrics : "");
        if (enabledList.contains("network")) {
            config.networkEnabled = true;
        }

        disabledMetrics = (String) optionParser.presenter.values.get("x-disabled-metrics");
        disabledList = ConfigUtils.splitCommaList(disabledMetrics != null ? disabledMetrics : "");
        if (disabledList.contains("network")) {
            config.networkEnabled = false;
        }

        enabledMetrics = (String) optionParser.presenter.values.get("x-enabled-metrics");
        enabledList = ConfigUtils.splitCommaList(enabledMetrics != null ? enabledMetrics : "");
        if (enabledList.contains("memory")) {
            config.memoryEnabled = true;
        }

        disabledMetrics = (String) optionParser.presenter.values.get("x-disabled-metrics");
        disabledList = ConfigUtils.splitCommaList(disabledMetrics != null ? disabledMetrics : "");
        if (disabledList.contains("memory")) {
            config.memoryEnabled = false;
        }

        enabledMetrics = (String) optionParser.presenter.values.get("x-enabled-metrics");
        enabledList = ConfigUtils.splitCommaList(enabledMetrics != null ? enabledMetrics : "");
        if (enabledList.contains("phone-signal")) {
            config.phoneSignalEnabled = true;
        }

        disabledMetrics = (String) optionParser.presenter.values.get("x-disabled-metrics");
        disabledList = ConfigUtils.splitCommaList(disabledMetrics != null ? disabledMetrics : "");
        if (disabledList.contains("phone-signal")) {
            config.phoneSignalEnabled = false;
        }

        enabledMetrics = (String) optionParser.presenter.values.get("x-enabled-metrics");
        enabledList = ConfigUtils.splitCommaList(enabledMetrics != null ? enabledMetrics : "");
        if (enabledList.contains("")) {
            config.additionalMetricEnabled = true;
        }

        disabledMetrics = (String) optionParser.presenter.values.get("x-disabled-metrics");
        disabledList = ConfigUtils.splitCommaList(disabledMetrics != null ? disabledMetrics : "");
        if (disabledList.contains("")) {
            config.additionalMetricEnabled = false;
        }

        // The option is phrased negatively, so true turns video off; leaving it unset keeps the
        // value from the list.
        Boolean boolOption = ConfigUtils.parseBoolean(optionParser.presenter.values,
            "disable-video-recording", (Boolean) null);
        if (boolOption != null) {
            config.videoEnabled = !boolOption;
        }

        boolOption = ConfigUtils.parseBoolean(optionParser.presenter.values, "video-only-wifi",
            (Boolean) null);
        if (boolOption != null) {
            config.videoOnlyWifiEnabled = boolOption.booleanValue();
        }

        String optionValue = ((String) optionParser.presenter.values.get("video-quality"));
        if (optionValue != null) {
            String quality = optionValue;
            // A quality given as a key/value option overrides the list token and uses the same
            // scale rule, starting from full size.
            config.jpegQuality = PostBookingContract.parseAccuracy(quality);
            if (optionParser.context != null) {
                if (!quality.equals("high")) {
                    scale = 0.5F;
                }
            }
            config.scale = scale;
        }

        optionValue = ((String) optionParser.presenter.values.get("screenshot-interval"));
        if (optionValue != null) {
            config.screenshotInterval = PostBookingContract.parseUpdateInterval(optionValue);
        }

        optionValue = ((String) optionParser.presenter.values.get("session-length"));
        if (optionValue != null) {
            // The stricter limit wins: a list cap of 300000 with an option of 600000 gives 300000.
            // Without a list token, the cap is the RatingOptions default.
            long maxSessionLength = PostBookingContract.parseSessionLength(optionValue);
            // Take minimum value
            maxSessionLength = Math.min(maxSessionLength, config.sessionLengthCap);
            config.sessionLengthCap = maxSessionLength;
        }

        sessionConfig = config;
        // The queue reads the same config object, so it picks up the new settings at once.
        eventQueue.config = sessionConfig;
    }

    /**
     * Installs all the sensor hooks
     */
    private void installHooks() {
        // Needs session.timer, sessionConfig, hookRunner and systemServices set; the session-start
        // branch of onStartSessionResponse provides the timer and calls this method last.
        Log.v(Constants.TAG, "Installing hooks");
        Timer timer = session.timer;
        if (timer == null) {
            Log.v(Constants.TAG, "Can't install hooks, there is no valid session");
        } else {
            if (sessionConfig.isLogcatEnabled()) {
                File path = new File("/dev/log/main");
                // Reads the log device file when it exists and falls back to the logcat-based
                // reader; onReaderStopped switches from the file reader to logcat if the file
                // reader stops.
                if (path.exists()) {
                    logReader = new LogFileReader(logListener);
                } else {
                    logReader = new LogcatReader(logListener);
                }
                logReader.start();
            }

            if (sessionConfig.isCpuEnabled()) {
                QueueFlushHook cpuSampler = new QueueFlushHook(eventQueue);
                hookRunner.listeners.add(cpuSampler);
            }

            if (sessionConfig.isNetworkEnabled()) {
                eventCollector = new TrafficMonitor(eventQueue);
                hookRunner.listeners.add(eventCollector);
            }

            if (sessionConfig.isMemoryEnabled()) {
                MemoryHook heapSampler =
                    new MemoryHook(eventQueue, systemServices.activityManager);
                hookRunner.listeners.add(heapSampler);
            }

            if (sessionConfig.isPhoneSignalEnabled()) {
                // Without the phone-state permission, the missing permission is recorded as event
                // type 10 instead of sampling; wifi does the same with type 9.
                if (hasPermission(this.appContext, "android.permission.READ_PHONE_STATE")) {
                    TelephonySampler telephonySampler = new TelephonySampler(eventQueue,
                        systemServices.telephonyManager);
                    hookRunner.listeners.add(telephonySampler);
                } else {
                    eventQueue.trackType(10);
                }
            }

            resetShakeListener();

            if (sessionConfig.isWifiEnabled()) {
                if (hasPermission(this.appContext, "android.permission.ACCESS_WIFI_STATE")) {
                    WifiSampler wifiSampler =
                        new WifiSampler(eventQueue, NetworkStatus.getWifiManager());
                    hookRunner.listeners.add(wifiSampler);
                } else {
                    eventQueue.trackType(9);
                }
            }

            if (sessionConfig.isDeviceStateEnabled()) {
                MainThreadWatchdog deviceStateSampler = new MainThreadWatchdog(eventQueue, environment);
                hookRunner.listeners.add(deviceStateSampler);
            }

            // The clock and connectivity samplers are added whatever the config says.
            ClockHook clock = new ClockHook(eventQueue);
            hookRunner.listeners.add(clock);

            ConnectivityNetworkMonitor connectivitySampler =
                new ConnectivityNetworkMonitor(eventQueue, systemServices.connectivityManager);
            hookRunner.listeners.add(connectivitySampler);

            // All samplers share one task at a one-second period, so one cancelled flag pauses
            // them all; view capture also runs every second and the heartbeat every minute, all
            // starting immediately.
            timer.schedule(hookRunner, 0L, 1000L);
            timer.schedule(new ViewCaptureTask(), 0L, 1000L);
            timer.schedule(new HeartbeatTask(), 0L, 60000L);

            if (ConfigUtils.parseBoolean(options.values, "enableCrashReporter", Boolean.TRUE)) {
                // One-shot task that installs the crash handler again 5000 ms after the hooks.
                timer.schedule(new CrashReporterTask(), 5000L);
            }

            if ((sessionConfig != null) && sessionConfig.isVideoEnabled()) {
                // Locked on the session so that replacing the recorder cannot interleave with
                // stopSession, which quits the recorder under the same lock.
                synchronized (session) {
                    if (screenRecorder != null) {
                        // Stops the old recorder thread so only one recorder uploads frames.
                        screenRecorder.recorderThread.quit();
                    }
                    final SessionController controller = this;
                    screenRecorder = new com.lanviza.modules.b.ScreenRecorder(eventQueue,
                        sessionConfig, environment, new com.lanviza.modules.b.ScreenRecorder.UploadListener() {
                        @Override
                        public final void onNetworkUnavailable() {
                            controller.onDataNetworkUnavailable();
                        }

                        @Override
                        public final void onBytesSent(int totalBytes) {
                            if (controller.eventCollector != null) {
                                TrafficMonitor monitor = controller.eventCollector;
                                monitor.rxBaseline = monitor.rxBaseline;
                                // Counts the video upload bytes into the traffic monitor's
                                // transmit baseline.
                                monitor.txBaseline = totalBytes + monitor.txBaseline;
                            }
                            controller.onDataNetworkAvailable();
                        }
                    });
                    screenRecorder.ʻॱ = null;
                    // Frames are captured every 250 ms on the session timer.
                    timer.schedule(screenRecorder, 0L, 250L);
                }
            }

            if (sessionConfig.getMaxSessionLength() != -1L) {
                // Scheduled once with the limit as its delay; the same value of -1 means no limit
                // in isSessionActive.
                timer.schedule(new SessionLimitTask(), sessionConfig.getMaxSessionLength());
            }
        }
    }

    private static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            Log.v(Constants.TAG, "Can't check if " + permission + " exist, context is null");
            return false;
        }

        // 0 is PackageManager.PERMISSION_GRANTED; a null context counts as not granted.
        return context.checkCallingOrSelfPermission(permission) == 0;
    }

    /**
     * Called for uncaught errors once the handler is installed. It needs ratingContract, which is
     * created during the start sequence.
     */
    @Override
    public final void onError(Throwable throwable) {
        StringWriter stackWriter;

        HashMap crashMessage = new HashMap();
        RestaurantProfileContract screenshot;

        // Pause the event queue and flush what has been collected so far.
        if (environment.isSessionActive()) {
            // With a live session, collection stops and everything queued is flushed, so the
            // events leading up to the crash go out with it.
            EventQueue queue = this.eventQueue;
            queue.paused = true;
            if (queue.uploader != null) {
                queue.uploader.requestFlush();
                queue.uploader.flushAll();
            }

            if (sessionConfig != null && sessionConfig.isVideoEnabled()) {
                // The last captured video frame, if video is enabled, goes to the listeners
                // notified at the end.
                screenshot = com.lanviza.modules.b.ScreenRecorder.lastFrame(environment);
            } else {
                screenshot = null;
            }
        } else {
            screenshot = null;
        }

        Map params = buildSessionParams();
        params.put("deviceData", environment.getDeviceData().toString());
        params.put("userId", environment.getUserId());
        params.put("sessionAttributes", environment.getSessionAttributes().toString());
        // Seconds since the epoch: 12345678 ms becomes "12345".
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
        params.put("message", throwable.getMessage());
        stackWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackWriter));
        params.put("stackTrace", stackWriter.toString());

        RatingContract contract = ratingContract;
        String token = session.sessionToken;
        JSONObject payload = new JSONObject(params);

        Section.ServiceOptions store = contract.reportStore;
        // The report is also written to the files directory, under a name built from the session
        // token (or "anonymous") and the current milliseconds; a JSONException while building it
        // is only logged.
        if (store.path != null) {
            String reportPath = StringTable.firstLineOrNull(store.path + "/lanviza-stacktrace."
                + (token != null ? token : "anonymous") + "." + System.currentTimeMillis());
            File reportFile = new File(reportPath);
            // Save JSON report to stack trace file
            try {
                JSONObject root = new JSONObject();
                root.put("sessionToken", token);
                root.put("data", payload);
                ReportFiles.writeBytes(reportFile, root.toString().getBytes());
                Log.i(Constants.TAG, "Saved stack trace to " + StringTable.firstLineOrNull(reportFile.getAbsolutePath()));
            } catch (JSONException e) {
                Log.d(Constants.TAG, "JSONException: saving crash to disk is failed");
            }
        }

        Log.i(Constants.TAG, "Sending crash " + payload.toString());
        // With a session token the crash goes to the session; otherwise it is sent as a standalone report.
        if (token != null) {
            (contract.presenter)
                .sendWithToken(payload.toString(), token, (AsyncResponseHandler) null);
        } else {
            // Without a session token, the crash is posted as a standalone report built from the
            // same parameter map.
            Payload payloadResponse = new Payload(params);
            (contract.presenter)
                .postRequest(StringTable.METHOD_CRASH_REPORT, payloadResponse, (AsyncResponseHandler) null,
                    (Integer) null);
        }

        // Runs on every call, even without an active session or screenshot.
        this.hookRegistry.notifyProfileLoaded(this.appContext, screenshot);
    }

    /**
     * Returns the stored redirect endpoint, or fallback when none is stored, when its date is
     * unparsable, or when the date has passed. A stored endpoint without a date never expires. The
     * parsed date is midnight at the start of that day, so the endpoint already falls back during
     * the named day itself.
     */
    private static String readStoredEndpoint(Context context, String fallback) {
        String userDefinedEndpoint;
        String validUntil;

        SharedPreferences preferences =
            context.getApplicationContext().getSharedPreferences("lanviza.endpoint", 0);

        userDefinedEndpoint =
            preferences.getString(StringTable.PREF_ENDPOINT, fallback);

        validUntil =
            preferences.getString(StringTable.PREF_ENDPOINT_VALID_UNTIL, (String) null);

        if (validUntil != null) {
            try {
                Date expirationDate = dateFormat.parse(validUntil);
                Date currentDateTime = new Date();
                if (currentDateTime.after(expirationDate)) {
                    return fallback;
                }
            } catch (Exception exception) {
                // something wrong with date format, don't use it
                return fallback;
            }
        }

        return userDefinedEndpoint;
    }

    /**
     * Sends a new start request with the original start time and the upgrade-prompt action, asking
     * the server not to offer auto-update again; the response goes to onStartSessionResponse like
     * any other start.
     */
    private void restartSessionWithoutUpgrade(int upgradeAction) {
        // Returns at once while a start request is in flight; responseCallback.onFinish reopens
        // the guard.
        if (!canStartSession) {
            Log.v(Constants.TAG, "Can't call more than 1 startSession in parallel");
            return;
        }
        canStartSession = false;

        Log.v(Constants.TAG, "Restarting Session With No Upgrade");

        Payload params = new Payload(buildSessionParams());

        // Include the original timestamp of the app start.
        String code = StringTable.KEY_START_TIME;
        String value = String.valueOf(sessionStartTime);
        if ((code != null) && (value != null)) {
            params.params.put(code, value);
        }

        String deviceDataKey = StringTable.KEY_DEVICE_DATA;
        String deviceData = environment.getDeviceData().toString();
        if ((deviceDataKey != null) && (deviceData != null)) {
            params.params.put(deviceDataKey, deviceData);
        }

        String installerKey = StringTable.KEY_INSTALLER;
        String installerId = PackageInfoHelper.getInstallerPackageName2(appContext);
        if ((installerKey != null) && (installerId != null)) {
            params.params.put(installerKey, installerId);
        }

        String wifiState = NetworkStatus.isNetworkAvailable() ? "" : "off";
        params.params.put("wifi", wifiState);

        String identity = attributes.buildIdentifyRequest();
        if (identity != null) {
            params.params.put("identity", identity);
        }

        // Request auto update behavior from server
        try {
            // The org.json parser accepts single quotes, so this yields
            // {"ignore-auto-update":true}.
            JSONObject obj = new JSONObject("{'ignore-auto-update':true}");
            String configurationParams = obj.toString();
            if (configurationParams != null) {
                params.params.put("options", configurationParams);
            }
        } catch (JSONException e) {
        }

        client.postRequest(StringTable.METHOD_START_SESSION, params,
            responseCallback, Integer.valueOf(30000));

        // The prompt action is also queued as a log event.
        if (eventQueue != null) {
            eventQueue.addEvent(new LogEvent(upgradeAction));
        }
    }

    /** Called by the lifecycle listener when the app moves to background. */
    static void onEnterBackground(SessionController controller) {
        controller.onAppBackground();
    }

    /** Called by the lifecycle listener when the app returns to foreground. */
    static void onForegroundRestored(SessionController controller) {
        controller.onAppForeground();
    }

    /** Called by the background timer once the app stayed in background for backgroundTimeout. */
    static void onBackgroundTimeout(SessionController controller) {
        controller.stopSession();
    }

    /**
     * Unless recording in background is enabled, logcat, samplers and view capture are paused; the
     * shake listener and the video recorder are paused in every case.
     */
    private void onAppBackground() {
        inBackground = true;
        if (sessionConfig != null && !sessionConfig.isRecordOnBackground()) {
            if (logReader != null) {
                logReader.pause();
            }
            hookRunner.cancelled = true;
            viewCapture.suspend();
        }

        if (shakeListener != null) {
            ShakeListener listener = shakeListener;
            listener.active = false;
            listener.sensorManager.unregisterListener(listener.listener,
                listener.sensorManager.getDefaultSensor(1));
        }

        if (screenRecorder != null) {
            screenRecorder.paused = true;
        }
    }

    private static void logVerbose(String message) {
        Log.v(Constants.TAG, message);
    }

    /**
     * Teardown order under the session lock: listeners first, then the URL snapshot, the session
     * timer (which removes every scheduled hook task), the queue with a flush before the stop
     * flag, the recorder thread, the log reader and finally a fresh SessionState without a token.
     */
    private void stopSession() {
        synchronized (session) {
            for (SessionListener listener : hookRegistry.listeners) {
                listener.stopSession();
            }
            SessionState state = session;
            lastSessionUrl = environment.getSessionUrl();
            Log.v(Constants.TAG, "Stop session: " + lastSessionUrl);
            Timer sessionTimer = state.timer;
            if (sessionTimer != null) {
                // purge drops the cancelled tasks from the timer's queue.
                sessionTimer.cancel();
                sessionTimer.purge();
            }

            if (eventQueue != null) {
                EventQueue queue = eventQueue;
                queue.paused = true;
                if (queue.uploader != null) {
                    queue.uploader.requestFlush();
                }
                if (queue.uploader != null) {
                    queue.uploader.stopRequested = true;
                }
            }

            if (screenRecorder != null) {
                screenRecorder.recorderThread.quit();
                screenRecorder = null;
            }

            if (logReader != null) {
                logReader.requestStop();
                logReader = null;
            }

            cancelTimers();
            // The new state has no token, so isSessionActive is false from here on.
            session = new SessionState();
            for (Object l : sessionListeners) {
            }
        }
    }

    /**
     * Undoes onAppBackground: the shake listener is registered again only if options or config
     * still allow it, and the sampler, capture and recorder pauses are lifted.
     */
    private void onAppForeground() {
        inBackground = false;
        if (!inBackground) {
            Reference reference = ActivityTracker.currentActivity;
            if (reference == null) {
                ActivityTracker.getCurrentActivity();
            } else {
                reference.get();
            }

            environment.isSessionActive();
            registerShakeListener();
            if (logReader != null) {
                logReader.resume();
            }
            hookRunner.cancelled = false;
            viewCapture.resume();
            if (screenRecorder != null) {
                screenRecorder.paused = false;
            }
        }
    }

    /**
     * Returns 0 when nothing is stored; getTesterId maps that to null.
     */
    private int readTesterId(Context context) {
        if (sessionData != null) {
            return sessionData.testerId;
        }
        return context.getApplicationContext().getSharedPreferences("lanviza.preferences", 0)
            .getInt("testerId", 0);
    }

    /**
     * Handles every start-session response. A 107 failure only logs. The session-start branch
     * starts recording, a 101 failure shows the upgrade prompt, a 122 failure moves to a new
     * endpoint and sends the request again, and any other failure refreshes the options. Any
     * exception, for example a missing JSON key, is logged and swallowed by the catch at the end.
     */
    private void onStartSessionResponse(String response) {
        Log.v(Constants.TAG, "Received start session response");
        try {
            JSONObject object = new JSONObject(response);
            String status = object.getString("status");
            if (status != null && status.equals("fail") && object.optInt("code", 0) == 107) {
                Log.e(Constants.TAG,
                    "Failed to initialize LanviZa, this is probably the wrong SDK App Token. Please use the token from https://app.lanviza.com/settings/#app-token and referer to the documentation for more information");
                return;
            }

            if (status != null && status.equals("")) {
                // Session-start branch: the token and event endpoint come from the response;
                // getString throws when either is absent.
                String sessionToken = object.getString("sessionToken");
                String endpointAddress = object.getString("endpointAddress");
                SessionState state = session;
                state.sessionToken = sessionToken;
                if (endpointAddress.startsWith("http://")) {
                    endpointAddress = "https://" + endpointAddress.substring("http://".length());
                } else if (!endpointAddress.startsWith(SessionState.decodeString(new char[]{}, '\0',
                        new char[]{}, new char[]{}, 0).intern())) {
                    endpointAddress = "https://" + endpointAddress + "/services/";
                }
                Log.d(Constants.TAG, "Using " + StringTable.firstLineOrNull(endpointAddress) + " as our endpoint for events");
                state.client = new EndpointClient(endpointAddress);
                // Each session gets its own timer thread; installHooks schedules everything on it
                // and stopSession cancels it.
                state.timer = new Timer("lanviza-recorder");
                sessionData = new TesterPreferences(appContext, object, endpointUrl);
                // Options from this response replace the cached config before the hooks are
                // installed.
                applyOptions(sessionData.options);

                // Report a build change since the previous session.
                int previousBuildId = sessionData.preferences.getInt("buildId", -1);
                // Only a stored build id that differs is reported as event 15 and then replaced;
                // when none is stored (-1), nothing is reported or written here.
                if (previousBuildId != -1 && previousBuildId != sessionData.buildId) {
                    eventQueue.trackValue(15, "previousBuildId", previousBuildId);
                    TesterPreferences data = sessionData;
                    int buildId = sessionData.buildId;
                    SharedPreferences.Editor editor = data.preferences.edit();
                    editor.putInt("buildId", buildId);
                    editor.commit();
                }

                if (object.has("credentials")) {
                    JSONObject credentials = object.getJSONObject("credentials");
                    int testerId = credentials.getInt("testerId");
                    String secret = credentials.getString("secret");
                    sessionData.saveCredentials(testerId, secret);
                }

                EventQueue queue = eventQueue;
                // A new upload worker is started for this session; anonymous files are renamed to
                // the new token before the first flush.
                queue.uploader = queue.new Worker();
                queue.uploader.start();
                EventQueue sessionQueue = eventQueue;
                sessionQueue.session = session;
                if (sessionQueue.session != null) {
                    sessionQueue.uploader.renameAnonymousFiles(sessionQueue.session.sessionToken);
                }
                eventQueue.sender = session.client;
                EventQueue flushQueue = eventQueue;
                if (flushQueue.uploader != null) {
                    flushQueue.uploader.requestFlush();
                }

                // End the previous session of this process, if one was left open.
                String processName = ProcessUtils.getProcessName(appContext);
                TesterPreferences data = sessionData;
                String tokenKey = "previousSessionToken";
                if (processName != null) {
                    tokenKey = "previousSessionToken" + processName;
                }
                // The stored token is read and removed first; if it exists, an end-session GET
                // carrying that token and the current time is submitted asynchronously, closing a
                // session that was never stopped.
                String previousToken = data.preferences.getString(tokenKey, null);
                SharedPreferences.Editor removeEditor = data.preferences.edit();
                removeEditor.remove(tokenKey);
                removeEditor.commit();
                if (previousToken != null) {
                    EndpointClient previousClient = new EndpointClient(sessionData.getEndpointUrl());
                    Payload payload = new Payload();
                    if (previousToken != null) {
                        payload.params.put("sessionToken", previousToken);
                    }
                    String endTime = String.valueOf(System.currentTimeMillis());
                    if (endTime != null) {
                        payload.params.put("endTime", endTime);
                    }
                    AsyncResponseHandler handler = new AsyncResponseHandler();
                    String method = StringTable.METHOD_END_SESSION;
                    if (method != null) {
                        payload.params.put("method", method);
                    }
                    NetworkRequester httpClient = new NetworkRequester();
                    String url = previousClient.baseUrl;
                    AsyncHttpRequest.RequestBuilder builder = httpClient.builder;
                    builder.url = url;
                    builder.headers.put("Accept-Encoding", "gzip");
                    builder.method = com.lanviza.f.a.HttpConnection.Method.GET;
                    builder.params = payload;
                    builder.callback = handler;
                    AsyncHttpRequest request = builder.build();
                    httpClient.executor.submit(request);
                }

                TesterPreferences currentData = sessionData;
                String currentToken = session.sessionToken;
                String currentKey = processName != null ? "previousSessionToken" + processName
                        : "previousSessionToken";
                SharedPreferences.Editor saveEditor = currentData.preferences.edit();
                // Saved so the next start can end this session if it is never stopped.
                saveEditor.putString(currentKey, currentToken);
                saveEditor.commit();
                if (object.has("sessionUrl")) {
                    session.sessionUrl = object.getString("sessionUrl");
                }
                if (object.has("backgroundTimeUntilStopSession")) {
                    backgroundTimeout = object.getInt("backgroundTimeUntilStopSession");
                }
                hookRegistry.notifyData(appContext, object);
                // Runs last, after the config, timer, token and uploader are ready.
                installHooks();
                for (Object l : sessionListeners) {
                    environment.getSessionUrl();
                }
                // An optional monitoring agent receives the session URL by reflection; any
                // Throwable, including a missing class, is ignored.
                try {
                    Class.forName("com.newrelic.agent.android.NewRelic")
                            .getMethod("setAttribute", String.class, String.class)
                            .invoke(null, "LanviZa URL", environment.getSessionUrl());
                } catch (Throwable e) {
                }
                return;
            }

            // Any status other than the session-start status or "fail" stops here without
            // reopening the guard.
            if (status == null || !status.equals("fail")) {
                Log.v(Constants.TAG, "Can't start session");
                return;
            }

            // A failure response reopens the start guard before any code-specific handling.
            canStartSession = true;
            int code = object.getInt("code");
            for (Object l : sessionListeners) {
            }
            if (code != 101) {
                for (Object l : sessionListeners) {
                }
            }

            // Code 101 means an upgrade is offered; if the fields cannot be parsed, the info is
            // marked failed and the listener gets action 1, which can restart the session without
            // an upgrade.
            if (code == 101) {
                UpgradeInfo info = upgradeInfo;
                try {
                    info.appName = object.getString("appName");
                    info.newVersion = object.getString("newVersion");
                    info.upgradeUrl = object.getString("upgradeUrl");
                    info.downloadUrl = object.optString("downloadUrl");
                    info.failed = false;
                } catch (JSONException e) {
                    info.failed = true;
                    Log.d(Constants.TAG, "Fail to update, can parse data", e);
                    info.listener.onUpgradeAction(1);
                }
                Reference reference = ActivityTracker.currentActivity;
                // Shown on the tracked current activity, or on the one ActivityTracker looks up
                // when no reference is kept.
                upgradeInfo.show(reference != null ? (Activity) reference.get() : ActivityTracker.getCurrentActivity());
                for (Object l : sessionListeners) {
                }
                return;
            }

            // Any other failure code refreshes the preferences and options from the response and
            // rebuilds the shake listener, but starts nothing.
            if (code != 122) {
                sessionData = new TesterPreferences(appContext, object, endpointUrl);
                applyOptions(sessionData.options);
                resetShakeListener();
                Log.v(Constants.TAG, "Start session fail (code: " + code + ")");
                return;
            }

            // The server asked to move to another endpoint.
            String newEndpoint = object.getString(StringTable.JSON_ENDPOINT);
            String validUntil = object.optString(StringTable.JSON_ENDPOINT_VALID_UNTIL, null);
            // apply updates the in-memory preferences at once, so readStoredEndpoint on the next
            // line sees the new value.
            appContext.getApplicationContext()
                    .getSharedPreferences("lanviza.endpoint", 0).edit()
                    .putString(StringTable.PREF_ENDPOINT, newEndpoint)
                    .putString(StringTable.PREF_ENDPOINT_VALID_UNTIL, validUntil).apply();
            String endpoint = readStoredEndpoint(appContext, endpointUrl);
            if (endpoint.contains("http://")) {
                endpoint = endpoint.replace("http", "https");
            } else if (!endpoint.contains("https")) {
                endpoint = decodeString(-2081621760, (short) 19, 1302327420, -84, (byte) -33).intern() + endpoint;
            }
            if (!endpoint.endsWith("/")) {
                endpoint = endpoint + "/";
            }
            if (!endpoint.contains("services")) {
                endpoint = endpoint + "services/";
            }
            endpointUrl = endpoint;
            // Later requests, including the one at the end of this branch, go to the new endpoint.
            client = new EndpointClient(endpoint);
            Context context = appContext;
            if (!canStartSession) {
                Log.v(Constants.TAG, "Can't call more than 1 startSession in parallel");
                return;
            }

            Log.v(Constants.TAG, "Using LanviZa server endpoint: " + endpointUrl);
            // Start sequence: the guard is closed until responseCallback.onFinish reopens it.
            canStartSession = false;
            Log.v(Constants.TAG, "Starting new session, " + this + ", previous session url = "
                + (String) null + ". 1.9.7");
            sessionStartTime = System.currentTimeMillis();
            sessionInfoHolder.attach(eventQueue);
            // From here on only the application context is stored, which the environment methods
            // and hooks rely on.
            appContext = context.getApplicationContext();
            hookRegistry.notifyStarted(appContext);
            setCurrentScreen(context.getClass().getName());
            // The crash handler is on by default and is removed only when "enableCrashReporter" is
            // false.
            if (ConfigUtils.parseBoolean(options.values, "enableCrashReporter", Boolean.TRUE)) {
                ExceptionHandlerInstaller.install(this);
            } else {
                ExceptionHandlerInstaller.uninstall();
            }

            ratingContract = new RatingContract(client, environment.getFilesDirPath());
            // Reports and feedback saved on disk by earlier sessions are sent through the new
            // client.
            ratingContract.sendStoredReports();
            StoredFeedbackSender.sendAll(environment.getFilesDirPath(), client);
            manualOrderContract = new ManualOrderContract(environment);
            systemServices = new SystemServices(appContext);
            NetworkStatus.init(systemServices.connectivityManager, systemServices.wifiManager);
            // A fresh scheduler, so samplers added by an earlier session are not reused.
            hookRunner = new SamplerScheduler();
            locationHook = new LocationHook(eventQueue, systemServices.locationManager);
            eventQueue.storagePath = environment.getFilesDirPath();
            Context optionsContext = appContext;
            String cachedOptions;
            // Options kept from this response, or otherwise those cached in preferences, configure
            // the hooks until the server answers.
            if (sessionData != null) {
                cachedOptions = sessionData.options;
            } else {
                cachedOptions = optionsContext.getApplicationContext()
                        .getSharedPreferences("lanviza.preferences", 0)
                        .getString("options", null);
            }
            if (cachedOptions != null) {
                Log.d(Constants.TAG, "Cached options was found '" + cachedOptions + "'");
            }
            applyOptions(cachedOptions);
            resetShakeListener();

            Payload params = new Payload(buildSessionParams());
            String startTimeKey = StringTable.KEY_START_TIME;
            String startTime = String.valueOf(sessionStartTime);
            if (startTimeKey != null && startTime != null) {
                params.params.put(startTimeKey, startTime);
            }
            String deviceDataKey = StringTable.KEY_DEVICE_DATA;
            String deviceData = environment.getDeviceData().toString();
            if (deviceDataKey != null && deviceData != null) {
                params.params.put(deviceDataKey, deviceData);
            }
            String installerKey = StringTable.KEY_INSTALLER;
            String installerId = PackageInfoHelper.getInstallerPackageName2(appContext);
            if (installerKey != null && installerId != null) {
                params.params.put(installerKey, installerId);
            }
            String wifiKey = StringTable.KEY_WIFI;
            String wifiState = NetworkStatus.isNetworkAvailable() ? "" : "off";
            if (wifiKey != null) {
                params.params.put(wifiKey, wifiState);
            }
            String identityKey = StringTable.KEY_IDENTITY;
            String identity = attributes.buildIdentifyRequest();
            if (identityKey != null && identity != null) {
                params.params.put(identityKey, identity);
            }
            boolean crashFlag = exceptionRefs.didLastSessionCrash(appContext);
            String crashFlagKey = StringTable.KEY_CRASH_FLAG;
            String crashFlagValue = crashFlag ? "true" : "false";
            if (crashFlagKey != null) {
                params.params.put(crashFlagKey, crashFlagValue);
            }
            Context crashContext = appContext;
            long lastCrashTime;
            if (crashContext == null) {
                Log.d(Constants.TAG, "lastSessionCrashedTime: Context cannot be null");
                lastCrashTime = -1L;
            } else {
                lastCrashTime = crashContext.getApplicationContext()
                        .getSharedPreferences("lanviza.preferences", 0)
                        .getLong("lanviza.lastSessionCrashedTime", -1L);
            }
            if (lastCrashTime > 0L) {
                // Age of the last crash in whole seconds: a crash 90500 ms ago is sent as "90".
                long secondsSinceCrash = (System.currentTimeMillis() - lastCrashTime) / 1000L;
                String crashAgeKey = StringTable.KEY_LAST_CRASH_AGE;
                String crashAge = String.valueOf(secondsSinceCrash);
                if (crashAgeKey != null && crashAge != null) {
                    params.params.put(crashAgeKey, crashAge);
                }
            }
            String forwardedOption = (String) options.values.get(StringTable.KEY_FORWARDED_OPTION);
            if (forwardedOption != null) {
                String forwardedKey = StringTable.KEY_FORWARDED_OPTION;
                if (forwardedKey != null && forwardedOption != null) {
                    params.params.put(forwardedKey, forwardedOption);
                }
            }
            String packageDetails = PackageInfoHelper.getSignatureHash(appContext);
            if (packageDetails != null) {
                String packageDetailsKey = StringTable.KEY_PACKAGE_DETAILS;
                if (packageDetailsKey != null) {
                    if (packageDetails != null) {
                        params.params.put(packageDetailsKey, packageDetails);
                    }
                }
            }
            // Posts with a 30000 ms timeout; the response comes back into this method through
            // responseCallback.
            client.postRequest(StringTable.METHOD_START_SESSION, params, responseCallback, Integer.valueOf(30000));
        } catch (Throwable e) {
            // Any exception in the steps above is logged and swallowed here.
            Log.e(Constants.TAG, "Throwable", e);
        }
    }

    /**
     * Fires once per transition: the first upload failure records data=false as event 15, and
     * repeats are ignored until data is available again.
     */
    private void onDataNetworkUnavailable() {
        if (!environment.isSessionActive()) {
            return;
        }
        if (session.dataAvailable) {
            session.dataAvailable = false;
            Map map = new HashMap(2);
            map.put("data", "false");
            eventQueue.addEvent(new Event(15, map));
            Log.d(Constants.TAG, "Data network is unavailable");
        }
    }

    /**
     * The reverse transition also triggers a flush, so events held while offline are sent once
     * data is back.
     */
    private void onDataNetworkAvailable() {
        if (!environment.isSessionActive()) {
            return;
        }
        if (!session.dataAvailable) {
            session.dataAvailable = true;
            Map map = new HashMap(2);
            map.put("data", "true");
            eventQueue.addEvent(new Event(15, map));
            Log.d(Constants.TAG, "Data network is available again");
            EventQueue queue = eventQueue;
            if (queue.uploader != null) {
                queue.uploader.requestFlush();
            }
        }
    }

    /**
     * Decodes a string from the embedded cipher table.
     */
    private static String decodeString(int base, short delta, int index, int lengthOffset, byte mask) {
        StringBuilder builder = new StringBuilder();
        int length = cipherLengthBias + lengthOffset;
        boolean lengthEncoded = length == -1;
        if (lengthEncoded) {
            if (cipherBytes != null) {
                length = (byte) (cipherBytes[cipherIndexBias + index] + cipherLengthBias);
            } else {
                length = (short) (cipherShorts[cipherIndexBias + index] + cipherLengthBias);
            }
        }
        if (length > 0) {
            int position = index + length - 2 + cipherIndexBias + (lengthEncoded ? 1 : 0);
            char c = (char) (cipherCharBias + base);
            builder.append(c);
            for (int i = 1; i < length; i++) {
                if (cipherBytes != null) {
                    c = (char) (((byte) (cipherBytes[position] + delta) ^ mask) + c);
                } else {
                    c = (char) (((short) (cipherShorts[position] + delta) ^ mask) + c);
                }
                position--;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Called only from the static initializer, before any decodeString call.
     */
    static void initCipher() {
        cipherIndexBias = -1302327385;
        cipherLengthBias = 83;
        cipherCharBias = 2081621864;
        cipherBytes = new byte[]{};
    }

    /**
     * System services looked up once from the application context during the start sequence.
     */
    final class SystemServices {
        final PackageManager packageManager;
        final ActivityManager activityManager;
        final TelephonyManager telephonyManager;
        final SensorManager sensorManager;
        final LocationManager locationManager;
        final WifiManager wifiManager;
        final ConnectivityManager connectivityManager;

        public SystemServices(Context appContext) {
            this.packageManager = appContext.getPackageManager();
            this.activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
            this.telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            this.sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
            this.locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
            this.wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            this.connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
    }

    /**
     * Fires once when the configured session length is reached, on the session timer thread;
     * cancelling that timer from inside one of its own tasks is allowed and makes this the last
     * task it runs.
     */
    final class SessionLimitTask extends TimerTask {
        @Override
        public final void run() {
            logVerbose("Session is longer than limit of " + Math.floor(sessionConfig.getMaxSessionLength()) + " seconds");

            for (Object listener : sessionListeners) {
            }

            // Enqueue a final event and run the samplers one last time
            eventQueue.addEvent(new LogEvent());
            // One last sampler pass records final values; clearing the list afterwards keeps those
            // samplers from running again.
            hookRunner.run();
            hookRunner.listeners.clear();

            stopSession();
        }
    }

    final class SessionLifecycleListener extends SessionListener {
        @Override
        public void stopSession() {
        }
    }

    /**
     * Turns log reader lines into log events, skipping noisy tags and messages, and picks up
     * secure view ids sent through the log.
     */
    final class NativeLogListener implements LogListener {
        private long lastTimestamp = 0L;
        private int duplicateCount = 0;
        private IgnoredLogMessages logFilter = new IgnoredLogMessages();

        @Override
        public final void onLogLine(long timestamp, String priority, String tag, String message) {
            try {
                boolean accepted = false;

                // Check if Native Logging SDK is sending secure views.
                if ("lanviza-secure-viewid".equals(tag)) {
                    // A non-numeric id throws NumberFormatException, which the outer catch drops
                    // silently.
                    Integer secureViewId = Integer.valueOf(message);
                    secureViewIds.items.add(secureViewId);
                } else {
                    // Leaving this labelled block early leaves accepted false, which drops the
                    // line.
                    filter: {
                        if (!tag.equals("") && !tag.equals("libc") && !tag.equals("memmalloc")
                                && !tag.equals("NativeCrypto") && !tag.equals("TS_DISCARD_TEST")) {
                            if (tag.equals("System.out")) {
                                String[] exactMessages = IgnoredLogMessages.propertyMessages;
                                for (int i = 0; i <= 0; i++) {
                                    if (message.equals(exactMessages[i])) {
                                        break filter;
                                    }
                                }
                                String[] suffixes = IgnoredLogMessages.ignoredCallMessages;
                                for (int i = 0; i <= 0; i++) {
                                    if (message.endsWith(suffixes[i])) {
                                        break filter;
                                    }
                                }
                                String[] fragments = IgnoredLogMessages.apacheLogMessages;
                                for (int i = 0; i < 5; i++) {
                                    if (message.contains(fragments[i])) {
                                        break filter;
                                    }
                                }
                            }
                            if (!message.endsWith("get result from proxy >>")
                                    && !message.equals("RegisterTcmMonitor from: org.apache.http.impl.conn.TcmIdleTimerMonitor")
                                    && (!tag.equals("libc-netbsd") || !message.startsWith("[getaddrinfo]:"))) {
                                accepted = true;
                            }
                        }
                    }

                    // Only lines logged after the session start are recorded
                    if (accepted && timestamp >= environment.getSessionStartTime()) {
                        // Check if this is a duplicate timestamp
                        long micro = (timestamp - environment.getSessionStartTime()) * 1000L;
                        if (lastTimestamp == micro) {
                            ++duplicateCount;
                            micro += (long) duplicateCount;
                        } else {
                            duplicateCount = 0;
                            lastTimestamp = micro;
                        }

                        double logTimestamp = micro / 1E06;
                        eventQueue.addEvent(new LogEvent(logTimestamp, priority, tag, message));
                    }
                }
            } catch (Throwable e) {
                // Do not log anything
            }
        }

        /**
         * Called when the log reader stops: a stopped file reader is replaced by a logcat reader,
         * and a stopped logcat reader is recorded as event type 3 and flushed.
         */
        @Override
        public final void onReaderStopped() {
            synchronized (session) {
                // Handle failure in log reader
                if (logReader instanceof LogFileReader) {
                    if (session == null) {
                        Log.v(Constants.TAG, "Don't start LogcatReader, there is no session!");
                    } else {
                        Log.v(Constants.TAG, "LogFileReader fail, start LogcatReader");
                        logReader.requestStop();
                        logReader = new LogcatReader(this);
                        logReader.start();
                        Log.v(Constants.TAG, "Started a new log reader " + logReader);
                    }
                } else {
                    eventQueue.trackType(3);
                    EventQueue queue = eventQueue;
                    if (queue.uploader != null) {
                        queue.uploader.requestFlush();
                    }
                }
            }
        }
    }

    /**
     * Queues an event of type 0 each minute and flushes it, so the server keeps receiving events
     * from an idle session.
     */
    final class HeartbeatTask extends TimerTask {
        @Override
        public final void run() {
            if (eventQueue != null) {
                eventQueue.addEvent(new Event(0));
                EventQueue queue = eventQueue;
                if (queue.uploader != null) {
                    queue.uploader.requestFlush();
                }
            }
        }
    }

    final class CrashReporterTask extends TimerTask {
        @Override
        public final void run() {
            // Passes the outer controller, so uncaught errors keep arriving in onError.
            ExceptionHandlerInstaller.install(SessionController.this);
        }
    }

    /**
     * Recaptures every root view each second; viewCapture ends up holding the capture for the last
     * root view.
     */
    final class ViewCaptureTask extends TimerTask {
        @Override
        public final void run() {
            View[] targets = ViewFinder.rootViews();
            if (targets != null) {
                for (View t : targets) {
                    viewCapture = ViewTreeCapture.install(t, eventQueue, sessionConfig, secureViewIds);
                    // While the samplers are paused in background, each new capture is suspended
                    // at once so capture stays paused until foreground.
                    if (hookRunner.cancelled) {
                        viewCapture.suspend();
                    }
                }
            }
        }
    }
}
