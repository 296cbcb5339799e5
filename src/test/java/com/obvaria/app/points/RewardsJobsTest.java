package com.obvaria.app.points;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.obrivia.app.R;
import com.obrivia.jobs.SignedInLink;
import com.obvaria.app.points.deeplink.PointsRouterActivity;
import com.obvaria.app.points.redesign.home.PointsHomeActivity;
import com.google.gson.Gson;
import com.obvaria.growth.voucher.VoucherActivity;
import com.obvaria.journey.details.multiproduct.unordered.ongoinghistoryunorderddetails.OngoingJourneyDetailActivityV2;
import com.obvaria.journey.home.JourneyHomeActivity;
import com.obvaria.journey.home.newjourneydetail.NewJourneyDetailActivity;
import com.obvaria.journeycommon.model.Journey;
import com.obvaria.journeycommon.widget.JourneyWidget;
import com.obvaria.journey.home.onboarding.OnboardingActivity;
import com.obvaria.rewards.details.VoucherDetailsV2Activity;
import com.obvaria.rewards.batch.VoucherBatchResponse;
import com.obvaria.rewards.vouchers.MyVoucherActivity;
import com.obvaria.rewards.vouchers.MyVouchersFragment;
import com.obvaria.vouchers.VoucherMissionFragment;

import app.core.FragmentMyVouchersBinding;
import app.core.TabLayoutView;
import app.core.TimeAgoFormatter;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rewards jobs reached from the program's start (the manifest's ObriviaApp, signed in). */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobsTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    @Test
    public void pointsLinkIsRoutedToThePointsHome() throws Exception {
        SignedInLink.signIn(false);
        Intent router = SignedInLink.open("rideapp://gopoints");
        assertEquals(PointsRouterActivity.class.getName(), screen(router));

        Intent home = shadowOf(Robolectric.buildActivity(PointsRouterActivity.class, router).setup().get()).getNextStartedActivity();
        assertEquals(PointsHomeActivity.class.getName(), screen(home));
        assertEquals("Deep Linking", home.getStringExtra("source"));

        // On Wi-Fi (NetworkStatus, which the application initialises) the points home starts loading
        // the balance and shows the user's name instead of the no-network dialog.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        PointsHomeActivity points = Robolectric.buildActivity(PointsHomeActivity.class, home).setup().get();
        assertEquals("Rina", ((TextView) points.findViewById(R.id.txtUserName)).getText().toString());
        assertFalse(points.isFinishing());

        // rideapp://points takes the same route.
        Intent points2 = SignedInLink.open("rideapp://points");
        assertEquals(PointsHomeActivity.class.getName(), screen(shadowOf(Robolectric.buildActivity(PointsRouterActivity.class, points2)
                .setup().get()).getNextStartedActivity()));
    }

    @Test
    public void voucherBatchLinkOpensTheVoucherDetails() throws Exception {
        SignedInLink.signIn(false);
        Intent router = SignedInLink.open("rideapp://gopoints/voucherbatch/batch-7");
        Intent details = shadowOf(Robolectric.buildActivity(PointsRouterActivity.class, router).setup().get()).getNextStartedActivity();
        assertEquals(VoucherDetailsV2Activity.class.getName(), screen(details));
        assertEquals("batch-7", details.getStringExtra("voucher_id"));

        // The details screen starts loading the batch: the price and details shimmer shows.
        VoucherDetailsV2Activity voucher = Robolectric.buildActivity(VoucherDetailsV2Activity.class, details).setup().get();
        assertEquals(View.VISIBLE, voucher.findViewById(R.id.layout_shimmer_details).getVisibility());
        assertFalse(voucher.isFinishing());

        // The assigned-batch and opt-in links open the same screen on their batch, each with its voucher type.
        assertVoucherDetails("rideapp://gopoints/voucherbatch/assigned/batch-8", "batch-8", 1030);
        assertVoucherDetails("rideapp://mpp/opt-in/voucher_batches/batch-9?dp_nav_stack=t", "batch-9", 1040);
    }

    static void assertVoucherDetails(String link, String batch, int voucherType) throws Exception {
        Intent router = SignedInLink.open(link);
        Intent details = shadowOf(Robolectric.buildActivity(PointsRouterActivity.class, router).setup().get()).getNextStartedActivity();
        assertEquals(VoucherDetailsV2Activity.class.getName(), screen(details));
        assertEquals(batch, details.getStringExtra("voucher_id"));
        assertEquals(voucherType, details.getIntExtra("voucher_type", 0));
    }

    /** The promo link of each scheme (the growth parser's and its handler's own) opens the promo-code screen over home. */
    @Test
    public void promoLinksOpenThePromoCodeScreen() throws Exception {
        Intent promo = null;
        for (String link : new String[]{"gojek://growth/promo", "examplea://growth/promo", "exampleb://growth/promo", "examplec://growth/promo"}) {
            promo = com.obvaria.gopay.GoPayJobsTest.openSignedIn(link);
            assertEquals(VoucherActivity.class.getName(), screen(promo));
        }
        VoucherActivity screen = Robolectric.buildActivity(VoucherActivity.class, promo).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edit_text_promo_code).getVisibility());
    }

    @Test
    public void myVoucherLinkOpensTheBoundVoucherList() throws Exception {
        SignedInLink.signIn(false);
        Intent link = SignedInLink.open("gojek://godeals/myVoucher");
        assertEquals(MyVoucherActivity.class.getName(), screen(link));

        // The fragment's layout is bound through the app mapper; the first page is asked through
        // ApiClient, which fails (README): the error ends the loading and the list shows its retry row.
        MyVoucherActivity vouchers = Robolectric.buildActivity(MyVoucherActivity.class, link).setup().get();
        FragmentMyVouchersBinding binding = DataBindingUtil.getBinding(
                vouchers.getSupportFragmentManager().findFragmentById(R.id.layoutContent).getView());
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, binding.recyclerView.findViewById(R.id.btnRetry).getVisibility());

        // A redeemable voucher not used online, whose status the server left out, opens its detail by id.
        VoucherBatchResponse voucher = new VoucherBatchResponse();
        voucher.canRedeem = true;
        voucher.voucherId = "v-1";
        voucher.sponsorName = "Kopi Tiga";
        voucher.title = "Rp5.000 off";
        // Its use is tracked with the network's type name, which Robolectric's network leaves out.
        ReflectionHelpers.setField(((ConnectivityManager) vouchers.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo(), "mTypeName", "WIFI");
        ((MyVouchersFragment) vouchers.getSupportFragmentManager().findFragmentById(R.id.layoutContent)).bindVoucherBatch(voucher, 0);
        Intent detail = shadowOf(vouchers).getNextStartedActivityForResult().intent;
        assertEquals(VoucherDetailsV2Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("v-1", detail.getStringExtra("voucher_id"));
    }

    /** Onboarding seen, the journeys link's path picks the tab: /ongoing the second, /history the third. */
    @Test
    public void missionLinkPathPicksTheJourneysTab() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("gopayPref", Context.MODE_PRIVATE).edit()
                .putBoolean("should_show_journey_on_boarding", false).commit();
        Intent ongoing = com.obvaria.gopay.GoPayJobsTest.openSignedIn("gojek://mission/ongoing");
        TabLayoutView tabs = Robolectric.buildActivity(JourneyHomeActivity.class, ongoing).setup().get().findViewById(R.id.journey_tabs);
        assertEquals(1, tabs.getSelectedTabPosition());

        Intent history = com.obvaria.gopay.GoPayJobsTest.openSignedIn("gojek://mission/history");
        tabs = Robolectric.buildActivity(JourneyHomeActivity.class, history).setup().get().findViewById(R.id.journey_tabs);
        assertEquals(2, tabs.getSelectedTabPosition());

        // Any other path names a journey: the screen opens with its id to look it up in the journeys.
        Intent journey = com.obvaria.gopay.GoPayJobsTest.openSignedIn("gojek://mission/j-7");
        assertEquals(JourneyHomeActivity.class.getName(), screen(journey));
        assertEquals("j-7", journey.getStringExtra("journey_id"));
        assertFalse(Robolectric.buildActivity(JourneyHomeActivity.class, journey).setup().get().isFinishing());
    }

    @Test
    public void missionLinkOpensTheJourneys() throws Exception {
        Intent journeys = com.obvaria.gopay.GoPayJobsTest.openSignedIn("gojek://mission/new");
        assertEquals(JourneyHomeActivity.class.getName(), screen(journeys));

        // The application injects the presenter; onboarding not yet seen (the preference defaults
        // to true), the journeys screen hands over to it and finishes.
        JourneyHomeActivity home = Robolectric.buildActivity(JourneyHomeActivity.class, journeys).setup().get();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), screen(next));
        assertTrue(home.isFinishing());

        // Its button records onboarding as seen and goes back to the journeys.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        onboarding.findViewById(R.id.cta).performClick();
        Intent again = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(JourneyHomeActivity.class.getName(), screen(again));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("gopayPref", Context.MODE_PRIVATE)
                .getBoolean("should_show_journey_on_boarding", true));

        // Onboarding seen, the reopened screen lays out its three tab fragments, each registered
        // for the journeys; their request goes through ApiClient, fails (README), and the error
        // dialog shows.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        JourneyHomeActivity tabs = Robolectric.buildActivity(JourneyHomeActivity.class, again).setup().get();
        RxJavaHooks.setOnIOScheduler(null);
        assertEquals(3, tabs.presenter.listeners.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unable to load the Mission", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * A journey picked in the journey widget or the voucher missions tab (as a card click would once
     * the journeys load) opens its detail screen by the screen's action; each screen gets its
     * presenter from the application and shows the journey.
     */
    @Test
    public void journeyActionsOpenTheDetailScreens() throws Exception {
        Journey journey = new Gson().fromJson("{\"id\":\"7\",\"journey_sponsor\":\"Kopi Tiga\",\"status\":\"ONGOING\","
                + "\"journey_flow\":\"ORDERED\",\"steps\":[],\"days_remaining_to_complete_journey\":5}", Journey.class);
        Intent fresh = journeyAction("viewnewjourneydetail", NewJourneyDetailActivity.class)
                .putExtra("journey", (Parcelable) journey).putExtra("index", 0).putExtra("Source", "Widget");
        NewJourneyDetailActivity details = Robolectric.buildActivity(NewJourneyDetailActivity.class, fresh).setup().get();
        assertEquals("Kopi Tiga", ((TextView) details.findViewById(R.id.sponsor_title_detail)).getText().toString());

        Intent ongoing = journeyAction("viewongoingjourneydetail", OngoingJourneyDetailActivityV2.class)
                .putExtra("journey", (Parcelable) journey).putExtra("Source", "Journey Home - Ongoing");
        OngoingJourneyDetailActivityV2 progress = Robolectric.buildActivity(OngoingJourneyDetailActivityV2.class, ongoing).setup().get();
        assertEquals("Kopi Tiga", ((TextView) progress.findViewById(R.id.txt_tool_bar)).getText().toString());
        assertFalse(progress.isFinishing());

        // A step whose link no installed app opens leaves both screens as they are.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        details.presenter.onStepCtaClicked("nohandler://step/1", "GO-FOOD");
        progress.presenter.handleStepCta("nohandler://step/1", "GO-FOOD");
        assertFalse(details.isFinishing() || progress.isFinishing());

        journeyAction("view_journey", JourneyHomeActivity.class);
    }

    /** The journey's end date comes as a UTC time; the detail screen shows its day where the device is (here Jakarta, UTC+7). */
    @Test
    public void journeyEndDateShowsTheDayInTheDevicesTimeZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        try {
            Journey journey = new Gson().fromJson("{\"id\":\"7\",\"journey_sponsor\":\"Kopi Tiga\",\"status\":\"ONGOING\","
                    + "\"journey_flow\":\"ORDERED\",\"steps\":[],\"days_remaining_to_complete_journey\":5,"
                    + "\"journey_config_end_date\":\"2021-03-01T20:00:00Z\"}", Journey.class);
            Intent fresh = journeyAction("viewnewjourneydetail", NewJourneyDetailActivity.class)
                    .putExtra("journey", (Parcelable) journey).putExtra("index", 0).putExtra("Source", "Widget");
            NewJourneyDetailActivity details = Robolectric.buildActivity(NewJourneyDetailActivity.class, fresh).setup().get();
            assertEquals("02 Mar 21", ((TextView) details.findViewById(R.id.total_validity_txt)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The journey widget loads the journeys once its screen shows it; their request fails (README), so it hides. */
    @Test
    public void journeyWidgetLoadsOnceShown() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        JourneyWidget widget = new JourneyWidget(controller.get());
        controller.get().setContentView(widget);
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            controller.start().resume().visible();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, widget.getVisibility());
    }

    /** The voucher missions tab, added to a screen, gets the journeys' service from the application and loads them: the shimmer goes. */
    @Test
    public void voucherMissionsTabLoadsTheJourneys() throws Exception {
        SignedInLink.signIn(false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VoucherMissionFragment missions = new VoucherMissionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, missions).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, missions.getView().findViewById(R.id.shimmer).getVisibility());
    }

    /**
     * A redeemed voucher's redemption time counts on by one minute a minute while its screen is open,
     * also when the code section was refreshed twice (a retried redemption), and stops when the screen closes.
     */
    @Test
    public void redemptionTimeCountsOnByTheMinuteUntilTheScreenCloses() throws Exception {
        SignedInLink.signIn(false);
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            ActivityController<VoucherDetailsV2Activity> screen = Robolectric.buildActivity(VoucherDetailsV2Activity.class,
                    new Intent(RuntimeEnvironment.getApplication(), VoucherDetailsV2Activity.class).putExtra("voucher_id", "v-1")).setup();
            screen.get().refreshVouchers();
            screen.get().refreshVouchers();
            TextView time = screen.get().findViewById(R.id.txt_redeem_time);
            String oneMinute = TimeAgoFormatter.formatTimeAgo(new TimeAgoFormatter(screen.get()), 1);
            clock.advanceTimeBy(1, TimeUnit.MINUTES);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(oneMinute, time.getText().toString());

            screen.pause().stop().destroy();
            clock.advanceTimeBy(1, TimeUnit.MINUTES);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(oneMinute, time.getText().toString());
        } finally {
            RxJavaHooks.setOnComputationScheduler(null);
        }
    }

    /** The screen of the app that the manifest resolves the intent to. */
    static String screen(Intent intent) {
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    /** The in-app intent of the action, checked to resolve to the given screen. */
    static Intent journeyAction(String action, Class<?> screen) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("gojek.gopay.intent." + action).setPackage(app.getPackageName());
        assertEquals(screen.getName(), screen(intent));
        return intent;
    }
}
