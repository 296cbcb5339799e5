package app.core;

import com.obvaria.app.api.fbconnect.DeviceImprintingResponse;
import com.obvaria.app.api.fbconnect.FbLoginResponse;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The OTP step that imprints the device after a Facebook sign-in, then signs in with Facebook again. */
@RunWith(RobolectricTestRunner.class)
public class DeviceImprintingOtpRuleTest {
    /** A device still unverified after the first code asks for a second one; the sign-in after it uses the same Facebook token. */
    @Test
    public void secondCodeSignsInWithTheFacebookToken() {
        List<String> shown = new ArrayList<>();
        List<Object> logins = new ArrayList<>();
        DeviceImprintingOtpComponent otp = new DeviceImprintingOtpComponent();
        otp.setView((OtpView2) Proxy.newProxyInstance(OtpView2.class.getClassLoader(), new Class<?>[]{OtpView2.class}, (p, m, a) -> {
            shown.add(m.getName());
            return null;
        }));
        SessionCache session = (SessionCache) Proxy.newProxyInstance(SessionCache.class.getClassLoader(), new Class<?>[]{SessionCache.class}, (p, m, a) -> null);
        String notVerified = "{\"errors\":[{\"code\":\"AUTH:DEVICE:UNAUTHORIZED\"}],\"data\":{\"otp_token\":\"otp-2\"}}";
        FbLoginResponse signedIn = new Gson().fromJson("{\"data\":{\"customer\":{\"id\":\"42\",\"name\":\"Rina\",\"email\":\"rina@example.com\",\"phone\":\"+628111\"}}}", FbLoginResponse.class);
        otp.setCoreAuth((CoreAuthService) Proxy.newProxyInstance(CoreAuthService.class.getClassLoader(), new Class<?>[]{CoreAuthService.class}, (p, m, a) -> {
            if (m.getName().equals("imprintDevice")) return Observable.just(new DeviceImprintingResponse());
            if (!m.getName().equals("loginWithFacebook")) return session;
            logins.add(a[0]);
            return logins.size() > 1 ? Observable.just(signedIn) : Observable.error(new HttpException(
                    Response.error(401, ResponseBody.create(MediaType.parse("application/json"), notVerified))));
        }));
        otp.setEventQueue(new EventQueue2(new EventBus()));
        otp.setAuthData(new AuthData(AuthState.copy(new AuthState(), null, null, null, null, null, null, null, null, null, null, null,
                false, false, "fb-1", null, null, "otp-1", null, null, 524287 & ~0x2000 & ~0x10000)));
        otp.startTimer();

        otp.onOtpReceived("1234");
        otp.onOtpReceived("5678");

        assertEquals(Arrays.asList("fb-1", "fb-1"), logins);
        assertTrue(shown.toString(), shown.contains("showSuccess"));
    }
}
