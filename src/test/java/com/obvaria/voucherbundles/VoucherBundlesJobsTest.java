package com.obvaria.voucherbundles;

import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.obrivia.app.R;
import com.obrivia.jobs.SignedInLink;
import com.obvaria.rewards.vouchers.MyVouchersFragment;
import com.obvaria.voucherbundles.network.BundlesApi;
import com.obvaria.voucherbundles.ui.DispatcherProvider;
import com.obvaria.voucherbundles.ui.bundledetails.BundleDetailsViewModel;
import com.obvaria.voucherbundles.ui.rewards.RewardsActivity;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.BundleDetailsViewState;
import app.core.BundlesRepository;
import app.core.RewardsPagerAdapter;
import kotlinx.coroutines.Dispatchers;

import java.lang.reflect.Proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Rewards and voucher bundles jobs reached from the program's start (the manifest's ObriviaApp, signed in). */
@RunWith(RobolectricTestRunner.class)
public class VoucherBundlesJobsTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    @Test
    public void voucherBundlesLinkOpensTheRewardsOnItsTab() throws Exception {
        SignedInLink.signIn(false);
        Intent rewards = SignedInLink.open("gojek://godeals/voucher_bundles?tab=bundles");
        assertEquals(RewardsActivity.class.getName(), rewards.getComponent().getClassName());
        assertEquals("bundles", rewards.getStringExtra("com.obvaria.voucherbundles.tab_name"));
        assertEquals("Deeplink", rewards.getStringExtra("com.obvaria.voucherbundles.page_source"));

        // Injected through the application's activity injector, the screen shows its tabs: with the
        // release_voucher_bundles experiment off (no answer from the server), my vouchers alone.
        RewardsActivity screen = Robolectric.buildActivity(RewardsActivity.class, rewards).setup().get();
        ViewPager pager = screen.findViewById(R.id.rewards_viewpager);
        assertEquals(1, ((TabLayout) screen.findViewById(R.id.rewards_tab_view)).getTabCount());
        assertNotNull(((MyVouchersFragment) ((RewardsPagerAdapter) pager.getAdapter()).getItem(0)).getView());
    }

    /** The bundle details view model, given its repository and dispatcher as its other fields, fetches the bundle; a failed request shows as a failure. */
    @Test
    public void bundleDetailsFetchReportsAFailedRequest() {
        BundleDetailsViewModel model = new BundleDetailsViewModel();
        model.stateLiveData = new MutableLiveData<>();
        model.repository = new BundlesRepository((BundlesApi) Proxy.newProxyInstance(BundlesApi.class.getClassLoader(),
                new Class<?>[]{BundlesApi.class}, (proxy, method, args) -> { throw new IllegalStateException("no bundle"); }));
        model.dispatcher = new DispatcherProvider(Dispatchers.getUnconfined());
        model.fetchBundle("7");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BundleDetailsViewState.Failure.INSTANCE, model.stateLiveData.getValue());
    }
}
