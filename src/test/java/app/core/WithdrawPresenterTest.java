package app.core;

import com.obvaria.gopay.network.GoPayNetworkService;
import com.obvaria.gopay.withdraw.model.ServiceChargeResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;

/** The withdraw confirmation takes the service-charge reply and updates the balance state. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawPresenterTest {
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, Object answer, List<String> calls) {
        return (T) Proxy.newProxyInstance(WithdrawPresenterTest.class.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return answer;
        });
    }

    @Test
    public void aServiceChargeReplyWithoutDataStillUpdatesTheBalanceState() {
        List<String> viewCalls = new ArrayList<>();
        GoPayWithdrawCallbacks view = stub(GoPayWithdrawCallbacks.class, null, viewCalls);
        GoPayRepository repository = new GoPayRepository(stub(GoPayNetworkService.class, Observable.never(), new ArrayList<>()), null);
        WithdrawPresenter presenter = new WithdrawPresenter(view, 1L, stub(ContactsStore.class, 5000L, new ArrayList<>()), repository,
                new EventBus(), 1000, new BankAccount("bank-1", "123", "Budi", "014", "BCA", true), new LanguageResolver(null, null));
        viewCalls.clear();

        new ServiceChargeCallback(presenter, view).onSuccess(new ServiceChargeResponse());

        assertEquals(Arrays.asList("onHide", "onServiceChargeLoaded", "onDismiss", "hideWithdrawError", "clearWithdrawAmount"), viewCalls);
    }
}
