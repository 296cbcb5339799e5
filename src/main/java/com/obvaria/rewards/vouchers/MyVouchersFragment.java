/*
 * Shows the user's voucher list in a paged RecyclerView and routes a tapped voucher to one of
 * several outcomes: assigning it in a bottom sheet, opening a service screen, opening the voucher
 * details screen, or showing a dialog. VoucherListPresenter loads pages and calls back through the
 * VoucherListView2 methods here, and VoucherBottomSheet reports retry and failure through the
 * RewardsResultListener methods. Injection in onAttach must finish before onViewCreated builds the
 * view model, presenter and adapter, which most later callbacks use. A successful return from
 * either launched screen clears the adapter and reloads the list from the presenter.
 */
package com.obvaria.rewards.vouchers;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvaria.app.fragment.GojekFragmentBase;
import com.obvaria.asphalt.theming.Illustration;
import com.obvaria.food.deps.GfRepositoryModule;
import com.obvaria.food.network.api.CardApi;
import com.obvaria.food.network.api.FoodApi;
import com.obvaria.food.network.api.PoiApi;
import com.obvaria.rewards.batch.VoucherBatchResponse;
import com.obvaria.rewards.core.RewardsErrorBody;
import com.obvaria.rewards.core.RewardsErrorContract;
import com.obvaria.rewards.details.VoucherDetailsV2Activity;
import com.obrivia.app.R;

import java.util.ArrayList;
import java.util.List;

import app.core.ContactsStore;
import app.core.CurrencyFormatter3;
import app.core.UnavailableVoucherDialog;
import app.core.FragmentMyVouchersBinding;
import app.core.GojekPreference;
import app.core.Inject;
import app.core.LanguageResolver;
import app.core.LocalizedStringProvider;
import app.core.AnalyticsHolder;
import app.core.MyVoucherEvents;
import app.core.PointsBalanceRepository;
import app.core.ChatUtils;
import app.core.NetworkConnectivityKt;
import app.core.RewardsResultListener;
import app.core.DepsProvider;
import app.core.VoucherAdapter2;
import app.core.VoucherAnalytics;
import app.core.VoucherBottomSheet;
import app.core.VoucherListPresenter;
import app.core.VoucherListViewModel;
import app.core.VoucherListView2;
import app.core.VoucherRepository;

import org.threeten.bp.Instant;

public class MyVouchersFragment extends GojekFragmentBase implements VoucherListView2, RewardsResultListener {

    /**
     * Fallback header and text for showServerError, used when the server error carries no usable
     * title or message.
     */
    private static final String ERROR_HEADER = "Something went wrong";
    private static final String ERROR_DESC = "It's taking a little while to load. But it's OK! Tap retry and we'll fix it.";
    public static final String MY_VOUCHER = "My Voucher";
    /**
     * Set in onCreateView and read by every method that touches the list or the header error view,
     * so those methods need the view to exist.
     */
    private FragmentMyVouchersBinding binding;
    private VoucherAdapter2 adapter;
    /**
     * Starts empty and is handed to the adapter in onViewCreated; later pages go through
     * adapter.addVouchers rather than this field.
     */
    private List<VoucherBatchResponse> vouchers;
    private LinearLayoutManager linearLayoutManager;
    private VoucherListPresenter presenter;
    /**
     * Holds the most recent assignment bottom sheet so that onResult, onFailed, showErrorDialog
     * and dismissLoading can act on it; it stays null until showMessage first runs.
     */
    private VoucherBottomSheet progressDialog;
    private UnavailableVoucherDialog errorDialog;
    private VoucherListViewModel viewModel;
    /**
     * Screen-entry source sent with the voucher-count event, read from the fragment arguments in
     * onViewCreated.
     */
    private String source;
    @Inject
    public LanguageResolver userService;
    @Inject
    public AnalyticsHolder myVoucherTracker;

    @Inject
    public VoucherRepository rewardsClient;

    @Inject
    public GojekPreference gojekPreference;
    @Inject
    public LocalizedStringProvider firebaseRemoteConfigService;

    @Inject
    public PointsBalanceRepository rewardsApi;
    @Inject
    public ContactsStore goPaySdk;

    @Inject
    public VoucherAnalytics tracker;

    /**
     * The two listeners are built here, and their fields have no initializers, so nothing
     * overwrites them after this constructor runs.
     */
    public MyVouchersFragment() {
        this.vouchers = new ArrayList<>();
        this.source = "";
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging starts once the last adapter item is on screen: for example 5 visible
                // children from first position 15 out of 20 items gives 20 >= 20, so the next page
                // loads.
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // No page request is made without an auth token. A negative first position, which
                // happens when no item is laid out, is also skipped.
                boolean isTokenEmpty = TextUtils.isEmpty(presenter.getAuthToken());
                if (!isTokenEmpty && !presenter.isEmptyData() &&
                        (visibleItemCount + firstVisibleItem) >= totalItemCount &&
                        firstVisibleItem >= 0) {
                    // The empty-data flag is set before the request so that further scroll events
                    // in the same gesture fail the check and do not start duplicate page loads
                    // while the flag stays true.
                    presenter.setEmptyData(true);
                    presenter.loadNextPage();
                }
            }
        };
        cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the assignment sheet stops the presenter's assign subscription so
                // that a late result does not act on a sheet that is gone.
                if (null != progressDialog) {
                    presenter.unsubscribeVoucherAssignListener();
                }
            }
        };
    }

    /**
     * Stores the caller's source under "source". onViewCreated reads it back and uses "My Account"
     * when it is absent.
     */
    public static Fragment newInstance(final String source) {
        Fragment fragment = new MyVouchersFragment();
        Bundle args = new Bundle();
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated with attachToRoot false; the fragment manager attaches the
        // returned root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_vouchers,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((DepsProvider) getActivity().getApplicationContext()).rewardsScreen().injectMyVouchers(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is created and switched to the V3 API before the presenter gets it.
        // bindVoucherBatch later reads that flag to decide whether an unassigned voucher goes
        // through the assignment sheet.
        viewModel = new VoucherListViewModel(getActivity());
        viewModel.setUseV3Api(true);
        binding.setViewModel(viewModel);
        // Also falls back to "My Account" when the arguments bundle itself is missing.
        source = getArguments() != null ? getArguments().getString("source", "My Account") : "My Account";
        View tvPromoEnterHere = view.findViewById(R.id.tv_promo_enter_here);

        presenter = new VoucherListPresenter(rewardsClient, this, viewModel);

        // The adapter gets this fragment as a callback target and the shared vouchers list, and it
        // is created before being set on the RecyclerView.
        adapter = new VoucherAdapter2(getActivity(), vouchers, this, firebaseRemoteConfigService);
        linearLayoutManager = new LinearLayoutManager(getActivity());

        //set layout manager
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        tvPromoEnterHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
            }
        });
        // Records the current visit time as the ISO-8601 string produced by Instant.toString.
        rewardsApi.storeVisitTime(Instant.now().toString());
        // The first load is requested before the scroll listener is added, so paging can only
        // follow it.
        presenter.refresh();
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void addVouchers(List<VoucherBatchResponse> list) {
        adapter.addVouchers(list);
    }

    @Override
    public void openVoucherDetail(final String serviceType, final String voucherId, final String growthVoucherStatus) {
        // An empty service type and an unresolvable service intent both lead to the same
        // update-app dialog.
        if (TextUtils.isEmpty(serviceType)) {
            CurrencyFormatter3.INSTANCE.showUpdateDialog(getActivity(), "This app version is too old school", "Let's update so you can use your voucher!");
        } else {
            tracker.trackVoucherCtaSelected(new CardApi.CardRequestInfo(growthVoucherStatus, MY_VOUCHER, serviceType));
            Intent serviceIntent = new PoiApi.ServiceIntentResolver().resolveServiceIntent(getActivity(), serviceType);
            if (null != serviceIntent) {
                // The voucher id is put under two extra keys so the launched screen can read
                // either one. Request code 3331 is matched in onActivityResult.
                serviceIntent.putExtra("GO_POINTS_VOUCHER_ID", voucherId);
                serviceIntent.putExtra("voucher_id", voucherId);
                startActivityForResult(serviceIntent, 3331);
            } else {
                CurrencyFormatter3.INSTANCE.showUpdateDialog(getActivity(), "This app version is too old school", "Let's update so you can use your voucher!");
            }
        }
    }

    @Override
    public void updateVoucher(VoucherBatchResponse item, int position) {
        showVoucher(item, position);
    }

    @Override
    public void bindVoucherBatch(final VoucherBatchResponse voucher, final int position) {
        // Routing order: a reserved voucher shows the on-the-way dialog; a redeemable online
        // voucher that is UNASSIGNED under the V3 API opens the assignment sheet; any other
        // redeemable online voucher opens its service screen; a redeemable voucher of another
        // redemption type opens the details screen; a non-redeemable one shows its restriction
        // message, or the default strings when the title or message is null. The CTA event is
        // tracked after any branch.
        if ("RESERVED_FOR_ALLOCATION".equals(voucher.voucherStatus)) {
            resetList();
        } else if (voucher.canRedeem) {
            String redemptionType = voucher.redeemptionType;
            if (!TextUtils.isEmpty(redemptionType) && "online".equals(redemptionType)) {

                if (viewModel.getUseV3Api() && voucher.voucherStatus != null
                        && voucher.voucherStatus.equalsIgnoreCase("UNASSIGNED")) {
                    showMessage(voucher.voucherBatchId);
                } else {
                    openVoucherDetail(CurrencyFormatter3.INSTANCE.getServiceType(voucher.configs), voucher.voucherId, voucher.voucherStatus);
                }

            } else {
                // This path goes through showVoucher, which also sends the voucher-selected event,
                // so both tracking events fire for it.
                updateVoucher(voucher, position);
            }
        } else if ((null != voucher.redemptionRestrictionMessage)
                && (null != voucher.redemptionRestrictionMessage.title)
                && (null != voucher.redemptionRestrictionMessage.message)) {
            showDialog(voucher.redemptionRestrictionMessage.title, voucher.redemptionRestrictionMessage.message);
        } else {
            showDialog(getString2(R.string.voucher_dialog_title_default), getString2(R.string.voucher_dialog_message_default));
        }
        trackVoucherUse(voucher, position);
    }

    @Override
    public void showVoucher(VoucherBatchResponse item, int position) {
        // Without a network connection only the no-network dialog appears, with nothing launched
        // or tracked.
        if (!NetworkConnectivityKt.isNetworkConnected(getActivity())) {
            CurrencyFormatter3.INSTANCE.showNoNetworkDialog(getActivity(), null, null, null);
        } else {
            Intent intent = new Intent(getActivity(), VoucherDetailsV2Activity.class);
            intent.putExtra("voucher_type", 1020);
            String voucherId = CurrencyFormatter3.INSTANCE.getVoucherId(item);
            // An UNASSIGNED voucher also passes the whole response object as "growth_voucher" next
            // to its id, and the status check ignores case.
            if ("UNASSIGNED".equalsIgnoreCase(item.voucherStatus)) {
                intent.putExtra("growth_voucher", item);
                intent.putExtra("voucher_id", voucherId);
            } else {
                intent.putExtra("voucher_id", voucherId);
            }

            intent.putExtra("voucher_position", position);
            intent.putExtra("source", MY_VOUCHER);
            // Request code 121 is matched in onActivityResult, where a RESULT_OK reloads the list.
            startActivityForResult(intent, 121);
            trackVoucherUse(item, position, voucherId);
        }
    }

    @Override
    public boolean isListEmpty() {
        return viewModel.isGojekSingapore();
    }

    @Override
    public void clearList() {
        presenter.loadNextPage();
    }

    @Override
    public void showLoadError() {
        adapter.showErrorLoader();
    }

    @Override
    public void showPageLoading() {
        startActivity(RegexUtil.intentForClass(getActivity(), "com.obvaria.growth.voucher.VoucherActivity"));
    }

    /**
     * Builds the CTA "Use" event. A missing ContactsStore balance is sent as -1. distributedBy is
     * passed twice, in two positions of the event.
     */
    private void trackVoucherUse(VoucherBatchResponse item, int position) {
        String voucherId = CurrencyFormatter3.INSTANCE.getVoucherId(item);
        long pointsBalance = rewardsApi.getPointsBalance();
        Number goPayBalance = goPaySdk.getBalance();
        Long goPayBalanceValue = goPayBalance != null ? goPayBalance.longValue() : -1L;
        tracker.trackVoucherCtaSelected(new GfRepositoryModule.CtaEvent("Use", "MyVoucher", item.sponsorName,
                item.title, item.points, item.distributedBy, voucherId, item.voucherBatchId, position,
                pointsBalance, goPayBalanceValue, item.canRedeem,
                userService.getLanguageCode(), item.distributedBy));
    }

    /**
     * Builds the voucher-selected event with the current network type, both balances and the
     * go-pay price. A missing ContactsStore balance again becomes -1.
     */
    private void trackVoucherUse(final VoucherBatchResponse item, final int position, final String voucherId) {
        String networkClass = ChatUtils.getNetworkType(getActivity());
        long pointsBalance = rewardsApi.getPointsBalance();
        Number goPayBalance = goPaySdk.getBalance();
        long goPayBalanceValue = goPayBalance != null ? goPayBalance.longValue() : -1L;
        FoodApi.VoucherOrderInfo event = new FoodApi.VoucherOrderInfo(position, networkClass,
                pointsBalance,
                goPayBalanceValue,
                "MyVoucher", item.sponsorName,
                item.title, item.points, item.goPayPrice, voucherId,
                userService.getLanguageCode(),
                item.distributedBy);
        tracker.trackVoucherSelected(event);
    }

    /**
     * Does nothing before onViewCreated has created the view model. Otherwise it clears the stored
     * next-page URL and the adapter's items before asking the presenter for a fresh load.
     */
    public void resetVouchers() {
        if (viewModel != null) {
            viewModel.setNextPageUrl("");
            adapter.clear();
            presenter.refresh();
        }
    }

    @Override
    public void showLoading() {
        // Loading here only hides the header used for error states; no progress view is shown by
        // this fragment.
        startProgressLoader();
    }

    @Override
    public void showRefreshing() {
        // Paging is turned off during a refresh so scroll events cannot request a next page. The
        // load-more row is replaced by a refresh row at the end of the list.
        binding.recyclerView.removeOnScrollListener(scrollListener);
        if (null != adapter) {
            adapter.removeProgressLoadMore();
            adapter.addProgressRefreshAtEnd();
        }
    }

    @Override
    public void hideLoading() {
        if (null != adapter) {
            adapter.removeProgressLoadMore();
        }
        // Turns paging back on after showRefreshing turned it off.
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void showEndOfList() {
        adapter.showEndLoader();
    }

    private void startProgressLoader() {
        binding.headerBinding.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String voucherBatchId) {
        // A new bottom sheet replaces progressDialog on each call. It shows its loading state
        // before the presenter starts assigning the batch, and outside taps cancel it through
        // cancelListener.
        View contentView = getLayoutInflater().inflate(R.layout.progress_loader, null);
        progressDialog = new VoucherBottomSheet(getActivity(), voucherBatchId, this);
        progressDialog.setOnCancelListener(cancelListener);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setContentView(contentView);
        progressDialog.showLoading();
        progressDialog.show();
        presenter.assignVoucher(voucherBatchId);
    }

    @Override
    public void showErrorDialog(String errorCode, String errorMessage) {
        // Assignment errors are shown inside the open sheet; with no sheet they are dropped.
        if (null != progressDialog) {
            progressDialog.showError(errorCode, errorMessage);
        }
    }

    @Override
    public void dismissLoading() {
        // Dismissing also stops the assign subscription, the same cleanup as cancelling or a
        // failure.
        if (null != progressDialog) {
            progressDialog.dismiss();
            presenter.unsubscribeVoucherAssignListener();
        }
    }


    private DialogInterface.OnCancelListener cancelListener;

    @Override
    public void onResult(String voucherBatchId) {
        // A retry from the sheet reuses the existing sheet, putting it back into loading and
        // assigning the same batch again.
        if (null != progressDialog) {
            progressDialog.showLoading();
            presenter.assignVoucher(voucherBatchId);
        }
    }

    @Override
    public void onFailed() {
        if (null != progressDialog) {
            progressDialog.dismiss();
            presenter.unsubscribeVoucherAssignListener();
        }
    }

    @Override
    public void showDialog(String title, String message) {
        // Each call builds and shows a new dialog, replacing the reference in errorDialog.
        View contentView = getLayoutInflater().inflate(R.layout.unavailable_voucher_dialog_layout, null);
        errorDialog = new UnavailableVoucherDialog(getActivity());
        errorDialog.setCanceledOnTouchOutside(true);
        errorDialog.setContentView(contentView);
        errorDialog.setTitleAndMessage(title, message);
        errorDialog.show();
    }

    public String getString2(int resId) {
        // Resolves through the activity, so it needs the fragment to be attached.
        return getActivity().getString(resId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes once after a return from the screen opened by the no-network view's secondary
        // button, then clears the flag so later resumes do not reload.
        if (viewModel != null && viewModel.isRefreshOnResume()) {
            presenter.refresh();
            viewModel.setRefreshOnResume(false);
        }
    }

    @Override
    public void showNoNetworkError() {
        // Shows the header as a no-network view. Retry reloads through the presenter, and the
        // secondary button sets the refresh-on-resume flag before leaving the app for the update
        // screen.
        binding.headerBinding.illustration.setIllustration(Illustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION);
        binding.headerBinding.messageText.setText(getString(com.obvaria.app.initgps.R.string.common_dialog_no_network_title));
        binding.headerBinding.descriptionText.setText(getString(com.obvaria.app.initgps.R.string.common_dialog_no_network_description));
        binding.headerBinding.primaryButton.setText("Retry");
        binding.headerBinding.secondaryButton.setText(getString(com.obvaria.app.initgps.R.string.common_dialog_no_network_button_text));

        binding.headerBinding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });
        binding.headerBinding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setRefreshOnResume(true);
                CurrencyFormatter3.INSTANCE.openAppUpdate(getActivity());
            }
        });

        binding.headerBinding.primaryButton.setVisibility(View.VISIBLE);
        binding.headerBinding.secondaryButton.setVisibility(View.VISIBLE);
        binding.headerBinding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isRetryable() {
        // The presenter may retry only while the adapter holds no items.
        return adapter.isEmpty();
    }

    @Override
    public boolean canRedeem(final int distributedBy) {
        // The view-model flag reverses the rule: when it is true only distributedBy 50 can redeem,
        // and when it is false every value except 50 can. For example flag true with 50 gives true
        // and with 7 gives false, and flag false with 50 gives false.
        boolean canRed = true;
        if (viewModel.isGojekSingapore()) {
            if (distributedBy != 50) {
                canRed = false;
            }
        } else if (distributedBy == 50) {
            canRed = false;
        }
        return canRed;
    }

    @Override
    public void resetList() {
        CurrencyFormatter3.INSTANCE.showVoucherOnTheWayDialog(getActivity());
    }

    @Override
    public void showError(RewardsErrorContract contract) {
        // Only the first error body is read. A null or empty error list, a null first entry, or an
        // empty title or message all fall back to the fixed header and text.
        if (contract.errors != null && !contract.errors.isEmpty()) {
            RewardsErrorBody error = contract.errors.get(0);
            if (error != null
                    && !TextUtils.isEmpty(error.messageTitle)
                    && !TextUtils.isEmpty(error.message)) {
                showServerError(error.messageTitle, error.message);
            } else {
                showServerError(MyVouchersFragment.ERROR_HEADER,
                        MyVouchersFragment.ERROR_DESC);
            }
        } else {
            showServerError(MyVouchersFragment.ERROR_HEADER,
                    MyVouchersFragment.ERROR_DESC);
        }
    }

    @Override
    public void showVoucherCount(int count) {
        // Sends the screen-info event with the source, the voucher count and both balances, using
        // -1 when the ContactsStore balance is missing.
        long pointsBalance = rewardsApi.getPointsBalance();
        Number goPayBalance = goPaySdk.getBalance();
        long goPayBalanceValue = goPayBalance != null ? goPayBalance.longValue() : -1L;
        MyVoucherEvents.VoucherSelectedEvent event = new MyVoucherEvents.VoucherSelectedEvent(source, count,
                pointsBalance, goPayBalanceValue);
        myVoucherTracker.trackMyVoucherScreenInfo(event);
    }

    private void showServerError(String header, String description) {
        // Shows the header as a server-error view with Retry only; the secondary button from the
        // no-network view is hidden.
        binding.headerBinding.illustration.setIllustration(Illustration.COMMON_SPOT_HERO_SERVER_ERROR);
        binding.headerBinding.messageText.setText(header);
        binding.headerBinding.descriptionText.setText(description);
        binding.headerBinding.primaryButton.setText("Retry");

        binding.headerBinding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });

        binding.headerBinding.primaryButton.setVisibility(View.VISIBLE);
        binding.headerBinding.secondaryButton.setVisibility(View.GONE);
        binding.headerBinding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions when the fragment is destroyed.
        presenter.unsubscribe();
    }

    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the details screen (121) or the service screen (3331) reloads the
        // list; a cancelled result or any other request code leaves it as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 121:
                case 3331:
                    resetVouchers();
                    break;
                default:
                    break;
            }
        }
    }
}
