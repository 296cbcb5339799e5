/*
 * Uploads crash reports kept on disk, and holds the presenter and view contracts for the rating
 * screen. A RatingContract built with an EndpointClient and a string wraps that string in a
 * Section.ServiceOptions. sendStoredReports asks that store for the report files, parses each one
 * as JSON and sends it through the client, either as a token-bearing send or as a plain post.
 * RatingPresenter maps the BasePresenter subscribe/unsubscribe pair onto onCreate/onDestroy hooks.
 * View lists what a rating page must offer, and its nested RatingOptions is a SessionConfig whose
 * getters each return one public mutable field, with several getters sharing the same field.
 */
package com.obvaria.food.ui.rating;

import android.util.Log;

import com.obvaria.food.ui.arch.BaseView;

import java.io.File;
import java.util.Iterator;

import app.core.BasePresenter;
import app.core.Constants;
import app.core.EndpointClient;
import app.core.ReportFiles;
import app.core.FeatureFlags;
import app.core.SessionConfig;
import app.core.FileCleanupHandler;
import app.core.PaymentParams;
import app.core.Payload;
import app.core.RatingPrompt;
import app.core.UserAction;
import app.core.Section;
import app.core.StringTable;

import org.json.JSONObject;

import rx.Observable;

public final class RatingContract {
    /**
     * The client every report goes out through. It is null after the no-argument constructor, so
     * sendStoredReports needs an instance built with the two-argument constructor.
     */
    public EndpointClient presenter;

    /**
     * Supplies the stored report files and is built from the constructor's string; it is also null
     * after the no-argument constructor.
     */
    public Section.ServiceOptions reportStore;

    public RatingContract() {
    }

    public RatingContract(EndpointClient endpointClient, String str) {
        this.presenter = endpointClient;
        this.reportStore = new Section.ServiceOptions(str);
    }

    /**
     * Uploads every stored crash report, anonymously when the report carries no session token.
     */
    public final void sendStoredReports() {
        // A null result ends the call with nothing sent, and so does an empty array. This call
        // sits outside the try, so only failures while handling a single file are caught below.
        File[] listFiles = this.reportStore.findStackTraces();
        if (listFiles != null) {
            File[] fileArr = listFiles;
            for (File file : fileArr) {
                // Each file has its own try, so a file that cannot be read or parsed is logged and
                // skipped, and the loop moves on to the next file.
                try {
                    String str = Constants.TAG;
                    StringBuilder sb = new StringBuilder("Sending ");
                    sb.append(file.getName());
                    Log.v(str, sb.toString());
                    String content = ReportFiles.readString(file);
                    String str2 = Constants.TAG;
                    StringBuilder sb2 = new StringBuilder("Read this from file: ");
                    sb2.append(content.length());
                    sb2.append(" characters");
                    Log.d(str2, sb2.toString());
                    // The JSONObject constructor throws JSONException when the text is not a JSON
                    // object; the catch below takes it and nothing is sent for that file.
                    JSONObject jSONObject = new JSONObject(content);
                    // Only the presence of the sessionToken key picks the route: a report with the
                    // key goes through sendWithToken, and one without it is rebuilt as a Payload
                    // and posted.
                    if (!jSONObject.has("sessionToken")) {
                        String str3 = Constants.TAG;
                        StringBuilder sb3 = new StringBuilder("Sending anonymous crash report from ");
                        sb3.append(StringTable.firstLineOrNull(file.getName()));
                        Log.d(str3, sb3.toString());
                        // On this path data must be a nested JSON object; getJSONObject throws if
                        // the key is missing or holds another type.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                        Iterator keys = jSONObject2.keys();
                        Payload payload = new Payload();
                        // Copies each entry of data into payload.params as a string, using
                        // org.json's coercion; for example {"a":"x","b":2} gives a=x and b=2.
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            String string = jSONObject2.getString(key);
                            if (key != null && string != null) {
                                payload.params.put(key, string);
                            }
                        }
                        // The cleanup handler is given this file's absolute path, so whatever it
                        // does when the request completes applies to this exact file.
                        this.presenter.postRequest(StringTable.stringKey10, payload, new FileCleanupHandler(file.getAbsolutePath()), null);
                    } else {
                        String str5 = Constants.TAG;
                        Log.d(str5, "Sending crash report with sessionToken");
                        // On this path data is read as a string. Both data and sessionToken must
                        // be present, or getString throws into the catch.
                        this.presenter.sendWithToken(jSONObject.getString("data"), jSONObject.getString("sessionToken"), new FileCleanupHandler(file.getAbsolutePath()));
                    }
                } catch (Exception e) {
                    String str6 = Constants.TAG;
                    StringBuilder sb5 = new StringBuilder("Could not read stack trace data from ");
                    sb5.append(file);
                    // The exception is passed to Log.d, so its stack trace is logged along with
                    // the file name.
                    Log.d(str6, sb5.toString(), e);
                }
            }
        }
    }

    /**
     * Base class for rating presenters. Subclasses get onCreate and onDestroy through subscribe
     * and unsubscribe, and must implement the start, stop, action and back handlers.
     */
    public abstract static class RatingPresenter extends BasePresenter<RatingPrompt, View> {
        public abstract void onStart();

        public abstract void onStop();

        /** Every action the shown rating states emit comes back here. */
        public abstract void onUserAction(UserAction action);

        /** Back on the page; the page always consumes it. */
        public abstract void onBackPressed();

        /** Runs once the view is attached, before onStart. */
        public void onCreate() {
        }

        /** Releases what onCreate and the later loads set up. */
        public void onDestroy() {
        }

        @Override
        public void subscribe() {
            // subscribe only forwards to onCreate, so attach-time setup belongs in onCreate.
            onCreate();
        }

        @Override
        public void unsubscribe() {
            // onDestroy runs first, and BasePresenter's own unsubscribe runs after it.
            onDestroy();
            super.unsubscribe();
        }
    }

    /**
     * Methods a rating page exposes to its presenter, with RatingPrompt as the model type.
     */
    public interface View extends BaseView<RatingPrompt> {
        /** Ends the rating screen. */
        void close();

        /** The order and card the rating is for, read from the page's deep link. */
        PaymentParams getNavigationTarget();

        /** Shows the rating tray; the loading and bind calls below need it shown first. */
        void showTray();

        void expandTray();

        void dismissTray();

        void hideLoading();

        void showLoading();

        void hideKeyboard();

        /** Shows the notice bar over the page. */
        void showParentView();

        void openNetworkSettings();

        void onReset();

        boolean onBackPressed();

        /** Binds a rating state (prompt or dishes to like); the returned stream carries its actions. */
        Observable<? extends UserAction> bind(RatingPrompt model);

        /**
         * The FeatureFlags getters carry generic names, so set fields by what each getter returns:
         * isOption19 (send only on Wi-Fi) reads dataOnlyWifiEnabled, isOption20 (touch labels)
         * userInteractionEnabled, getScale the screenshot scale, getCount2 the JPEG quality.
         */
        final class RatingOptions implements SessionConfig {

            /**
             * Defaults to 80. getJpegQuality and getCount2 both return this field, so changing it
             * changes both getters.
             */
            public int jpegQuality = 80;
            public boolean logcatEnabled = false;
            public boolean memoryEnabled = false;
            public boolean videoEnabled = false;
            public boolean videoOnlyWifiEnabled = false;
            public boolean dataOnlyWifiEnabled = false;
            public boolean cpuEnabled = false;
            public boolean phoneSignalEnabled = false;
            public boolean gpsEnabled = false;
            public boolean wifiEnabled = false;
            public boolean microphoneEnabled = false;
            public boolean recordAudioEnabled = false;
            public boolean batteryEnabled = false;
            public boolean networkEnabled = false;
            public boolean shakeForFeedback = false;
            public boolean hideUserInput = false;
            public boolean recordOnBackground = false;
            public boolean anonymousEnabled = false;
            public boolean testerEmailVerifyNeeded = false;
            public boolean anrEnabled = false;
            public boolean userInteractionEnabled = false;
            /**
             * 15 * 60 * 1000 = 900000. getMaxSessionLength and getDuration1 both return this
             * value.
             */
            public long sessionLengthCap = 15 * 60 * 1000;
            /**
             * Returned by getDuration2 and defaults to 1000.
             */
            public long screenshotInterval = 1000;
            public float scale = 1.0f;
            public boolean recordViewTree = false;
            public boolean recordTextOnScreen = false;
            public boolean hideUserInputFlag = false;
            public boolean recordOnBackgroundFlag = false;
            /**
             * Returned by getCount1 and defaults to 3.
             */
            public int count1 = 3;
            public boolean flagOther = false;
            public boolean jpegQualityFlag = false;
            public boolean additionalMetricEnabled = false;
            public boolean videoFrontCamera = false;
            public boolean additionalFeatureEnabled = false;
            public boolean invalidateViewOnScreenshot = false;
            public boolean invalidateNativeScript = false;
            public int maxShakesAllowed = 0;
            public boolean disableFeedbackFooter = false;

            /**
             * Most of the named getters have an isOptionN twin that reads the same field: logcat
             * with isOption1, cpu with isOption6, network with isOption9, memory with isOption2,
             * phone signal with isOption7, wifi with isOption8, battery with isOption5, video with
             * isOption3, shake with isOption10 and record-on-background with isOption13. Editing
             * one field therefore changes both getters in its pair.
             */
            @Override
            public final boolean isLogcatEnabled() {
                return this.logcatEnabled;
            }

            @Override
            public final boolean isCpuEnabled() {
                return this.cpuEnabled;
            }

            @Override
            public final boolean isNetworkEnabled() {
                return this.networkEnabled;
            }

            @Override
            public final boolean isMemoryEnabled() {
                return this.memoryEnabled;
            }

            @Override
            public final boolean isPhoneSignalEnabled() {
                return this.phoneSignalEnabled;
            }

            @Override
            public final boolean isWifiEnabled() {
                return this.wifiEnabled;
            }

            @Override
            public final boolean isBatteryEnabled() {
                return this.batteryEnabled;
            }

            /** The extra device metrics ("" option). */
            @Override
            public final boolean isDeviceStateEnabled() {
                return this.additionalMetricEnabled;
            }

            @Override
            public final boolean isVideoEnabled() {
                return this.videoEnabled;
            }

            @Override
            public final boolean isShakeEnabled() {
                return this.shakeForFeedback;
            }

            @Override
            public final boolean isRecordOnBackground() {
                return this.recordOnBackground;
            }

            @Override
            public final long getMaxSessionLength() {
                return this.sessionLengthCap;
            }

            @Override
            public final int getJpegQuality() {
                return this.jpegQuality;
            }

            @Override
            public final boolean isOption1() {
                return this.logcatEnabled;
            }

            @Override
            public final boolean isOption2() {
                return this.memoryEnabled;
            }

            @Override
            public final boolean isOption3() {
                return this.videoEnabled;
            }

            @Override
            public final boolean isOption4() {
                return this.videoOnlyWifiEnabled;
            }

            @Override
            public final boolean isOption19() {
                return this.dataOnlyWifiEnabled;
            }

            @Override
            public final boolean isOption6() {
                return this.cpuEnabled;
            }

            @Override
            public final boolean isOption7() {
                return this.phoneSignalEnabled;
            }

            @Override
            public final boolean isOption8() {
                return this.wifiEnabled;
            }

            /**
             * Declared after isOption8, but reads batteryEnabled, the same field as
             * isBatteryEnabled.
             */
            @Override
            public final boolean isOption5() {
                return this.batteryEnabled;
            }

            @Override
            public final boolean isOption9() {
                return this.networkEnabled;
            }

            @Override
            public final boolean isOption10() {
                return this.shakeForFeedback;
            }

            /**
             * The only getter that reads anrEnabled.
             */
            @Override
            public final boolean isOption11() {
                return this.anrEnabled;
            }

            @Override
            public final long getDuration1() {
                return this.sessionLengthCap;
            }

            /**
             * Reads hideUserInput. isOption17 reads the separate field hideUserInputFlag, and the
             * two can hold different values.
             */
            @Override
            public final boolean isOption12() {
                return this.hideUserInput;
            }

            @Override
            public final float getScale() {
                return this.scale;
            }

            @Override
            public final long getDuration2() {
                return this.screenshotInterval;
            }

            @Override
            public final boolean isOption13() {
                return this.recordOnBackground;
            }

            @Override
            public final boolean isOption20() {
                return this.userInteractionEnabled;
            }

            /**
             * Reads the boolean jpegQualityFlag, not the int jpegQuality.
             */
            @Override
            public final boolean isOption14() {
                return this.jpegQualityFlag;
            }

            @Override
            public final boolean isOption15() {
                return this.recordViewTree;
            }

            @Override
            public final boolean isOption16() {
                return this.recordTextOnScreen;
            }

            @Override
            public final int getCount1() {
                return this.count1;
            }

            @Override
            public final int getCount2() {
                return this.jpegQuality;
            }

            /**
             * Reads hideUserInputFlag, not the hideUserInput field behind isOption12.
             */
            @Override
            public final boolean isOption17() {
                return this.hideUserInputFlag;
            }

            /**
             * The argument list must stay in the same order as the 25 format specifiers. %d takes
             * the int jpegQuality and the two long fields; a type mismatch would throw
             * IllegalFormatConversionException when toString is called.
             */
            @Override
            public final String toString() {
                return String.format(
                        "Options{jpegQuality=%d, logcatEnabled=%b, memoryEnabled=%b, videoEnabled=%b, "
                                + "videoOnlyWifiEnabled=%b, dataOnlyWifiEnabled=%b, cpuEnabled=%b, phoneSignalEnabled=%b, "
                                + "gpsEnabled=%b, wifiEnabled=%b, microphoneEnabled=%b, batteryEnabled=%b, networkEnabled=%b, "
                                + "sessionLengthCap=%d,screenshotInterval=%d, shakeForFeedback=%b, hideUserInput=%b, recordOnBackground=%b, "
                                + "anonymousEnabled=%b, testerEmailVerifyNeeded=%b, anrEnabled=%b, recordAudioEnabled=%b, "
                                + "userInteractionEnabled=%b}"
                                + "recordViewTree=%b, recordTextOnScreen=%b",
                        jpegQuality, logcatEnabled, memoryEnabled, videoEnabled,
                        videoOnlyWifiEnabled, dataOnlyWifiEnabled, cpuEnabled, phoneSignalEnabled,
                        gpsEnabled, wifiEnabled, microphoneEnabled, batteryEnabled,
                        networkEnabled, sessionLengthCap, screenshotInterval, shakeForFeedback, hideUserInput,
                        recordOnBackground, anonymousEnabled, testerEmailVerifyNeeded, anrEnabled,
                        recordAudioEnabled, userInteractionEnabled, recordViewTree, recordTextOnScreen);
            }

            /**
             * The only getter that reads flagOther.
             */
            @Override
            public final boolean isOption18() {
                return this.flagOther;
            }
        }
    }
}
