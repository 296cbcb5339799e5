/*
 * Shows a list of favourite restaurants and their menu items and acts as the view for a dish
 * presenter that loads data and handles cart and like actions. After injection in onAttach,
 * onCreateView binds two state models and creates and starts the presenter. setupViews builds the
 * adapter, whose row callbacks forward to the presenter, wires paging and pull-to-refresh to
 * presenter.loadRestaurants, and requests the first load. The presenter answers through the
 * DishAddView methods to append or clear results, toggle progress and show messages, errors or
 * dialogs. The restaurants list is handed to the adapter and changed by those callbacks, each
 * change followed by notifyDataSetChanged.
 */
package com.obvaria.food.social.favourites;

import app.core.ChatUtils;
import com.obvaria.food.analytics.events.ErrorTrackingEvent;
import app.core.FoodLocationService;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvaria.app.fragment.GojekFragmentBase;
import com.obvaria.app.network.NetworkError;
import com.obvaria.food.R;
import com.obvaria.food.analytics.properties.SourceOfDiscovery;
import com.obvaria.food.deeplink.DeepLinkParams;
import com.obvaria.food.navigation.Page;
import com.obvaria.food.network.response.FavouritesResponse;
import com.obvaria.food.viewmodels.Restaurant;

import java.util.ArrayList;

import app.core.AddDishToCartPresenter;
import app.core.BaseDishPresenter;
import app.core.BodyModel;
import app.core.CartService;
import app.core.DishAddView;
import app.core.DialogFactory2;
import app.core.ChangeRestaurantDialog;
import app.core.ErrorState2;
import app.core.AnalyticsService;
import app.core.FoodRouter;
import app.core.SearchListBinding;
import app.core.LanguageResolver;
import com.obvaria.food.deps.GoFoodDepsProvider;
import app.core.RestaurantMenuAdapter;
import app.core.SocialShareUseCase;
import app.core.PaginationScrollListener;

import app.core.Inject;
import kotlin.jvm.functions.Function1;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;

public class FoodSocialFavouritesFragment extends GojekFragmentBase implements DishAddView {
  @Inject public LanguageResolver userService;

  @Inject public CartService cartService;

  @Inject public SocialShareUseCase socialWorkflow;

  @Inject public FoodLocationService foodLocationService;

  @Inject public AnalyticsService analyticsService;

  @Inject public FoodRouter router;

  private RestaurantMenuAdapter adapter;

  public interface Listener {
    void onMessage(String msg);

    void onMessageWithTitle(String title, String msg);
  }

  private BodyModel state;
  private ErrorState2 errorState;
  private SearchListBinding binding;

  /**
   * May stay null, in which case showMessage and showMessageWithTitle drop their text without any
   * other output.
   */
  public Listener listener;

  /**
   * Read only when onCreateView builds the presenter, so this and deepLinkParams must be set
   * before the view is created to have any effect.
   */
  public boolean fromDeepLink;
  public DeepLinkParams deepLinkParams;

  private PaginationScrollListener scrollListener;

  private ArrayList<Restaurant> restaurants = new ArrayList<>();
  public BaseDishPresenter presenter;
  private Handler handler2 = new Handler();

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    GoFoodDepsProvider paymentRepositoryFacade =
        (GoFoodDepsProvider) (context.getApplicationContext());
    paymentRepositoryFacade.foodBaseComponent().injectFoodSocialFavouritesFragment(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Both state models, the binding and the presenter are rebuilt on every view creation, so none
    // of them outlives a view.
    state = new BodyModel();
    errorState = new ErrorState2(getResources());

    binding = DataBindingUtil.inflate(inflater, R.layout.food_social_favourites, container, false);
    binding.setDialogState(state);
    binding.setSearchViewModel(errorState);

    presenter = new AddDishToCartPresenter(this, cartService, socialWorkflow,
        fromDeepLink, deepLinkParams, analyticsService);
    binding.setListViewModel(presenter);
    presenter.start();

    return binding.getRoot();
  }

  /**
   * Uses binding, presenter and restaurants, so it depends on onCreateView having run first.
   */
  @Override public final void setupViews() {
    adapter = new RestaurantMenuAdapter(restaurants, new RestaurantMenuAdapter.MenuActionListener() {
      @Override public void onRestaurantDetail(Restaurant restaurant) {
        presenter.onRestaurantClicked(restaurant.id);
      }

      @Override
      public void onMenuItemClick(Restaurant restaurant, Restaurant.MenuItem menuItem, int position,
          boolean isRestaurantAdapterItem) {
        presenter.onAddToCartClicked(restaurant, menuItem, position, isRestaurantAdapterItem);
      }

      @Override public void onMenuItemAction(Restaurant.MenuItem menuItem, boolean isLiked, String source) {
        presenter.onLikeToggled(menuItem, isLiked, source);
      }

      @Override public void onRestaurantInfo(Restaurant restaurant) {
        showConfirmationDialogForStore(restaurant);
      }
    }, new DialogFactory2(), foodLocationService);

    final int PLACEHOLDER_DELAY_MILLIS = 4000;
    // Nothing in this class cancels this runnable, so it switches the adapter to loading 4000 ms
    // after setup whether or not data has arrived.
    handler2.postDelayed(new Runnable() {
      @Override public void run() {
        adapter.setLoading(true);
        adapter.notifyDataSetChanged();
      }
    }, PLACEHOLDER_DELAY_MILLIS);

    StickyHeaderLayoutManager headerHandler = new StickyHeaderLayoutManager();
    binding.recyclerView.setLayoutManager(headerHandler);
    headerHandler.setHeaderPositionListener(new StickyHeaderLayoutManager.HeaderPositionListener() {
      @Override public void onHeaderPositionChanged(View header, StickyHeaderLayoutManager.HeaderPosition headerPosition) {
        // setElevation exists only from API 21, so older devices skip it; a sticky header gets
        // elevation 8 and any other position 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          header.setElevation(headerPosition == StickyHeaderLayoutManager.HeaderPosition.STICKY ? 8 : 0);
        }
      }
    });
    binding.recyclerView.setAdapter(adapter);
    // Paging, pull-to-refresh and the first load call loadRestaurants with the flag pairs (false,
    // true), (true, false) and (false, false) respectively.
    scrollListener = new PaginationScrollListener(headerHandler) {
      @Override
      public final void loadNextPage() {
        presenter.loadRestaurants(false, true);
      }
    };

    binding.recyclerView.addOnScrollListener(scrollListener);
    binding.toolbarBinding.setEnabled(true);
    binding.toolbarBinding.setColorSchemeResources(R.color.green, R.color.green_pressed, R.color.green, R.color.green_pressed);

    binding.toolbarBinding.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public final void onRefresh() {
        // The spinner is switched on here and stays on until the presenter calls hideRefreshing.
        binding.toolbarBinding.setRefreshing(true);
        presenter.loadRestaurants(true, false);
      }
    });
    presenter.loadRestaurants(false, false);
  }

  private void showConfirmationDialogForStore(Restaurant restaurant) {
    FragmentActivity activity = getActivity();
    boolean active = restaurant.active;
    boolean open = restaurant.isOpenNow();
    // Both values come from the same test: an active and open restaurant takes the first literal
    // of each pair, while active but closed, or inactive, takes the second.
    int messageRes = active && open ? 2131886709 : 2131886707;
    int titleRes = active && open ? 2131886708 : 2131886706;
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    // Fill the builder's params: title, message, then the button text with the state as its listener.
    builder.setTitle(titleRes);
    builder.setMessage(messageRes);
    builder.setPositiveButton(2131886723, state);
    builder.create().show();
    trackUnavailableFavourite(restaurant);
  }

  /**
   * Checks run in order, so inactive wins over closed: active false and open true gives "Merchant
   * is Inactive", and only active and open reaches "SKU is Inactive".
   */
  private void trackUnavailableFavourite(Restaurant restaurant) {
    boolean active = restaurant.active;
    boolean open = restaurant.isOpenNow();
    String connectionType = ChatUtils.getNetworkType(getContext());
    String reason;
    if (!active) {
      reason = "Merchant is Inactive";
    } else if (!open) {
      reason = "Merchant is Closed";
    } else {
      reason = "SKU is Inactive";
    }
    String source = SourceOfDiscovery.MY_FAVORITES.getValue();
    // The event carries the reason, the current network type and the favourites source value.
    analyticsService.errorAnalyticsService.eventBus.post(new ErrorTrackingEvent(reason, connectionType, source));
  }

  /**
   * Results are appended rather than replaced, so a refresh depends on clearRestaurants running
   * first to avoid duplicates.
   */
  @Override public final void onFavouritesLoaded(FavouritesResponse response) {
    // Afterwards the empty and hasRestaurants flags are always opposite; an empty response on an
    // empty list sets empty to true.
    restaurants.addAll(response.data);
    adapter.notifyDataSetChanged();
    state.setEmpty(restaurants.isEmpty());
    state.setHasRestaurants(!restaurants.isEmpty());
  }

  @Override public final void showProgress() {
    state.setLoading(true);
  }

  @Override public final void hideProgress() {
    state.setLoading(false);
  }

  @Override public final void updateEmptyState() {
    state.setEmpty(restaurants.isEmpty());
    state.setHasRestaurants(!restaurants.isEmpty());
  }

  @Override public final void showMessage(String msg) {
    if (listener != null) {
      listener.onMessage(msg);
    }
  }

  @Override public final void showMessageWithTitle(String title, String msg) {
    if (listener != null) {
      listener.onMessageWithTitle(title, msg);
    }
  }

  /**
   * Error title and message are shown only when some restaurants are already listed; with an empty
   * list they are dropped and only the empty flag is set.
   */
  private void showStatus(String title, String message) {
    if (restaurants.isEmpty()) {
      state.setEmpty(true);
    } else {
      state.setEmpty(false);
      state.setHasRestaurants(!restaurants.isEmpty());
      errorState.setHasError(true);
      errorState.setTitle(title);
      errorState.setMessage(message);
    }
  }

  @Override public final void showNetworkError(NetworkError error) {
    // getErrorWithLocalization is called twice, once for the title and once for the message.
    showStatus(error.getErrorWithLocalization(getContext()).title,
        error.getErrorWithLocalization(getContext()).message);
  }

  @Override public final void showChangeRestaurantDialog(final Restaurant selectedRestaurant,
      final Restaurant.MenuItem selectedItem, final int selectedPosition, final boolean isLike,
      String previousRestaurant) {
    // When a message reaches this Handler the captured item, like flag and restaurant go to
    // presenter.addItemToCart, and returning true marks the message as handled.
    ChangeRestaurantDialog.showDialog(getContext(), new Handler(new Handler.Callback() {
      @Override public boolean handleMessage(Message msg) {
        presenter.addItemToCart(selectedItem, isLike, selectedRestaurant);
        return true;
      }
    }), getString(R.string.change_rest_desc, previousRestaurant, selectedRestaurant.name), "Change Resto?");
  }

  @Override public final void showMessageRes(int title, int msg) {
    showStatus(getString(title), getString(msg));
  }

  @Override public final void hideRefreshing() {
    binding.toolbarBinding.setRefreshing(false);
  }

  /**
   * Relies on setupViews having built adapter and scrollListener; it empties the list so the next
   * onFavouritesLoaded does not duplicate rows.
   */
  @Override public final void clearRestaurants() {
    restaurants.clear();
    adapter.notifyDataSetChanged();
    scrollListener.reset();
  }

  @Override public final int getRestaurantCount() {
    return restaurants.size();
  }

  /**
   * Sums the menu items across all restaurants, for example 3 and 0 items give 3; an empty list
   * gives 0.
   */
  @Override public final int getMenuItemCount() {
    int size = 0;
    for (int i = 0; i < restaurants.size(); i++) {
      size += restaurants.get(i).menuItems.size();
    }
    return size;
  }

  @Override public void onDestroy() {
    // The presenter is stopped before the base class tears the fragment down.
    presenter.stop();
    super.onDestroy();
  }

  @Override public void onResume() {
    presenter.resume();
    // The adapter is built only in setupViews, so this check covers a resume before that has run.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
    super.onResume();
  }

  @Override public final void openMostLovedRestaurants() {
    // The callback casts its argument to Bundle and adds the MOST_LOVED category code before the
    // restaurants page is launched.
    router.launch(getContext(), Page.RESTAURANTS, new Function1() {
      @Override public Object invoke(Object bundle) {
        ((Bundle) bundle).putString("category_code", "MOST_LOVED");
        return null;
      }
    });
  }

  @Override public final void reloadRestaurants() {
    // Redraws the current rows, then calls presenter.resume, the same call that onResume makes.
    adapter.notifyDataSetChanged();
    presenter.resume();
  }
}
