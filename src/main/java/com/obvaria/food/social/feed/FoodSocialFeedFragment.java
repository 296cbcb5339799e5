/*
 * Shows a social food feed and turns the user's taps, swipes, scrolls and Facebook login results
 * into calls on a FeedPresenter built here. onCreateView injects dependencies, builds the view
 * model and data-bound layout, and creates the presenter with this fragment as its view. It then
 * runs the setup methods through the presenter's feedView: Facebook callback, then adapter, then
 * recycler view, then swipe refresh. The adapter must exist before setupRecyclerView attaches it.
 * The fragment owns the feedItems list that the adapter renders; the presenter grows, clears and
 * counts it through appendFeedItems, resetFeed and getFeedItemCount. onDestroy releases the
 * presenter's subscriptions and its pending refresh task.
 */
package com.obvaria.food.social.feed;

import app.core.ChatUtils;
import app.core.ScheduledRefreshTask;
import rx.Observable;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.obvaria.app.fragment.GojekFragmentBase;
import com.obvaria.app.network.NetworkError;
import com.obvaria.app.profile.FBConnectRequest;
import com.obvaria.food.analytics.events.FbConnectActivatedEvent;
import com.obvaria.food.analytics.events.ErrorTrackingEvent;
import com.obvaria.food.analytics.events.FriendsLikedThisEvent;
import com.obvaria.food.analytics.properties.SourceOfDiscovery;
import com.obvaria.food.deeplink.DeepLinkParams;
import com.obvaria.food.network.response.FeedResponse;
import com.obvaria.food.viewmodels.Restaurant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.core.AnalyticsEvent;
import app.core.AnalyticsService;
import app.core.BaseFeedPresenter;
import app.core.CallbackManagerHolder;
import app.core.CartService;
import app.core.ChatRepository;
import app.core.ConnectCallback;
import app.core.AuthRepositorySubscriber;
import app.core.CustomerService;
import app.core.DialogFactory2;
import app.core.DialogHost;
import app.core.EndlessScrollListener;
import app.core.Logger;
import app.core.FacebookLoginManagerHolder;
import app.core.FeatureConfig;
import app.core.ChatBinding;
import app.core.FeedPresenter;
import app.core.FeedAdapter;
import app.core.FeedView;
import app.core.FeedViewModel;
import com.obvaria.food.deps.GoFoodDepsProvider;
import app.core.FoodLocationService;
import app.core.FoodRouter;
import app.core.Inject;
import rx.Subscription;
import app.core.LoginResultHolder;
import rx.android.schedulers.AndroidSchedulers;
import app.core.ChangeRestaurantDialog;
import rx.schedulers.Schedulers;
import android.support.v4.widget.SwipeRefreshLayout;
import app.core.SocialShareUseCase;
import app.core.TrayFactory;
import app.core.UserAction;
import app.core.LanguageResolver;

import rx.internal.operators.OnSubscribeCreate;

public class FoodSocialFeedFragment extends GojekFragmentBase implements FeedView
{

    /**
     * Log tag for Facebook login errors in onError.
     */
    public static final String TAG = FoodSocialFeedFragment.class.getSimpleName();

    @Inject
    public FeatureConfig featureConfig;
    @Inject
    public LanguageResolver userService;
    @Inject
    public FoodRouter foodRouter;
    @Inject
    public CustomerService customerService;
    @Inject
    public CartService cartService;
    /**
     * Built in onCreateView rather than injected. Every callback and lifecycle method below
     * dereferences it, so none of them can run before onCreateView.
     */
    public BaseFeedPresenter presenter;
    /**
     * Nothing here injects or assigns this. The host must set it before retryFeed, navigateBack,
     * openRestaurant or addToCart run, or those calls throw a NullPointerException.
     */
    public FeedNavigator navigator;
    @Inject
    public SocialShareUseCase socialWorkflow;
    @Inject
    public FoodLocationService foodLocationService;
    /**
     * Created in registerFacebookCallback. onActivityResult forwards to it, so it must exist
     * before any activity result arrives.
     */
    private CallbackManager callbackManager;
    private FeedViewModel viewModel;
    @Inject
    public AnalyticsService analyticsService;
    /**
     * The presenter receives sourceIndex, deepLinkParams and fromDeepLink in its constructor, so
     * they must be set before onCreateView. trackFbConnectActivated reads deepLinkParams and
     * fromDeepLink again at login time.
     */
    public int sourceIndex;
    public DeepLinkParams deepLinkParams;
    private FeedAdapter adapter;
    private ChatBinding binding;
    private EndlessScrollListener scrollListener;
    /**
     * The adapter holds this same list instance, and appendFeedItems and resetFeed change it in
     * place. Assigning a new list would leave the adapter drawing the old one.
     */
    private List<FeedResponse.FeedItem> feedItems;
    /**
     * Taken from the activity intent extra IS_FROM_MERCHANT, defaulting to false. Every
     * presenter.loadFeed call passes it on.
     */
    public boolean fromMerchant;
    public boolean fromDeepLink;

    public interface FeedNavigator
    {
        void onRestaurantClick(final String restaurantId);
        
        void onAddToCart(final String restaurantId, final String itemId);
        
        void onRefresh();
        
        void onFbConnectClick();
        
        void onBack();
    }

    public FoodSocialFeedFragment()
    {
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle)
    {
        ((GoFoodDepsProvider)getActivity().getApplication()).foodBaseComponent().injectFoodSocialFeedFragment(this);
        this.viewModel = new FeedViewModel(this.getResources(), this.userService, this.featureConfig);
        this.binding = (ChatBinding) DataBindingUtil.inflate(layoutInflater, 2131493156, viewGroup, false);
        this.fromMerchant = this.getActivity().getIntent().getBooleanExtra("IS_FROM_MERCHANT", false);
        // The constructor takes the values of fromDeepLink, deepLinkParams and sourceIndex as they
        // stand at this moment.
        this.presenter = new FeedPresenter(this, this.viewModel, this.userService, this.customerService, this.cartService, this.fromDeepLink, this.deepLinkParams, this.sourceIndex, this.analyticsService, this.socialWorkflow);
        this.binding.setHeaderModel(this.presenter);
        this.binding.setItemModel(this.viewModel);
        // registerFacebookCallback runs before any login can start. setupFeedAdapter must come
        // before setupRecyclerView, which attaches this.adapter.
        presenter.feedView.registerFacebookCallback();
        presenter.feedView.setupFeedAdapter();
        presenter.feedView.setupRecyclerView();
        presenter.feedView.setupSwipeRefresh();
        // onDestroy removes this task from presenter.handler.
        presenter.refreshTask = new ScheduledRefreshTask(presenter);
        // A Facebook-connected user (fbConnectStatus, as FoodSocialActivity reads it) gets the feed
        // loaded; otherwise the view type is set to 0 and what is shown is kept.
        if (presenter.connectionManager != null) {
            if (presenter.preferences.preferences.getBoolean("fbConnectStatus")) {
                presenter.feedView.reloadFeed();
            }
            else {
                presenter.viewModel.setType(0);
            }
        }
        return this.binding.getRoot();
    }

    @Override
    public void setupFeedAdapter() {
        final Context context = this.binding.getRoot().getContext();
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        // Half the screen width in pixels goes to the adapter. For example, a 1080-pixel-wide
        // display gives 540. When no WindowManager is available, the resources' display metrics
        // are used unchanged.
        final int n = displayMetrics.widthPixels / 2;
        this.feedItems = new ArrayList<FeedResponse.FeedItem>();
        this.adapter = new FeedAdapter(this.feedItems, new FeedAdapter.FeedItemListener() {
            @Override
            public void onItemExposed(final FeedResponse.FeedItem feedItem, final int n, final boolean b) {
                final BaseFeedPresenter presenter = FoodSocialFeedFragment.this.presenter;
                FoodSocialFeedFragment.this.feedItems.size();
                presenter.openRestaurant(feedItem, n, b, feedItem.merchant);
            }

            @Override
            public void onItemDetailsOpened(final FeedResponse.FeedItem feedItem) {
                final BaseFeedPresenter presenter = FoodSocialFeedFragment.this.presenter;
                final Restaurant merchant = feedItem.merchant;
                FoodSocialFeedFragment.this.feedItems.size();
                presenter.feedView.openRestaurant(merchant);
            }

            @Override
            public void onItemSaved(final FeedResponse.FeedItem feedItem) {
                final BaseFeedPresenter presenter = FoodSocialFeedFragment.this.presenter;
                if (feedItem.likedByUser) {
                    final String id = feedItem.sku.id;
                    final SocialShareUseCase workflow = presenter.socialShareUseCase;
                    // This check throws before any request is made if the item's sku id is null.
                    Intrinsics.checkParameterIsNotNull(id, "dishId");
                    final Observable observed = workflow.socialRepository.setLiked(id, false).observeOn(Schedulers.io());
                    Intrinsics.checkExpressionValueIsNotNull(observed, "socialRepository\n       \u2026bserveOn(Schedulers.io())");
                    // The request is subscribed on the io scheduler and its result is observed on
                    // the main thread. The subscription goes into presenter.subscriptions, so
                    // onDestroy cancels it.
                    final Subscription subscription = observed.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseFeedPresenter.FeedUnlikeHandler(presenter));
                    presenter.subscriptions.add(subscription);
                    return;
                }
                final SocialShareUseCase workflow = presenter.socialShareUseCase;
                final String id2 = feedItem.sku.id;
                Intrinsics.checkParameterIsNotNull(id2, "dishId");
                final Observable observed2 = workflow.socialRepository.setLiked(id2, true).observeOn(Schedulers.io());
                Intrinsics.checkExpressionValueIsNotNull(observed2, "socialRepository\n       \u2026bserveOn(Schedulers.io())");
                final Subscription subscription2 = observed2.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseFeedPresenter.FeedItemLikeHandler(presenter, feedItem));
                presenter.subscriptions.add(subscription2);
            }
            
            @Override
            public void onItemClicked(final FeedResponse.FeedItem feedItem) {
                final AnalyticsService analytics = FoodSocialFeedFragment.this.presenter.analytics;
                final String name = feedItem.sku.name;
                final String name2 = feedItem.merchant.name;
                final String s = String.format("%s %s", feedItem.primaryFriend.firstName, feedItem.primaryFriend.lastName);
                // The pre-increment writes to the item itself. A count of 3 becomes 4, and 4 is
                // both stored and sent, so each click raises it by one.
                final int n = ++feedItem.additionalLikesCount;
                final String value = SourceOfDiscovery.SOCIAL_FEED.getValue();
                Intrinsics.checkParameterIsNotNull(name, "itemName");
                Intrinsics.checkParameterIsNotNull(name2, "merchantName");
                Intrinsics.checkParameterIsNotNull(s, "primaryFriend");
                Intrinsics.checkParameterIsNotNull(value, "source");
                final ChatRepository socialAnalytics = analytics.socialAnalyticsService;
                Intrinsics.checkParameterIsNotNull(name, "itemName");
                Intrinsics.checkParameterIsNotNull(name2, "merchantName");
                Intrinsics.checkParameterIsNotNull(s, "primaryFriend");
                Intrinsics.checkParameterIsNotNull(value, "source");
                socialAnalytics.eventBus.post(new FriendsLikedThisEvent(name, name2, s, n, value));
                FoodRouter.Companion.openFoodLikes(FoodSocialFeedFragment.this.getActivity(), feedItem.sku.id);
            }

            @Override
            public void onItemRemoved(final FeedResponse.FeedItem feedItem) {
                final FeedViewModel itemModel = FoodSocialFeedFragment.this.viewModel;
                final FragmentActivity activity = FoodSocialFeedFragment.this.getActivity();
                final boolean active = feedItem.merchant.active;
                final boolean openNow = feedItem.merchant.isOpenNow();
                // The first string pair is used only when the merchant is both active and open;
                // every other case uses the second pair. For example, active but closed picks
                // 2131886707 for the message and 2131886706 for the title.
                final int n = (active && openNow) ? 2131886709 : 2131886707;
                final int n2 = (active && openNow) ? 2131886708 : 2131886706;
                final DialogHost.BaseDialog dialog = new DialogHost.BaseDialog(activity);
                dialog.getBuilder().setTitle(activity.getText(n2));
                dialog.getBuilder().setMessage(activity.getText(n));
                dialog.getBuilder().setPositiveText(activity.getText(2131886723));
                dialog.getBuilder().setPositiveListener(itemModel);
                dialog.create().show();
                final AnalyticsService analytics = FoodSocialFeedFragment.this.analyticsService;
                final String value = SourceOfDiscovery.SOCIAL_FEED.getValue();
                final String s;
                // Inactivity is checked first. A merchant that is inactive and also closed is
                // reported as "Merchant is Inactive". Only an active, open merchant is reported as
                // "SKU is Inactive".
                if (!active) {
                    s = "Merchant is Inactive";
                }
                else if (!openNow) {
                    s = "Merchant is Closed";
                }
                else {
                    s = "SKU is Inactive";
                }
                final String s3 = ChatUtils.getNetworkType(FoodSocialFeedFragment.this.getContext());
                Intrinsics.checkParameterIsNotNull(s, "errorMessage");
                Intrinsics.checkParameterIsNotNull(s3, "internetConnectionType");
                Intrinsics.checkParameterIsNotNull(value, "source");
                analytics.errorAnalyticsService.eventBus.post(new ErrorTrackingEvent(s, s3, value));
            }
        }, n, new DialogFactory2(), this.foodLocationService);
    }

    @Override
    public void setupSwipeRefresh() {
        // The refresh colors alternate between two color resources.
        this.binding.bodyBinding.setEnabled(true);
        this.binding.bodyBinding.setColorSchemeResources(2131099973, 2131099972, 2131099973, 2131099972);
        this.binding.bodyBinding.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner shows at once, before the presenter loads. The three loadFeed call
                // sites differ only in their flags: pull-to-refresh passes (true, false), endless
                // scroll passes (false, true) and reloadFeed passes (false, false).
                FoodSocialFeedFragment.this.binding.bodyBinding.setRefreshing(true);
                FoodSocialFeedFragment.this.presenter.loadFeed(true, false, FoodSocialFeedFragment.this.fromMerchant);
            }
        });
    }

    @Override
    public void setupRecyclerView() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getContext());
        this.binding.headerBinding.list.setLayoutManager(mLayoutManager);
        this.binding.headerBinding.list.setAdapter(this.adapter);
        // The listener shares the list's layout manager to read scroll positions. It is kept in a
        // field so that resetFeed can reset it.
        this.scrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                FoodSocialFeedFragment.this.presenter.loadFeed(false, true, FoodSocialFeedFragment.this.fromMerchant);
            }
        };
        this.binding.headerBinding.list.addOnScrollListener(this.scrollListener);
    }

    @Override
    public void registerFacebookCallback() {
        // A new manager replaces any earlier one. The callback is registered on the LoginManager
        // singleton.
        this.callbackManager = new CallbackManagerImpl();
        LoginManager.getInstance().registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                final AccessToken accessToken = loginResult.getAccessToken();
                FoodSocialFeedFragment.this.trackFbConnectActivated();
                final BaseFeedPresenter presenter = FoodSocialFeedFragment.this.presenter;
                final String fbId = accessToken.getUserId();
                final String token = accessToken.getToken();
                final FeedViewModel presenterModel = presenter.viewModel;
                presenterModel.visible = true;
                presenterModel.notifyPropertyChanged(71);
                final FBConnectRequest request = new FBConnectRequest(fbId, token);
                final CustomerService service = presenter.connectionManager;
                final ConnectCallback handler = new ConnectCallback(presenter);
                final Observable connectStream = service.dataSource.linkFacebook(request.fbAccessToken);
                final Subscription subscription = connectStream.subscribe(new AuthRepositorySubscriber(service, handler));
                presenter.subscriptions.add(subscription);
            }
            
            @Override
            public void onCancel() {
                LoginManager.getInstance().logOut();
                FoodSocialFeedFragment.this.viewModel.setType(0);
            }
            
            @Override
            public void onError(final FacebookException ex) {
                Logger.error(ex, FoodSocialFeedFragment.TAG);
                LoginManager.getInstance().logOut();
                final FeedViewModel errorModel = FoodSocialFeedFragment.this.viewModel;
                final String title = FoodSocialFeedFragment.this.getResources().getString(2131886756);
                final String message = ex.getMessage();
                errorModel.type = 6;
                errorModel.imageRes = 2131231430;
                errorModel.title = title;
                errorModel.message = message;
                errorModel.notifyChange();
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook login result reaches the FacebookCallback only through this forwarding.
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loadFeed() {
        final BaseFeedPresenter presenter = this.presenter;
        final FeedViewModel presenterModel = presenter.viewModel;
        presenterModel.visible = true;
        presenterModel.notifyPropertyChanged(71);
        final Observable feedStream = presenter.socialShareUseCase.socialRepository.getFeed("");
        final Subscription subscription = feedStream.subscribe(new BaseFeedPresenter.FeedLoadAction(presenter));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public void reloadFeed() {
        this.presenter.loadFeed(false, false, this.fromMerchant);
    }

    @Override
    public void logOutFacebook() {
        LoginManager.getInstance().logOut();
    }

    @Override
    public void retryFeed() {
        // A retry goes to the navigator's onRefresh, not to the presenter.
        this.navigator.onRefresh();
    }
    
    @Override
    public void navigateBack() {
        this.navigator.onBack();
    }
    
    @Override
    public void connectFacebook() {
        // The requested read permissions come from a string-array resource.
        final String[] stringArray = this.getResources().getStringArray(2130903042);
        final List<String> permissions = Arrays.asList(stringArray);
        // Read permissions are checked before the login starts from this fragment, so the result
        // comes back through its callback manager.
        FacebookLoginManagerHolder.validatePermissions(permissions);
        LoginManager.getInstance().logInWithReadPermissions(this, permissions);
    }

    @Override
    public void appendFeedItems(final List<FeedResponse.FeedItem> list) {
        // Adds to the list the adapter holds, then redraws every row. A null list makes addAll
        // throw.
        this.feedItems.addAll(list);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void openRestaurant(final Restaurant restaurant) {
        // Only the restaurant id reaches the navigator.
        this.navigator.onRestaurantClick(restaurant.id);
    }

    @Override
    public void addToCart(final Restaurant restaurant, final String s) {
        this.navigator.onAddToCart(restaurant.id, s);
    }

    @Override
    public void showChangeRestaurantDialog(final Restaurant restaurant, final FeedResponse.FeedItem feedItem, final int n, final boolean b, final String s) {
        // The Handler binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread. When the dialog sends a message, the captured
        // item and restaurant go to presenter.resetCartAndOpen. Returning true marks the message
        // as handled.
        ChangeRestaurantDialog.showDialog(this.getContext(), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(final Message message) {
                final BaseFeedPresenter presenter = FoodSocialFeedFragment.this.presenter;
                final FeedResponse.FeedItem item = feedItem;
                final Restaurant selectedRestaurant = restaurant;
                FoodSocialFeedFragment.this.feedItems.size();
                presenter.resetCartAndOpen(item, selectedRestaurant);
                return true;
            }
        }), this.getString(2131886758, new Object[] { s, restaurant.name }), "Change Resto?");
    }

    @Override
    public void showRefreshing() {
        this.binding.bodyBinding.setRefreshing(true);
    }
    
    @Override
    public void hideRefreshing() {
        this.binding.bodyBinding.setRefreshing(false);
    }
    
    @Override
    public void updateEmptyState() {
        final BaseFeedPresenter presenter = this.presenter;
        // Changes the view type only when the list is empty; a non-empty feed keeps its type. For
        // example, a last connect 3,600,000 ms ago is below 86,400,000 and gives type 1. A stored
        // value of 0, or one older than a day, gives type 2.
        if (this.feedItems.isEmpty()) {
            final long currentTimeMillis = System.currentTimeMillis();
            final long long1 = presenter.preferences.preferences.getLong("fbLastConnect");
            // Facebook was connected within the last day
            if (long1 > 0L && currentTimeMillis - long1 < 86400000L) {
                presenter.viewModel.setType(1);
            }
            else {
                presenter.viewModel.setType(2);
            }
        }
    }
    
    @Override
    public void resetFeed() {
        // Resetting the scroll listener lets load-more fire again from the top of the emptied
        // list.
        this.feedItems.clear();
        this.adapter.notifyDataSetChanged();
        final EndlessScrollListener listener = this.scrollListener;
        listener.reset();
    }
    
    @Override
    public void onFeedUpdated() {
        // Redraws the list and then asks the presenter to schedule its next refresh.
        this.adapter.notifyDataSetChanged();
        this.presenter.scheduleRefresh();
    }
    
    @Override
    public String getErrorTitle(final NetworkError networkError) {
        // Localizes the error on each call, so the title and the message each trigger their own
        // lookup.
        return networkError.getErrorWithLocalization(this.getContext()).title;
    }
    
    @Override
    public String getErrorMessage(final NetworkError networkError) {
        return networkError.getErrorWithLocalization(this.getContext()).message;
    }
    
    @Override
    public Observable<UserAction> getFeedObservable() {
        // Exposes the user actions of the favorite tray, built for the current activity, as an
        // Observable.
        return TrayFactory.Companion.favoriteTray(this.getActivity()).toObservable();
    }
    
    @Override
    public int getFeedItemCount() {
        return this.feedItems.size();
    }

    @Override
    public void onResume() {
        // Reschedules the refresh and redraws the rows before calling the superclass method. The
        // adapter check skips the redraw if setupFeedAdapter has not run.
        this.presenter.scheduleRefresh();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        super.onResume();
    }
    
    @Override
    public void onDestroy() {
        final BaseFeedPresenter presenter = this.presenter;
        // Clears the presenter's subscriptions and removes any pending refresh task from its
        // handler. feedSubscription is unsubscribed and set to null, so a second pass skips it.
        presenter.subscriptions.clear();
        presenter.handler.removeCallbacks(presenter.refreshTask);
        if (presenter.feedSubscription != null) {
            presenter.feedSubscription.unsubscribe();
            presenter.feedSubscription = null;
        }
        super.onDestroy();
    }
    
    private void trackFbConnectActivated() {
        // A UTC timestamp in the pattern yyyy-MM-dd'T'HH:mm:ss'Z'. Every event posted below shares
        // it.
        final String timeIso8601 = RegexUtil.formatDateInTimeZone("UTC", "yyyy-MM-dd'T'HH:mm:ss'Z'", new Date());
        // The deep-link form is chosen only when fromDeepLink is true and deepLinkParams is
        // non-null; that event also carries the params. Every other case reports SOCIAL_FEED
        // without params.
        if (this.fromDeepLink && this.deepLinkParams != null) {
            final String value = SourceOfDiscovery.DEEP_LINK.getValue();
            final DeepLinkParams params = this.deepLinkParams;
            Intrinsics.checkParameterIsNotNull(value, "promptSource");
            final ChatRepository socialAnalytics = this.analyticsService.socialAnalyticsService;
            Intrinsics.checkParameterIsNotNull(value, "promptSource");
            socialAnalytics.eventBus.post(new FbConnectActivatedEvent(timeIso8601, value, params));
        }
        else {
            final String value2 = SourceOfDiscovery.SOCIAL_FEED.getValue();
            Intrinsics.checkParameterIsNotNull(value2, "promptSource");
            final ChatRepository socialAnalytics2 = this.analyticsService.socialAnalyticsService;
            Intrinsics.checkParameterIsNotNull(value2, "promptSource");
            socialAnalytics2.eventBus.post(new FbConnectActivatedEvent(timeIso8601, value2));
        }
        // A ChatEvent with the same timestamp is posted after whichever FbConnectActivatedEvent
        // was sent.
        final ChatRepository socialAnalytics3 = this.analyticsService.socialAnalyticsService;
        socialAnalytics3.eventBus.post(new ChatRepository.ChatEvent(socialAnalytics3, timeIso8601));
    }

}
