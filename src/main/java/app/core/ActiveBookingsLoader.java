package app.core;

import com.obvaria.orders.ui.tab.BookingItem;
import com.obvaria.orders.ui.tab.BookingListResponse;
import com.obvaria.orders.ui.tab.OrdersTabNetworkService;

import java.util.List;

import app.core.MR;
import app.core.OS;
import app.core.WH;
import app.core.WM;
import app.core.WQ;
import app.core.WU;
import app.core.Yt;
import app.core.Zv;
import rx.internal.operators.OnSubscribeCreate;

/**
 * Counts active bookings through the orders tab network service.
 */
public final class ActiveBookingsLoader {

    private final OrdersTabNetworkService service;

    @MR
    public ActiveBookingsLoader(NetworkClient networkClient) {

        OS.ˋ(networkClient, "networkClient");
        OrdersTabNetworkService networkService = (OrdersTabNetworkService) networkClient
                .create(OrdersTabNetworkService.class);
        this.service = networkService;

    }

    /**
     * Returns the subscription so the caller can cancel it; the callback receives either a count
     * or a failure.
     */
    public final WQ loadActiveBookings(BookingCountCallback callback) {

        OS.ˋ(callback, "callback");
        WH activeBookings = this.service.getActiveBookings();
        // Subscribes on one scheduler and observes on another, so callback threads follow those
        // schedulers.
        activeBookings = activeBookings.ˋ(Zv.ˏ(),
                !(activeBookings.ॱ instanceof OnSubscribeCreate));
        activeBookings = activeBookings.ˏ(WU.ˋ(),
                Yt.ॱ);
        WH scheduledBookings = activeBookings;
        return WH.ˊ((WM) (new WM() {
            public void onNext(Object value) {
                BookingListResponse response = (BookingListResponse) value;
                OS.ˋ(response, "response");
                BookingListResponse.Data data = response.data;
                // A missing data block or booking list counts as 0, not as an error.
                int ticketCount = 0;
                if (data != null) {
                    List<BookingItem> bookings = data.bookings;
                    if (bookings != null) {
                        ticketCount = bookings.size();
                    }
                }

                callback.onCount(ticketCount);
            }

            public void onCompleted() {
            }

            // Errors reach the callback only as onFailure; the exception itself is dropped.
            public void onError(Throwable e) {
                OS.ˋ(e, "e");
                callback.onFailure();
            }
        }), scheduledBookings);
    }

    public interface BookingCountCallback {

        void onCount(int count);

        void onFailure();
    }
}
