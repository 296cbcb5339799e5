/*
 * Scrollable view that inflates a store-info layout and fills it from a RestaurantInfo: name,
 * address, description, operating hours and a call button. Every public constructor goes through
 * the five-argument one, whose bit mask turns the chosen arguments into null or 0, and then to the
 * private constructor. Only the private constructor does the work. With a null RestaurantInfo it
 * inflates the layout and leaves it unfilled, which is what each of the three shorter public
 * constructors produces. View lookups go through findCachedView, which remembers each id's view in
 * viewCache.
 */
package app.core;

import rx.android.schedulers.AndroidSchedulers;

import rx.Subscription;

import rx.schedulers.Schedulers;

import rx.Observable;
import rx.internal.util.RxRingBuffer;

import com.jakewharton.rxbinding.view.RxView;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obvaria.food.ui.components.CallButton;
import com.obvaria.food.ui.components.CallButtonAction;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class StoreInfoView extends NestedScrollView {
    private HashMap viewCache;

    /**
     * Creates the map on first use. A lookup that finds nothing stores null, and because get then
     * returns null, that id is searched again on the next call.
     */
    private View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    private StoreInfoView(Context context, AttributeSet attributeSet, int i, RestaurantInfo restaurantInfo) {
        super(context, attributeSet, i);
        setLayoutParams(generateDefaultLayoutParams());
        // Inflates the layout into this view, so the findCachedView lookups below search its
        // children.
        View.inflate(context, 2131493347, this);
        if (restaurantInfo != null) {
            TextView textView = (TextView) findCachedView(com.obrivia.app.R.id.txtName);
            textView.setText(restaurantInfo.name);
            textView = (TextView) findCachedView(com.obrivia.app.R.id.txtAddress);
            textView.setText(restaurantInfo.address);
            textView = (TextView) findCachedView(com.obrivia.app.R.id.txtDescription);
            textView.setText(restaurantInfo.description);
            OperatingHoursList operatingHoursList = (OperatingHoursList) findCachedView(com.obrivia.app.R.id.operatingHoursView);
            WeeklyOperationalHoursViewModel weeklyOperationalHoursViewModel = restaurantInfo.operationalHours;
            operatingHoursList.setAdapter(new OperatingHoursList.OperatingHoursAdapter(weeklyOperationalHoursViewModel.children));
            String phoneNumber = restaurantInfo.phoneNumber;
            // Without a phone number, the call button is left as the layout defines it.
            if (phoneNumber != null) {
                CallButton callButton = (CallButton) findCachedView(com.obrivia.app.R.id.callButton);
                boolean notEmpty = false;
                if (phoneNumber.length() > 0) {
                    notEmpty = true;
                }
                // An empty number skips the icon change and the enabling, but the click
                // subscription below is still attached.
                if (notEmpty) {
                    ((ImageButton) callButton.findViewById(com.obrivia.app.R.id.btnCall)).setImageResource(2131231530);
                    ImageButton imageButton = (ImageButton) callButton.findViewById(com.obrivia.app.R.id.btnCall);
                    imageButton.setEnabled(true);
                }
                Subscription subscription = callButton.getSubscription();
                // Ends any earlier click subscription before replacing it, so only one action
                // stays attached to the button.
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                View view = (ImageButton) callButton.findViewById(com.obrivia.app.R.id.btnCall);
                if (view != null) {
                    // throttleFirst lets through only the first click in each 200 ms window. The
                    // click is then moved to the main thread before CallButtonAction handles it.
                    callButton.setSubscription(RxView.clicks(view).throttleFirst(200L, TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE).subscribe(new CallButtonAction(callButton, phoneNumber)));
                    return;
                }
                // The call button must contain a btnCall child, or construction fails here.
                throw new NullPointerException("view == null");
            }
        }
    }

    public StoreInfoView(Context context) {
        // Mask 14 = 2|4|8 resets the attribute set, the style int and the RestaurantInfo.
        this(context, null, 0, null, 14);
    }

    public StoreInfoView(Context context, AttributeSet attributeSet) {
        // Mask 12 = 4|8 keeps the attribute set but resets the style int and the RestaurantInfo.
        this(context, attributeSet, 0, null, 12);
    }

    public StoreInfoView(Context context, AttributeSet attributeSet, int i) {
        this(context, attributeSet, i, null, 8);
    }

    // Bits of defaultsMask select which of the preceding arguments fall back to their defaults
    public StoreInfoView(Context context, AttributeSet attributeSet, int i, RestaurantInfo restaurantInfo, int defaultsMask) {
        // For example, mask 8 keeps attributeSet and i but passes a null RestaurantInfo.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : i, (defaultsMask & 8) != 0 ? null : restaurantInfo);
    }
}
