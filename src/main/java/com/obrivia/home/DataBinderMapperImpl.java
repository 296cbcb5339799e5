/*
 * Data binding mapper for this module that declares no bindable layouts of its own: both
 * tag-required ids and layout names are empty, so getDataBinder always returns null and
 * getLayoutId always returns 0. Its working parts are the id-to-name table in BrIdLookup and
 * collectDependencies, which returns nine mappers from other modules as this mapper's
 * dependencies. Each nested holder class builds its table in a static initializer the first time
 * that holder is used.
 */
package com.obrivia.home;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper  {
  /**
   * Maps a layout id to a positive value when that layout's root view must carry a tag; it is
   * created with capacity 0 and never filled, so get returns the default 0 for every id.
   */
  private static final SparseIntArray tagRequiredIds;
  static {
    tagRequiredIds = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // With the table empty, get(layoutId) yields 0, so the tag check is skipped and every layout
    // id reaches the null return.
    if (tagRequiredIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null here, before views[0] is read below, so neither case can
    // throw an index or null error.
    if(views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredIds.get(layoutId) > 0) {
      // Only views[0] is checked for a tag; the other views in the array are not inspected.
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without going to the map.
    if (tag == null) {
      return 0;
    }
    else {
      final Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
      // A name missing from the map gives a null Integer, which is turned into 0 here instead of
      // being unboxed into a NullPointerException; since the map is empty, every non-null tag ends
      // here with 0.
      return tmpVal == null ? 0 : tmpVal;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id not in the table, such as 104 or a negative id,
    // while id 0 gives "_all".
    return BrIdLookup.brIdNames.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 matches the nine mappers added below, so the list never has to
    // grow.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvaria.compat.DataBinderMapperImpl());
    result.add(new com.obvaria.food.DataBinderMapperImpl());
    result.add(new com.obvaria.gopay.DataBinderMapperImpl());
    result.add(new com.obvaria.gopay.pin.DataBinderMapperImpl());
    result.add(new com.obvaria.libpoints.DataBinderMapperImpl());
    result.add(new com.obvaria.rewards.DataBinderMapperImpl());
    result.add(new com.obvaria.types.services.DataBinderMapperImpl());
    result.add(new com.obvaria.widgets.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the name-to-layout map is created only when getLayoutId first reads it.
   */
  static final class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByName;
    static {
      layoutIdsByName = new HashMap<String, Integer>(0);
    }
  }

  static final class BrIdLookup {
    static final SparseArray<String> brIdNames;
    static {
      // Holds 104 names for ids 0 through 103, one per put below, within an initial capacity of
      // 105, so no resize happens while the table is filled.
      brIdNames = new SparseArray<String>(105);
      // Id 0 is the data binding library's _all entry, used when every bindable property is
      // reported as changed at once.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "positiveButtonText");
      brIdNames.put(2, "negativeButtonVisible");
      brIdNames.put(3, "negativeButtonText");
      brIdNames.put(4, "descriptionVisible");
      brIdNames.put(5, "viewModel");
      brIdNames.put(6, "titleVisible");
      brIdNames.put(7, "formattedPhoneNumber");
      brIdNames.put(8, "resendOtpTimerText");
      brIdNames.put(9, "optionButtonText");
      brIdNames.put(10, "optionButtonVisible");
      brIdNames.put(11, "presenter");
      brIdNames.put(12, "errorMessageVisible");
      brIdNames.put(13, "errorMessage");
      brIdNames.put(14, "otpErrorMessageVisible");
      brIdNames.put(15, "title");
      brIdNames.put(16, "subTitleText");
      brIdNames.put(17, "phoneNumber");
      brIdNames.put(18, "resendOtpTextVisible");
      brIdNames.put(19, "otpErrorTextMessage");
      brIdNames.put(20, "introMsg");
      brIdNames.put(21, "tokenViewModel");
      brIdNames.put(22, "errorMessageTitle");
      brIdNames.put(23, "paymentType");
      brIdNames.put(24, "scaleX");
      brIdNames.put(25, "scaleY");
      brIdNames.put(26, "circleText");
      brIdNames.put(27, "resetVisibile");
      brIdNames.put(28, "tokenVisibility");
      brIdNames.put(29, "tokenTextVisibility");
      brIdNames.put(30, "tokens");
      brIdNames.put(31, "progressVisibility");
      brIdNames.put(32, "pointsBalanceStr");
      brIdNames.put(33, "refreshButtonVisible");
      brIdNames.put(34, "introTitle");
      brIdNames.put(35, "drawableRes");
      brIdNames.put(36, "backGroundRes");
      brIdNames.put(37, "errorMessageDrawable");
      brIdNames.put(38, "instructionVisibility");
      brIdNames.put(39, "tokenNote");
      brIdNames.put(40, "errorMessageDescription");
      brIdNames.put(41, "introVisible");
      brIdNames.put(42, "noOfTokens");
      brIdNames.put(43, "playAllTokenVisibility");
      brIdNames.put(44, "inProgressNetworkCall");
      brIdNames.put(45, "gameText");
      brIdNames.put(46, "playAllTokenText");
      brIdNames.put(47, "sGAppType");
      brIdNames.put(48, "pageLoading");
      brIdNames.put(49, "dataAvailable");
      brIdNames.put(50, "isVisible");
      brIdNames.put(51, "descriptionText");
      brIdNames.put(52, "skuImageUrl");
      brIdNames.put(53, "menuItemName");
      brIdNames.put(54, "foodInviteFriendVisibility");
      brIdNames.put(55, "heartAnimation");
      brIdNames.put(56, "skuPrice");
      brIdNames.put(57, "textStatusOpenedColor");
      brIdNames.put(58, "connectFbButtonVisibility");
      brIdNames.put(59, "addFavBtnBackground");
      brIdNames.put(60, "addFeedBtnBackground");
      brIdNames.put(61, "merchantName");
      brIdNames.put(62, "socialFeedViewModel");
      brIdNames.put(63, "foodFriendlistVisibility");
      brIdNames.put(64, "skuDescriptionVisibility");
      brIdNames.put(65, "socialUser");
      brIdNames.put(66, "price");
      brIdNames.put(67, "promotionBadge");
      brIdNames.put(68, "model");
      brIdNames.put(69, "radius");
      brIdNames.put(70, "margin");
      brIdNames.put(71, "loadingVisibility");
      brIdNames.put(72, "businessHour");
      brIdNames.put(73, "skuDescription");
      brIdNames.put(74, "errorVisibility");
      brIdNames.put(75, "heartAnimationVisibility");
      brIdNames.put(76, "heartIcon");
      brIdNames.put(77, "socialFavouritesViewModel");
      brIdNames.put(78, "friendUserName");
      brIdNames.put(79, "bodyEmptyStateText");
      brIdNames.put(80, "backgroundEnabled");
      brIdNames.put(81, "distanceAndAddress");
      brIdNames.put(82, "menuImageUrl");
      brIdNames.put(83, "layoutOpenedClosed");
      brIdNames.put(84, "textStatusOpened");
      brIdNames.put(85, "menuItemDescription");
      brIdNames.put(86, "skuName");
      brIdNames.put(87, "textCapitalize");
      brIdNames.put(88, "titleEmptyStateText");
      brIdNames.put(89, "errorTitle");
      brIdNames.put(90, "emptyStateVisibility");
      brIdNames.put(91, "errorViewModel");
      brIdNames.put(92, "merchantImageUrl");
      brIdNames.put(93, "socialImageUrl");
      brIdNames.put(94, "friendImageUrl");
      brIdNames.put(95, "friendLoveSecond");
      brIdNames.put(96, "socialFeedPresenter");
      brIdNames.put(97, "favouritesPresenter");
      brIdNames.put(98, "feedHeartIcon");
      brIdNames.put(99, "favoritesListVisibility");
      brIdNames.put(100, "friendLoveCount");
      brIdNames.put(101, "layoutVisibility");
      brIdNames.put(102, "feedListVisibility");
      brIdNames.put(103, "imgFeedEmptyState");
    }
  }
}
