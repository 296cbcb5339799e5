/*
 * Maps data binding layout resource ids and view tags to the generated binding classes for fifteen
 * food and social layouts, and maps binding variable ids to their names. getDataBinder turns a
 * layout id into a small index through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag against
 * the expected "layout/<name>_0" string and builds the matching binding. getLayoutId goes the
 * other way, from a tag string to a layout id, through LayoutIdLookup. The two tables and the
 * switch must agree key for key, or a known layout either falls through to null or fails its tag
 * check. collectDependencies hands the runtime five further mappers to use alongside this one.
 */
package com.obvaria.food;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.FoodActivitySocialBinding;
import app.core.SocialLikesBinding;
import app.core.FoodFeedListItemBinding;
import app.core.FoodFragmentSocialFavouritesBinding;
import app.core.FoodFragmentSocialFeedBinding;
import app.core.FoodLayoutErrorBinding2;
import app.core.FoodLayoutFavouritesMenuItemBinding;
import app.core.FoodLayoutFavouritesHeaderItemBinding;
import app.core.FoodLayoutFavouritesMerchantImageBinding;
import app.core.FoodLayoutSocialFavouritesEmptyBinding;
import app.core.FoodLayoutSocialFeedBinding;
import app.core.FoodLayoutSocialFriendlistEmptyBinding;
import app.core.FoodLayoutSocialFeedEmptyBinding;
import app.core.FoodLayoutSocialLikesItemBinding;
import app.core.FoodLayoutDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the switch case numbers 1 to 15 in
     * getDataBinder. SparseIntArray.get returns 0 for a missing key, so 0 is reserved to mean "not
     * one of ours" and every value must stay positive. The keys are not contiguous, so the table
     * cannot be replaced by subtracting a base id.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493150, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493151, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493152, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493154, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493155, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493156, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493157, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493159, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493160, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493161, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493162, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493163, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493164, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493165, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493166, 15);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, layout id 2131493157 gives index 7 and builds FoodLayoutErrorBinding2. An
        // id not in the table gives 0, and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // For a layout this mapper knows, the tag is the only way to confirm which layout the
            // view came from. An untagged view is therefore an error and throws, rather than
            // yielding null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag string for its layout's single variant, with
            // suffix _0. A tag from another layout, or any other object, makes the case throw
            // IllegalArgumentException naming the expected layout and the received tag, so no case
            // falls through to the next.
            switch (localizedLayoutId) {
                // Index 1 pairs the food_activity_following tag with FoodLayoutDataBinding, and
                // index 3 pairs food_activity_social_likes with SocialLikesBinding. Because these
                // binding class names differ from the layout names, this switch alone fixes the
                // pairing.
                case 1:
                    if ("layout/food_activity_following_0".equals(tag)) {
                        return new FoodLayoutDataBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for food_activity_following is invalid. Received: " + tag);
                case 2:
                    if ("layout/food_activity_social_0".equals(tag)) {
                        return new FoodActivitySocialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for food_activity_social is invalid. Received: " + tag);
                case 3:
                    if ("layout/food_activity_social_likes_0".equals(tag)) {
                        return new SocialLikesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for food_activity_social_likes is invalid. Received: " + tag);
                case 4:
                    if ("layout/food_feed_list_item_0".equals(tag)) {
                        return new FoodFeedListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for food_feed_list_item is invalid. Received: " + tag);
                case 5:
                    if ("layout/food_fragment_social_favourites_0".equals(tag)) {
                        return new FoodFragmentSocialFavouritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for food_fragment_social_favourites is invalid. Received: " + tag);
                case 6:
                    if ("layout/food_fragment_social_feed_0".equals(tag)) {
                        return new FoodFragmentSocialFeedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for food_fragment_social_feed is invalid. Received: " + tag);
                case 7:
                    if ("layout/food_layout_error_0".equals(tag)) {
                        return new FoodLayoutErrorBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for food_layout_error is invalid. Received: " + tag);
                case 8:
                    if ("layout/food_layout_favourites_header_item_0".equals(tag)) {
                        return new FoodLayoutFavouritesHeaderItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for food_layout_favourites_header_item is invalid. Received: " + tag);
                case 9:
                    if ("layout/food_layout_favourites_menu_item_0".equals(tag)) {
                        return new FoodLayoutFavouritesMenuItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for food_layout_favourites_menu_item is invalid. Received: " + tag);
                case 10:
                    if ("layout/food_layout_favourites_merchant_image_0".equals(tag)) {
                        return new FoodLayoutFavouritesMerchantImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for food_layout_favourites_merchant_image is invalid. Received: " + tag);
                case 11:
                    if ("layout/food_layout_social_favourites_empty_0".equals(tag)) {
                        return new FoodLayoutSocialFavouritesEmptyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for food_layout_social_favourites_empty is invalid. Received: " + tag);
                case 12:
                    if ("layout/food_layout_social_feed_0".equals(tag)) {
                        return new FoodLayoutSocialFeedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for food_layout_social_feed is invalid. Received: " + tag);
                case 13:
                    if ("layout/food_layout_social_feed_empty_0".equals(tag)) {
                        return new FoodLayoutSocialFeedEmptyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for food_layout_social_feed_empty is invalid. Received: " + tag);
                case 14:
                    if ("layout/food_layout_social_friendlist_empty_0".equals(tag)) {
                        return new FoodLayoutSocialFriendlistEmptyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for food_layout_social_friendlist_empty is invalid. Received: " + tag);
                case 15:
                    if ("layout/food_layout_social_likes_item_0".equals(tag)) {
                        return new FoodLayoutSocialLikesItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for food_layout_social_likes_item is invalid. Received: " + tag);
            }
        }
        // Null means this mapper has no binding for the id. Unknown layouts never throw; only
        // known layouts with a missing or wrong tag do.
        return null;
    }

    /**
     * Handles layouts inflated as several root views, but never builds a binding. It throws only
     * when the array is non-empty, the layout id is in the table and the first view has no tag.
     * Every other case, including a null or empty array and an unknown id, returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The short-circuit order matters: views[0] is read only after the null and length checks
        // pass, so an empty array cannot cause an ArrayIndexOutOfBoundsException.
        if (!(views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to its layout id. For example, "layout/food_layout_error_0"
     * gives 2131493157, which INTERNAL_LAYOUT_ID_LOOKUP turns into index 7, the case that accepts
     * that same tag.
     */
    @Override
    public int getLayoutId(String key) {
        // A null key and a key absent from LayoutIdLookup both give 0, the same "unknown" value
        // the internal table uses.
        if (key == null) {
            return 0;
        }
        Integer mappedID = LayoutIdLookup.layoutIds.get(key);
        if (mappedID == null) {
            return 0;
        }
        return mappedID.intValue();
    }

    /**
     * Returns the variable name for a binding variable id; for example, 19 gives "viewModel". Ids
     * without an entry give null, because SparseArray.get returns null for missing keys.
     */
    @Override
    public String convertBrIdToString(int brId) {
        return BrIdLookup.brIds.get(brId);
    }

    /**
     * Builds a fresh list with new instances of the five mappers on every call. The data binding
     * runtime takes these together with this mapper, so a layout or variable id not handled here
     * can be handled by one of them.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList(5);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obvaria.compat.DataBinderMapperImpl());
        result.add(new com.obvaria.gopay.pin.DataBinderMapperImpl());
        result.add(new com.obvaria.types.services.DataBinderMapperImpl());
        result.add(new com.obvaria.widgets.DataBinderMapperImpl());
        return result;
    }

    /**
     * Keys are the exact tag strings that getDataBinder compares against, and values are the
     * layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. Adding a layout means adding it to
     * both tables and adding a case to the switch, with the same tag text in each.
     */
    static final class LayoutIdLookup {
        static final HashMap<String, Integer> layoutIds = new HashMap(15);

        static {
            layoutIds.put("layout/food_activity_following_0", Integer.valueOf(2131493150));
            layoutIds.put("layout/food_activity_social_0", Integer.valueOf(2131493151));
            layoutIds.put("layout/food_activity_social_likes_0", Integer.valueOf(2131493152));
            layoutIds.put("layout/food_feed_list_item_0", Integer.valueOf(2131493154));
            layoutIds.put("layout/food_fragment_social_favourites_0", Integer.valueOf(2131493155));
            layoutIds.put("layout/food_fragment_social_feed_0", Integer.valueOf(2131493156));
            layoutIds.put("layout/food_layout_error_0", Integer.valueOf(2131493157));
            layoutIds.put("layout/food_layout_favourites_header_item_0", Integer.valueOf(2131493159));
            layoutIds.put("layout/food_layout_favourites_menu_item_0", Integer.valueOf(2131493160));
            layoutIds.put("layout/food_layout_favourites_merchant_image_0", Integer.valueOf(2131493161));
            layoutIds.put("layout/food_layout_social_favourites_empty_0", Integer.valueOf(2131493162));
            layoutIds.put("layout/food_layout_social_feed_0", Integer.valueOf(2131493163));
            layoutIds.put("layout/food_layout_social_feed_empty_0", Integer.valueOf(2131493164));
            layoutIds.put("layout/food_layout_social_friendlist_empty_0", Integer.valueOf(2131493165));
            layoutIds.put("layout/food_layout_social_likes_item_0", Integer.valueOf(2131493166));
        }
    }

    /**
     * Holds binding variable ids 0 to 71, one name each, with 0 being "_all". Because the ids are
     * dense, convertBrIdToString returns a name for every id in that range and null outside it.
     */
    static final class BrIdLookup {
        static final SparseArray<String> brIds = new SparseArray(73);

        static {
            brIds.put(0, "_all");
            brIds.put(1, "formattedPhoneNumber");
            brIds.put(2, "resendOtpTimerText");
            brIds.put(3, "optionButtonText");
            brIds.put(4, "optionButtonVisible");
            brIds.put(5, "presenter");
            brIds.put(6, "errorMessageVisible");
            brIds.put(7, "negativeButtonVisible");
            brIds.put(8, "negativeButtonText");
            brIds.put(9, "descriptionVisible");
            brIds.put(10, "errorMessage");
            brIds.put(11, "titleVisible");
            brIds.put(12, "otpErrorMessageVisible");
            brIds.put(13, "title");
            brIds.put(14, "subTitleText");
            brIds.put(15, "positiveButtonText");
            brIds.put(16, "phoneNumber");
            brIds.put(17, "resendOtpTextVisible");
            brIds.put(18, "otpErrorTextMessage");
            brIds.put(19, "viewModel");
            brIds.put(20, "skuImageUrl");
            brIds.put(21, "menuItemName");
            brIds.put(22, "foodInviteFriendVisibility");
            brIds.put(23, "heartAnimation");
            brIds.put(24, "skuPrice");
            brIds.put(25, "textStatusOpenedColor");
            brIds.put(26, "connectFbButtonVisibility");
            brIds.put(27, "addFavBtnBackground");
            brIds.put(28, "addFeedBtnBackground");
            brIds.put(29, "merchantName");
            brIds.put(30, "socialFeedViewModel");
            brIds.put(31, "foodFriendlistVisibility");
            brIds.put(32, "skuDescriptionVisibility");
            brIds.put(33, "socialUser");
            brIds.put(34, "price");
            brIds.put(35, "promotionBadge");
            brIds.put(36, "model");
            brIds.put(37, "radius");
            brIds.put(38, "margin");
            brIds.put(39, "loadingVisibility");
            brIds.put(40, "businessHour");
            brIds.put(41, "skuDescription");
            brIds.put(42, "errorVisibility");
            brIds.put(43, "heartAnimationVisibility");
            brIds.put(44, "heartIcon");
            brIds.put(45, "socialFavouritesViewModel");
            brIds.put(46, "friendUserName");
            brIds.put(47, "bodyEmptyStateText");
            brIds.put(48, "backgroundEnabled");
            brIds.put(49, "distanceAndAddress");
            brIds.put(50, "menuImageUrl");
            brIds.put(51, "layoutOpenedClosed");
            brIds.put(52, "textStatusOpened");
            brIds.put(53, "menuItemDescription");
            brIds.put(54, "skuName");
            brIds.put(55, "textCapitalize");
            brIds.put(56, "titleEmptyStateText");
            brIds.put(57, "errorTitle");
            brIds.put(58, "emptyStateVisibility");
            brIds.put(59, "errorViewModel");
            brIds.put(60, "merchantImageUrl");
            brIds.put(61, "socialImageUrl");
            brIds.put(62, "friendImageUrl");
            brIds.put(63, "friendLoveSecond");
            brIds.put(64, "socialFeedPresenter");
            brIds.put(65, "favouritesPresenter");
            brIds.put(66, "feedHeartIcon");
            brIds.put(67, "favoritesListVisibility");
            brIds.put(68, "friendLoveCount");
            brIds.put(69, "layoutVisibility");
            brIds.put(70, "feedListVisibility");
            brIds.put(71, "imgFeedEmptyState");
        }
    }
}
