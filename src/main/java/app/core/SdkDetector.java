/*
 * Builds a fixed table from marker class names to short labels, then tries to load each class and
 * records in detectedSdks the label of every class that loads. All of the work happens once, in
 * the constructor, so checking again means creating a new instance. Several class names share a
 * label, and the set keeps one copy per label.
 */
package app.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SdkDetector
{

    /**
     * Filled only by the constructor; as a HashSet its iteration order has no relation to the
     * table's order, and a label reached through two classes appears once.
     */
    public final Set detectedSdks = new HashSet();

    public SdkDetector()
    {
        // The initial capacity of 32 is below the number of entries, so the map resizes while it
        // fills; HashMap iteration order is unspecified, which affects only the order in which the
        // classes are tried.
        Map map = new HashMap(32);
        map.put("com.flurry.android.FlurryAgent", "flurry");
        map.put("com.flurry.android.FlurryAds", "flurry-ads");
        // Two class names map to the same label here, so either one being present adds that label
        // once.
        map.put("com.facebook.LoginActivity", "facebook");
        map.put("com.facebook.android.FbDialog", "facebook");
        map.put("com.crittercism.app.Crittercism", "crittercism");
        map.put("net.hockeyapp.android.UpdateActivity", "hockeyapp");
        map.put("roboguice.activity.RoboActivity", "roboguice");
        map.put("com.unity3d.player.UnityPlayerProxyActivity", "unity");
        map.put("com.adobe.air.AndroidActivityWrapper", "adobe-air");
        map.put("com.ansca.corona.CoronaActivity", "corona");
        map.put("org.cocos2dx.lib.Cocos2dxActivity", "cocos2dx");
        map.put("com.ironsource.mobilcore.MobileCore", "mobilecore");
        map.put("com.applovin.sdk.AppLovinSdk", "applovin");
        map.put("org.fmod.FMODAudioDevice", "fmod");
        map.put("com.appbrain.AppBrain", "appbrain");
        map.put("com.appbrain.AppBrainActivity", "appbrain");
        map.put("org.andengine.ui.activity.BaseActivity", "andengine");
        map.put("com.mongodb.Mongo", "mongodb");
        map.put("com.tapjoy.TapjoyConnect", "tapjoy");
        map.put("com.urbanairship.UAirship", "urbanairship");
        map.put("com.zong.android.engine.ui.ZongUI", "zong");
        map.put("com.admob.android.ads.AdView", "admob");
        map.put("com.chartboost.sdk.Chartboost", "chartboost");
        map.put("android.support.v4.app.Fragment", "supportv4");
        map.put("android.support.v4.view.PagerAdapter", "supportv4");
        map.put("com.uservoice.uservoicesdk.UserVoice", "uservoice");
        map.put("com.crashlytics.android.Crashlytics", "crashlytics");
        map.put("com.mixpanel.android.mpmetrics.MixpanelAPI", "mixpanel");
        map.put("com.gryphonet.appright.AppRight", "appright");
        map.put("com.droidwatcher.nativehandler.NativeDebuggerService", "droidwatcher");
        map.put("org.acra.ACRA", "acra");
        map.put("com.actionbarsherlock.app.SherlockListActivity", "actionbar-sherlock");
        map.put("com.mobileapptracker.MobileAppTracker", "mobile-app-tracker");
        map.put("org.videolan.libvlc.LibVLC", "libvlc");
        map.put("org.msgpack.MessagePack", "msgpack");
        map.put("com.testflightapp.lib.TestFlight", "testflight");
        map.put("butterknife.ButterKnife", "butterknife");
        map.put("retrofit.RequestBuilder", "retrofit");
        map.put("uk.co.senab.photoview.PhotoView", "photoview");
        map.put("com.newrelic.agent.android.NewRelic", "new-relic");
		map.put("com.google.android.apps.analytics.GoogleAnalyticsTracker", "google-analytics");
		map.put("com.google.android.apps.analytics.AnalyticsReceiver", "google-analytics");
        map.put("Lcom/google/android/gms/maps/GoogleMap;", "google-maps");
        map.put("com.appsee.Appsee", "appsee");
        // This key already appears above with the same value, so put replaces it and the table
        // keeps a single entry for it.
        map.put("com.crashlytics.android.Crashlytics", "crashlytics");
        map.put("io.fabric.sdk.android.Fabric", "fabric");
        map.put("io.intercom.android.sdk.Intercom", "intercom");
        map.put("com.adobe.fre.FREExtension", "adobe-air");
        map.put("org.appcelerator.kroll.KrollModule", "titanium");
        map.put("com.localytics.android.Localytics", "localytics");
        map.put("com.google.firebase.FirebaseApp", "firebase");
        map.put("org.apache.cordova.CordovaPlugin", "cordova");
        map.put("com.lanviza.LanviZa", "lanviza-sdk");
        map.put("com.tns.ManualInstrumentation", "nativescript");
        map.put("io.ionic.keyboard.IonicKeyboard", "ionic");
        map.put("com.facebook.react.ReactActivity", "react-native");
        map.put("mono.MonoRuntimeProvider", "xamarin");


        // an SDK counts as present when its marker class can be loaded
        for(Iterator iterator = map.entrySet().iterator(); iterator.hasNext();)
        {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            try
            {
                // Class.forName with one argument also initializes the class, so the static
                // initializers of any class present run here; a missing class throws
                // ClassNotFoundException, and catching Throwable also covers linkage Errors.
                Class.forName((String)entry.getKey());
                // Reached only when loading did not throw.
                detectedSdks.add(entry.getValue());
            }
            catch(Throwable throwable) { }
        }

    }
}
