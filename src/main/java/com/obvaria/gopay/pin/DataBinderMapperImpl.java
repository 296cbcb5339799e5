/*
 * Maps this module's four data-binding layouts to their generated binding classes. A static table
 * turns layout resource ids into small local codes. getDataBinder checks the root view's tag
 * before it builds a binding. Two lazily loaded lookup tables answer reverse queries: tag to
 * layout id, and binding-property id to property name. collectDependencies names the mappers of
 * other modules, which cover layouts not listed here.
 */
package com.obvaria.gopay.pin;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.obvaria.app.kilatrewrite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.ActivityGoPayPinBinding;
import app.core.EnterPinBindingImpl;
import app.core.KycActionBinding;
import app.core.PinEntryBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_ACTIVITYGOPAYPIN = 1;

    private static final int LAYOUT_DIALOGGOPIN = 2;

    private static final int LAYOUT_FRAGMENTENTEROTP = 3;

    private static final int LAYOUT_FRAGMENTGOPAYPIN = 4;

    /**
     * Keys are layout resource ids and values are the local codes 1 to 4.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.activity_go_pay_pin, LAYOUT_ACTIVITYGOPAYPIN);
        layoutIds.put(R.layout.dialog_go_pin, LAYOUT_DIALOGGOPIN);
        layoutIds.put(R.layout.fragment_enter_otp, LAYOUT_FRAGMENTENTEROTP);
        layoutIds.put(R.layout.fragment_go_pay_pin, LAYOUT_FRAGMENTGOPAYPIN);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown key, so only layouts in this table pass the
        // check below, and every other id falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag records which layout variant was inflated, and a view without one cannot be
            // matched.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case LAYOUT_ACTIVITYGOPAYPIN: {
                    // Only the "_0" tag is accepted, and any other tag throws instead of building
                    // a binding for the wrong view structure.
                    if ("layout/activity_go_pay_pin_0".equals(tag)) {
                        return new ActivityGoPayPinBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_go_pay_pin is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGGOPIN: {
                    if ("layout/dialog_go_pin_0".equals(tag)) {
                        return new KycActionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_go_pin is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTENTEROTP: {
                    if ("layout/fragment_enter_otp_0".equals(tag)) {
                        return new EnterPinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_enter_otp is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGOPAYPIN: {
                    if ("layout/fragment_go_pay_pin_0".equals(tag)) {
                        return new PinEntryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_go_pay_pin is invalid. Received: " + tag);
                }
        }
        }
        // Null tells the caller that this mapper has no binding for the layout, so other mappers
        // can be asked.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty or null view array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // For a layout in the table, the first view's tag is only checked for presence, and this
        // overload returns null for every layout id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, which means that no layout is known.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for an id that is not in the table.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The mappers are returned in the order added, starting with the library's base adapters,
        // then the two other modules.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obvaria.compat.DataBinderMapperImpl());
        result.add(new com.obvaria.types.services.DataBinderMapperImpl());
        return result;
    }

    /**
     * A nested holder class, so its table is filled on first use rather than when the mapper class
     * loads.
     */
    static final class InnerBrLookup {
        static final SparseArray<String> sKeys;
        static {
            SparseArray<String> keys = new SparseArray<String>(21);
            // Id 0 is "_all", and ids 1 to 19 each name one bindable property used by the layouts.
            keys.put(0, "_all");
            keys.put(1, "formattedPhoneNumber");
            keys.put(2, "resendOtpTimerText");
            keys.put(3, "optionButtonText");
            keys.put(4, "optionButtonVisible");
            keys.put(5, "presenter");
            keys.put(6, "errorMessageVisible");
            keys.put(7, "negativeButtonVisible");
            keys.put(8, "negativeButtonText");
            keys.put(9, "descriptionVisible");
            keys.put(10, "errorMessage");
            keys.put(11, "titleVisible");
            keys.put(12, "otpErrorMessageVisible");
            keys.put(13, "title");
            keys.put(14, "subTitleText");
            keys.put(15, "positiveButtonText");
            keys.put(16, "phoneNumber");
            keys.put(17, "resendOtpTextVisible");
            keys.put(18, "otpErrorTextMessage");
            keys.put(19, "viewModel");
            sKeys = keys;
        }
    }

    static final class InnerLayoutIdLookup {
        /**
         * Reverses the tag check in getDataBinder, giving the layout resource id for each accepted
         * "_0" tag.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/activity_go_pay_pin_0", R.layout.activity_go_pay_pin);
            sKeys.put("layout/dialog_go_pin_0", R.layout.dialog_go_pin);
            sKeys.put("layout/fragment_enter_otp_0", R.layout.fragment_enter_otp);
            sKeys.put("layout/fragment_go_pay_pin_0", R.layout.fragment_go_pay_pin);
        }
    }
}
