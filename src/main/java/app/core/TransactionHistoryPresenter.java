/*
 * Loads transaction history one page at a time from GoPayRepository and turns it into one flat
 * list for the view: an in-process section, then a success section, each led by a header entry.
 * Pages build up in two section buffers, which are merged into transactionList after every usable
 * response. nextPage carries the paging value from a response into the next fetchNextPage call.
 * Errors that ErrorHandlingCallback does not consume are posted to the event bus and shown through
 * the view.
 */
package app.core;

import com.obvaria.conversationsui.contacts.ConversationsContactsActivity.TransactionStatus;
import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.transactions.model.GoPayTransactionHistoryResponse;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

public final class TransactionHistoryPresenter {
    /**
     * Holds no members; the type codes are static methods on the presenter itself.
     */
    public static final Companion Companion = new Companion((byte) 0);
    private final EventBus eventBus;
    private final TransactionHistoryView view;
    /**
     * Updated by every usable response, empty pages included, and cleared only by an unhandled
     * first-page error. fetchNextPage sends it unchanged.
     */
    public String nextPage;
    private final GoPayRepository goPayService;
    private final ArrayList<TransactionStatus> transactionList = new ArrayList();
    /**
     * Set true when either fetch starts and false in both of its callbacks. The presenter itself
     * never reads it.
     */
    public boolean isLoading;
    /**
     * Every request subscription is added here, and a CompositeSubscription can unsubscribe all of
     * them with one call.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * These section buffers persist across pages. Each one gets its header entry from the first
     * page that has items for it.
     */
    private final ArrayList<TransactionStatus> successItems = new ArrayList();
    private final ArrayList<TransactionStatus> inProcessItems = new ArrayList();

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(byte b) {
            this();
        }
    }

    public TransactionHistoryPresenter(GoPayRepository goPayService, TransactionHistoryView transactionHistoryView, EventBus eventBus) {
        this.goPayService = goPayService;
        this.view = transactionHistoryView;
        this.eventBus = eventBus;
    }

    // Item codes: each section starts with a header, followed by its items.
    public static final int getTypeSuccessHeader() {
        return 1;
    }

    public static final int getTypeInProcessItem() {
        return 3;
    }

    public static final int getTypeInProcessHeader() {
        return 2;
    }

    public static final int getTypeSuccessItem() {
        return 4;
    }

    public final void fetchFirstPage() {
        this.isLoading = true;
        this.view.showLoading();
        // Asks for the first page with the literal arguments 1 and 20.
        this.subscriptions.add(this.goPayService.getTransactionHistory(1, 20, new ErrorHandlingCallback(this.view) {

            @Override
            public final boolean onError(GoPayError goPayError) {
                TransactionHistoryPresenter.this.isLoading = false;
                TransactionHistoryPresenter.this.view.hideLoading();
                // When super.onError returns true, the base callback has handled the error. Only
                // an unhandled error clears nextPage, is posted to the event bus tagged with this
                // class name, and shows the first-page error. Loading is hidden in both cases.
                if (!super.onError(goPayError)) {
                    TransactionHistoryPresenter.this.nextPage = null;
                    TransactionHistoryPresenter.this.eventBus.post(new ErrorResult(goPayError, TransactionHistoryPresenter.class.getName()));
                    TransactionHistoryPresenter.this.view.showFirstPageError(goPayError);
                }
                return false;
            }

            @Override
            public final void onSuccess(Object obj) {
                GoPayTransactionHistoryResponse goPayTransactionHistoryResponse = (GoPayTransactionHistoryResponse) obj;
                TransactionHistoryPresenter.this.isLoading = false;
                TransactionHistoryPresenter.this.view.hideLoading();
                // A response with null data or success false is dropped with no further signal
                // once loading is hidden.
                if (goPayTransactionHistoryResponse.data != null && goPayTransactionHistoryResponse.success) {
                    TransactionHistoryPresenter.this.handleResponse(goPayTransactionHistoryResponse);
                }
            }
        }));
    }

    public final void fetchNextPage() {
        this.isLoading = true;
        // Later pages show no loading indicator; a failure goes to the view's separate next-page
        // error instead.
        this.subscriptions.add(this.goPayService.loadMoreTransactionHistory(this.nextPage, new ErrorHandlingCallback(this.view) {
            @Override
            public final boolean onError(GoPayError goPayError) {
                TransactionHistoryPresenter.this.isLoading = false;
                // Unlike the first-page path, this keeps nextPage, so a retry requests the same
                // page.
                if (!super.onError(goPayError)) {
                    TransactionHistoryPresenter.this.eventBus.post(new ErrorResult(goPayError, TransactionHistoryPresenter.class.getName()));
                    TransactionHistoryPresenter.this.view.showNextPageError(goPayError);
                }
                return false;
            }

            @Override
            public final void onSuccess(Object obj) {
                GoPayTransactionHistoryResponse goPayTransactionHistoryResponse = (GoPayTransactionHistoryResponse) obj;
                TransactionHistoryPresenter.this.isLoading = false;
                if (goPayTransactionHistoryResponse.data != null && goPayTransactionHistoryResponse.success) {
                    TransactionHistoryPresenter.this.handleResponse(goPayTransactionHistoryResponse);
                }
            }
        }));
    }

    /**
     * Page results are appended to the section buffers, so earlier pages stay. A page with both
     * lists empty shows the empty state only when no earlier page had items.
     */
    public final void handleResponse(GoPayTransactionHistoryResponse goPayTransactionHistoryResponse) {
        // Read before the empty check, so an empty page still updates the paging value.
        this.nextPage = goPayTransactionHistoryResponse.nextPage;
        GoPayTransactionHistoryResponse.Data data = goPayTransactionHistoryResponse.data;
        if (data.inProcess.isEmpty()) {
            GoPayTransactionHistoryResponse.Data it = goPayTransactionHistoryResponse.data;
            // If earlier pages had items, an empty page falls through, adds nothing and sends the
            // unchanged list again.
            if (it.success.isEmpty() && this.transactionList.isEmpty()) {
                this.view.showEmptyState();
                return;
            }
        }
        GoPayTransactionHistoryResponse.Data it = goPayTransactionHistoryResponse.data;
        // Headers are placeholder entries with empty strings and a zero amount, and the adapter
        // binds no data to them.
        if (this.inProcessItems.isEmpty()) {
            if (!it.inProcess.isEmpty()) {
                this.inProcessItems.add(new TransactionStatus(getTypeInProcessHeader(), "", 0L, "", "", ""));
            }
        }
        if (this.successItems.isEmpty()) {
            if (!it.success.isEmpty()) {
                this.successItems.add(new TransactionStatus(getTypeSuccessHeader(), "", 0L, "", "", ""));
            }
        }
        for (GoPayTransactionHistoryResponse.Data.InProcess inProcess : it.inProcess) {
            this.inProcessItems.add(new TransactionStatus(getTypeInProcessItem(), inProcess.status, inProcess.amount, inProcess.type, inProcess.transactedAt.toString(), inProcess.description));
        }
        for (GoPayTransactionHistoryResponse.Data.Success success : it.success) {
            this.successItems.add(new TransactionStatus(getTypeSuccessItem(), success.status, success.amount, success.type, success.transactedAt.toString(), success.description));
        }
        // Example: a first page with 2 in-process and 3 success items gives codes [2,3,3,1,4,4,4],
        // seven entries. A second page with 1 success item rebuilds the list to eight entries,
        // with the new item last.
        this.transactionList.clear();
        this.transactionList.addAll(this.inProcessItems);
        this.transactionList.addAll(this.successItems);
        // The view receives the same list instance on every call.
        this.view.showItems(this.transactionList);
    }
}
