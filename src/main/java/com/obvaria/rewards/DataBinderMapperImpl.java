/*
 * Resolves data-binding classes for the rewards layouts. getDataBinder turns a layout id into a
 * local index through LAYOUT_INDICES, then checks the root view's tag against the expected
 * "layout/<name>_0" string before constructing the matching binding. getLayoutId goes the other
 * way, from tag to layout id via LayoutIdLookup, and convertBrIdToString names binding variable
 * ids via BrIdNameLookup. The keys of LAYOUT_INDICES and the values of BY_TAG are the same seven
 * ids, so both tables have to be edited together; collectDependencies lists the mappers of other
 * modules.
 */
package com.obvaria.rewards;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.PromoVoucherBindingImpl;
import app.core.RecyclerViewBinding;
import app.core.MyVouchersBinding;
import app.core.FragmentOverViewBindingImpl;
import app.core.ErrorMessageBinding;
import app.core.VoucherErrorViewBinding;
import app.core.VoucherTextBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local index used in getDataBinder
    private static final SparseIntArray LAYOUT_INDICES;

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder treats 0 as not found.
        LAYOUT_INDICES = new SparseIntArray(7);
        LAYOUT_INDICES.put(2131493145, 1);
        LAYOUT_INDICES.put(2131493192, 2);
        LAYOUT_INDICES.put(2131493198, 3);
        LAYOUT_INDICES.put(2131493210, 4);
        LAYOUT_INDICES.put(2131493666, 5);
        LAYOUT_INDICES.put(2131493845, 6);
        LAYOUT_INDICES.put(2131493986, 7);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // Example: layoutId 2131493192 yields 2, which selects the fragment_how_to_use branch; an
        // id not in the table yields 0 and null is returned.
        int localizedLayoutId = LAYOUT_INDICES.get(layoutId);
        // Checked before the tag, so views of layouts outside this table return null without
        // needing a tag.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is compared by equals against a String, so a non-String tag or one for a
        // different layout falls to the IllegalArgumentException of its branch.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case 1:
                if ("layout/enter_promo_voucher_0".equals(tag)) {
                    return new PromoVoucherBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for enter_promo_voucher is invalid. Received: " + tag);
            case 2:
                if ("layout/fragment_how_to_use_0".equals(tag)) {
                    return new RecyclerViewBinding(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_how_to_use is invalid. Received: " + tag);
            case 3:
                if ("layout/fragment_my_voucher_0".equals(tag)) {
                    return new MyVouchersBinding(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_voucher is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_over_view_0".equals(tag)) {
                    return new FragmentOverViewBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_over_view is invalid. Received: " + tag);
            case 5:
                if ("layout/layout_my_voucher_error_view_0".equals(tag)) {
                    return new ErrorMessageBinding(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_my_voucher_error_view is invalid. Received: " + tag);
            case 6:
                if ("layout/my_vouchers_error_layout_0".equals(tag)) {
                    return new VoucherErrorViewBinding(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for my_vouchers_error_layout is invalid. Received: " + tag);
            case 7:
                if ("layout/row_how_to_use_0".equals(tag)) {
                    return new VoucherTextBinding(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_how_to_use is invalid. Received: " + tag);
            // Unreachable while the table holds only indices 1 to 7.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        if (!(views == null || views.length == 0 || LAYOUT_INDICES.get(layoutId) <= 0)) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.BY_TAG.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNameLookup.NAMES.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList(4);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obvaria.compat.DataBinderMapperImpl());
        result.add(new com.obvaria.gopay.pin.DataBinderMapperImpl());
        result.add(new com.obvaria.types.services.DataBinderMapperImpl());
        return result;
    }

    static final class LayoutIdLookup {
        // Maps layout tags to layout resource ids
        static final HashMap<String, Integer> BY_TAG = new HashMap(7);

        static {
            BY_TAG.put("layout/enter_promo_voucher_0", Integer.valueOf(2131493145));
            BY_TAG.put("layout/fragment_how_to_use_0", Integer.valueOf(2131493192));
            BY_TAG.put("layout/fragment_my_voucher_0", Integer.valueOf(2131493198));
            BY_TAG.put("layout/fragment_over_view_0", Integer.valueOf(2131493210));
            BY_TAG.put("layout/layout_my_voucher_error_view_0", Integer.valueOf(2131493666));
            BY_TAG.put("layout/my_vouchers_error_layout_0", Integer.valueOf(2131493845));
            BY_TAG.put("layout/row_how_to_use_0", Integer.valueOf(2131493986));
        }
    }

    static final class BrIdNameLookup {
        /**
         * Keys 0 to 25 are filled, 26 entries; the initial capacity of 27 is only a sizing hint.
         */
        static final SparseArray<String> NAMES = new SparseArray(27);

        static {
            NAMES.put(0, "_all");
            NAMES.put(1, "formattedPhoneNumber");
            NAMES.put(2, "resendOtpTimerText");
            NAMES.put(3, "optionButtonText");
            NAMES.put(4, "optionButtonVisible");
            NAMES.put(5, "presenter");
            NAMES.put(6, "errorMessageVisible");
            NAMES.put(7, "negativeButtonVisible");
            NAMES.put(8, "negativeButtonText");
            NAMES.put(9, "descriptionVisible");
            NAMES.put(10, "errorMessage");
            NAMES.put(11, "titleVisible");
            NAMES.put(12, "otpErrorMessageVisible");
            NAMES.put(13, "title");
            NAMES.put(14, "subTitleText");
            NAMES.put(15, "positiveButtonText");
            NAMES.put(16, "phoneNumber");
            NAMES.put(17, "resendOtpTextVisible");
            NAMES.put(18, "otpErrorTextMessage");
            NAMES.put(19, "viewModel");
            NAMES.put(20, "sGAppType");
            NAMES.put(21, "pageLoading");
            NAMES.put(22, "dataAvailable");
            NAMES.put(23, "isVisible");
            NAMES.put(24, "descriptionText");
            NAMES.put(25, "errorMessageTitle");
        }
    }
}
