/*
 * Maps this module's layouts to their data binding classes for the Android data binding library.
 * getDataBinder turns a layout id into a case number through layoutIds, checks the root view's tag
 * against the expected "layout/<name>_0" string and only then builds the binding. getLayoutId goes
 * the other way, from a tag to a layout id, through LayoutTagLookup. convertBrIdToString resolves
 * binding variable ids through BrIdNames, and collectDependencies returns the mappers of six other
 * packages. layoutIds and LayoutTagLookup hold the same eight ids, so adding a layout needs an
 * entry in both plus a new switch case.
 */
package com.obvaria.libpoints;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.core.ActivityGameBinding;
import app.core.ActivityMoreInfoAcivityBinding;
import app.core.GameToolbarPointsBinding;
import app.core.LayoutGamePlaygroundBinding;
import app.core.LayoutIntroGameBinding;
import app.core.LayoutPointsErrorViewBinding;
import app.core.LayoutShimmerMyVoucherBinding;
import app.core.LayoutToolBarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup reads the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Layout resource id -> binding case number
    private static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder treats 0 as "not a layout of this module".
        layoutIds.put(2131492912, 1);
        layoutIds.put(2131492940, 2);
        layoutIds.put(2131493223, 3);
        layoutIds.put(2131493592, 4);
        layoutIds.put(2131493623, 5);
        layoutIds.put(2131493711, 6);
        layoutIds.put(2131493727, 7);
        layoutIds.put(2131493749, 8);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // An unregistered id gives 0 and returns null instead of throwing. A registered id whose
        // view has no tag is treated as an error below.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Example: id 2131492912 gives case 1, and the tag must equal "layout/activity_game_0"
        // exactly. Any other tag throws IllegalArgumentException with the received tag in the
        // message.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/activity_game_0".equals(tag)) {
                    return new ActivityGameBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_more_info_acivity_0".equals(tag)) {
                    return new ActivityMoreInfoAcivityBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_more_info_acivity is invalid. Received: " + tag);
            case 3:
                if ("layout/game_toolbar_points_0".equals(tag)) {
                    return new GameToolbarPointsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for game_toolbar_points is invalid. Received: " + tag);
            case 4:
                if ("layout/layout_game_playground_0".equals(tag)) {
                    return new LayoutGamePlaygroundBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_game_playground is invalid. Received: " + tag);
            case 5:
                if ("layout/layout_intro_game_0".equals(tag)) {
                    return new LayoutIntroGameBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_intro_game is invalid. Received: " + tag);
            case 6:
                if ("layout/layout_points_error_view_0".equals(tag)) {
                    return new LayoutPointsErrorViewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_points_error_view is invalid. Received: " + tag);
            case 7:
                if ("layout/layout_shimmer_my_voucher_0".equals(tag)) {
                    return new LayoutShimmerMyVoucherBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_shimmer_my_voucher is invalid. Received: " + tag);
            case 8:
                if ("layout/layout_tool_bar_0".equals(tag)) {
                    return new LayoutToolBarBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_tool_bar is invalid. Received: " + tag);
            // Reached only if layoutIds gains a case number without a matching case here, because
            // the table currently holds only 1 through 8.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The checks short-circuit in order, so viewArr[0] is read only once the array is known to
        // be non-empty. The method throws only when the layout is registered and the first view
        // lacks a tag. Every other input returns null, so no binding is built from an array here.
        if (viewArr == null || viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag returns before the HashMap lookup. An unknown tag also returns 0, the same
        // "not found" value that layoutIds uses.
        if (tag == null || (layoutId = LayoutTagLookup.layoutIdsByTag.get(tag)) == null) {
            return 0;
        }

        return layoutId.intValue();

    }

    @Override
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for any id without an entry, such as a negative id or one
        // of 52 or more.
        return BrIdNames.names.get(i);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity equals the six mappers added below. Each call creates new mapper instances.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(6);
        arrayList.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.obvaria.compat.DataBinderMapperImpl());
        arrayList.add(new com.obvaria.gopay.pin.DataBinderMapperImpl());
        arrayList.add(new com.obvaria.rewards.DataBinderMapperImpl());
        arrayList.add(new com.obvaria.types.services.DataBinderMapperImpl());
        arrayList.add(new com.obvaria.widgets.DataBinderMapperImpl());
        return arrayList;
    }

    static final class BrIdNames {
        static final SparseArray<String> names;

        static {
            // Ids run from 0 to 51 with no gaps. The final field is assigned once, before any
            // puts, and the rest of the entries go through that field.
            SparseArray<String> sparseArray = new SparseArray<>(53);
            names = sparseArray;
            sparseArray.put(0, "_all");
            names.put(1, "formattedPhoneNumber");
            names.put(2, "resendOtpTimerText");
            names.put(3, "optionButtonText");
            names.put(4, "optionButtonVisible");
            names.put(5, "presenter");
            names.put(6, "errorMessageVisible");
            names.put(7, "negativeButtonVisible");
            names.put(8, "negativeButtonText");
            names.put(9, "descriptionVisible");
            names.put(10, "errorMessage");
            names.put(11, "titleVisible");
            names.put(12, "otpErrorMessageVisible");
            names.put(13, "title");
            names.put(14, "subTitleText");
            names.put(15, "positiveButtonText");
            names.put(16, "phoneNumber");
            names.put(17, "resendOtpTextVisible");
            names.put(18, "otpErrorTextMessage");
            names.put(19, "viewModel");
            names.put(20, "sGAppType");
            names.put(21, "pageLoading");
            names.put(22, "dataAvailable");
            names.put(23, "isVisible");
            names.put(24, "descriptionText");
            names.put(25, "errorMessageTitle");
            names.put(26, "introMsg");
            names.put(27, "tokenViewModel");
            names.put(28, "paymentType");
            names.put(29, "scaleX");
            names.put(30, "scaleY");
            names.put(31, "circleText");
            names.put(32, "resetVisibile");
            names.put(33, "tokenVisibility");
            names.put(34, "tokenTextVisibility");
            names.put(35, "tokens");
            names.put(36, "progressVisibility");
            names.put(37, "pointsBalanceStr");
            names.put(38, "refreshButtonVisible");
            names.put(39, "introTitle");
            names.put(40, "drawableRes");
            names.put(41, "backGroundRes");
            names.put(42, "errorMessageDrawable");
            names.put(43, "instructionVisibility");
            names.put(44, "tokenNote");
            names.put(45, "errorMessageDescription");
            names.put(46, "introVisible");
            names.put(47, "noOfTokens");
            names.put(48, "playAllTokenVisibility");
            names.put(49, "inProgressNetworkCall");
            names.put(50, "gameText");
            names.put(51, "playAllTokenText");
        }
    }

    static final class LayoutTagLookup {

        /**
         * The values mirror the keys of layoutIds. For example, "layout/layout_tool_bar_0" gives
         * 2131493749, which layoutIds maps to case 8.
         */
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(8);

        static {
            layoutIdsByTag.put("layout/activity_game_0", 2131492912);
            layoutIdsByTag.put("layout/activity_more_info_acivity_0", 2131492940);
            layoutIdsByTag.put("layout/game_toolbar_points_0", 2131493223);
            layoutIdsByTag.put("layout/layout_game_playground_0", 2131493592);
            layoutIdsByTag.put("layout/layout_intro_game_0", 2131493623);
            layoutIdsByTag.put("layout/layout_points_error_view_0", 2131493711);
            layoutIdsByTag.put("layout/layout_shimmer_my_voucher_0", 2131493727);
            layoutIdsByTag.put("layout/layout_tool_bar_0", 2131493749);
        }
    }
}
