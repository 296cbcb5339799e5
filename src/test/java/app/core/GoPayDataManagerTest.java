package app.core;

import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.Gson;
import com.obvaria.gopay.sdk.network.GoPayApiServiceManager;
import com.obvaria.gopay.sdk.network.response.DetailedProfileResponse;
import com.obvaria.gopay.sdk.network.response.ProfileResponse;
import com.obvaria.gopay.sdk.pin.network.GoPinNetworkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The GoPay data manager caches a fetched detailed profile before it tells its listeners, so they read the new values; the store keeps each field under its own key. */
@RunWith(RobolectricTestRunner.class)
public class GoPayDataManagerTest {
    @Test
    public void listenersOfAFetchedDetailedProfileReadItsBalanceFromTheCache() {
        DetailedProfileResponse profile = new Gson().fromJson("{\"data\":{\"balance\":5000,\"preferences\":{\"p2p\":{},\"withdrawal\":{}}}}", DetailedProfileResponse.class);
        GoPayApiServiceManager api = new GoPayApiServiceManager();
        api.apiCalls = new GoPayApiServiceManager.GoPayApiCalls() {
            public Observable<ProfileResponse> getProfile() { return Observable.never(); }
            public Observable<DetailedProfileResponse> getDetailedProfile() { return Observable.just(profile); }
        };
        GoPinNetworkService pin = (GoPinNetworkService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{GoPinNetworkService.class}, (proxy, method, args) -> null);
        GoPayDataManager manager = new GoPayDataManager(api, new SharedPrefsGoPayStore(new PreferenceStore(
                RuntimeEnvironment.getApplication().getSharedPreferences("gopay-cache", 0))), new BcaCardService(pin));
        long[] seen = {-1};
        manager.addCallback(() -> seen[0] = manager.getLastKnownBalance().balance);

        Func1<Scheduler, Scheduler> io = RxJavaHooks.getOnIOScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        try {
            manager.fetchProfile(0L, null);
        } finally {
            RxJavaHooks.setOnIOScheduler(io);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5000L, seen[0]);
    }

    @Test
    public void aSavedDetailedProfileKeepsTheDefaultAccountName() {
        DetailedProfileResponse profile = new Gson().fromJson("{\"data\":{\"preferences\":{\"p2p\":{},\"withdrawal\":{}},\"default_bank_account\":"
                + "{\"account_no\":\"123\",\"account_name\":\"Budi\",\"bank_code\":\"014\",\"bank_identifier\":\"bank-1\",\"bank_short_name\":\"BCA\"}}}", DetailedProfileResponse.class);
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("gopay-cache", 0);
        new SharedPrefsGoPayStore(new PreferenceStore(preferences)).saveDetailedProfile(profile);
        assertEquals("Budi", preferences.getString("default_account_name", ""));
    }
}
