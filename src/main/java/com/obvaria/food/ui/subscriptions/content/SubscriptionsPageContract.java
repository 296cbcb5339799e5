/*
 * Copies each PolygonOptions it observes into a MergedLiveData. It also declares the subscriptions
 * page view, with a separator-based joiner, and an abstract page presenter that loads content,
 * reports whether more can be loaded and handles payment-widget purchase events.
 */
package com.obvaria.food.ui.subscriptions.content;

import app.core.UserAction;

import rx.Observable;

import android.arch.lifecycle.Observer;

import com.obvaria.food.ui.arch.BaseView;
import com.obvaria.food.ui.subscriptions.SubscriptionsParams;
import com.google.android.gms.maps.model.PolygonOptions;

import java.io.IOException;
import java.util.Iterator;

import app.core.BasePresenter;
import app.core.PaymentWidgetPurchaseModel;
import app.core.MergedLiveData;
import app.core.SubscriptionState;

public final class SubscriptionsPageContract implements Observer {
  private MergedLiveData<PolygonOptions> optionsData;

  /**
   * Leaves optionsData null, so onChanged needs the one-argument constructor.
   */
  public SubscriptionsPageContract() {
  }

  public SubscriptionsPageContract(MergedLiveData<PolygonOptions> optionsData) {
    this.optionsData = optionsData;
  }

  @Override
  public final void onChanged(Object it) {
    optionsData.setValue((PolygonOptions) it);
  }

  public interface View extends BaseView<SubscriptionState> {

    SubscriptionsParams getParams();

    Observable<? extends UserAction> getPageData();

    void showEmptyState();

    void showPage(SubscriptionState state);

    final class IterableJoiner {
      private final String separator;

      public IterableJoiner(String separator) {
        this.separator = separator;
      }

      /**
       * Appends the elements with the separator only between them. An empty iterator leaves the
       * builder unchanged. For example, "a" and "b" with ", " append "a, b".
       */
      public final StringBuilder joinTo(StringBuilder builder, Iterator<?> iterator) {
        // Written through Appendable, whose append is declared to throw IOException.
        Appendable appendable = builder;
        try {
          if (iterator.hasNext()) {
            Object element = iterator.next();
            // A null element throws, and any elements appended before it stay in the builder.
            if (element == null) {
              throw new NullPointerException();
            }

            // A CharSequence is appended as is; any other element is appended through its
            // toString.
            appendable.append(element instanceof CharSequence ? (CharSequence) element : element.toString());

            while (iterator.hasNext()) {
              appendable.append(this.separator);
              element = iterator.next();
              if (element == null) {
                throw new NullPointerException();
              }

              appendable.append(element instanceof CharSequence ? (CharSequence) element : element.toString());
            }
          }

          return builder;
        } catch (IOException e) {
          // StringBuilder's append never throws IOException, so this branch is not reached in
          // practice; it wraps the checked exception that Appendable declares.
          throw new AssertionError(e);
        }
      }

    }

  }

  public abstract static class SubscriptionsPagePresenter extends BasePresenter<SubscriptionState, View> {
    /**
     * Reports whether another load call can fetch more content.
     */
    public abstract boolean canLoadMore();

    public abstract void handleEvent(PaymentWidgetPurchaseModel event);

    public abstract void load();

  }


}
