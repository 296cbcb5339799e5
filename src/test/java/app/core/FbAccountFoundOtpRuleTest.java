package app.core;

import com.obvaria.app.api.customer.CustomerProfileResponse;
import com.obvaria.app.api.signin.Customer;
import com.obvaria.app.api.signin.SignInResponseData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import rx.Observable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The OTP step that links a found Facebook account: after sign-in with a refresh token and remember-me, the profile fetch's answer. */
@RunWith(RobolectricTestRunner.class)
public class FbAccountFoundOtpRuleTest {
    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, Function<String, Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> answer.apply(method.getName()));
    }

    @Test
    public void aFetchedProfileShowsNoError() {
        List<String> shown = new ArrayList<>();
        FbAccountFoundOtpComponent otp = new FbAccountFoundOtpComponent();
        otp.setView(answering(OtpView2.class, name -> {
            shown.add(name);
            return null;
        }));
        SessionCache session = answering(SessionCache.class, name -> null);
        otp.setCoreAuth(answering(CoreAuthService.class, name -> name.equals("fetchCustomerProfile")
                ? Observable.just(new CustomerProfileResponse())
                : name.equals("isRemembered") ? Boolean.TRUE : session));
        otp.setEventQueue(new EventQueue2(new EventBus()));
        otp.setAuthData(new AuthData(AuthState.copy(new AuthState(), null, null, null, null, null, null, null, "refresh-1",
                null, null, null, false, false, null, null, null, null, null, null, 524287 & ~128)));
        SignInResponseData data = new SignInResponseData();
        data.customer = new Customer();
        data.customer.id = "42";
        data.customer.name = "Rina";
        data.customer.email = "rina@example.com";
        data.customer.phone = "+628111";

        otp.onSignInSuccess(data);

        assertTrue(shown.toString(), shown.contains("hideLoading"));
        assertFalse(shown.toString(), shown.contains("showError"));
    }
}
