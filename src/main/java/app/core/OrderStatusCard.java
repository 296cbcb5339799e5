/*
 * Bottom snap card showing an order's status. The constructor inflates the layout, wraps it in a
 * SnapCard, and wires three debounced buttons to caller-supplied callbacks. Touch and scroll
 * listeners on the inner scroll view switch the header between a divider and a shadow, and a
 * subscription field holds an Rx subscription that OrderStatusCardUnsubscriber releases. The
 * amount helpers show a formatted currency row only for positive values. hide collapses and resets
 * scroll before it dismisses.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvaria.asphalt.buttons.AsphaltButton;
import com.obvaria.asphalt.snapcard.SnapCard;
import com.obvaria.asphalt.utils.DebounceClickListener;
import com.obvaria.food.config.GfAppLocale;
import com.obrivia.app.R;

import java.util.Locale;

import rx.Subscription;

public final class OrderStatusCard {
   public final View view;
   public final SnapCard snapCard;
   public final Activity activity;
   public final GfAppLocale appLocale;
   private Function0<Unit> cancelOrderClickListener;
   /**
    * Unlike the other two callbacks, this one may be null: the constructor does not check it, and
    * its click handler skips a null.
    */
   public Function0<Unit> callDriverClickListener;
   private Function0<Unit> needHelpClickListener;
   /**
    * Set from outside; it stays null until assigned, and OrderStatusCardUnsubscriber checks for
    * that.
    */
   public Subscription subscription;

   /**
    * Static accessors through which the inner listeners read the card's state.
    */
   public static final View getView(OrderStatusCard card) {
      return card.view;
   }

   public static final Function0 getCancelOrderClickListener(OrderStatusCard card) {
      return card.cancelOrderClickListener;
   }

   public static final Function0 getCallDriverClickListener(OrderStatusCard card) {
      return card.callDriverClickListener;
   }

   public static final Function0 getNeedHelpClickListener(OrderStatusCard card) {
      return card.needHelpClickListener;
   }

   public static final Subscription getSubscription(OrderStatusCard card) {
      return card.subscription;
   }

   public OrderStatusCard(Activity activity, GfAppLocale appLocale, Function0<Unit> callDriverButtonClickListener, Function0<Unit> cancelOrderButtonClickListener, Function0<Unit> needHelpButtonClickListener) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(appLocale, "appLocale");
      Intrinsics.checkParameterIsNotNull(cancelOrderButtonClickListener, "cancelOrderButtonClickListener");
      Intrinsics.checkParameterIsNotNull(needHelpButtonClickListener, "needHelpButtonClickListener");
      this.activity = activity;
      this.appLocale = appLocale;
      this.callDriverClickListener = callDriverButtonClickListener;
      this.cancelOrderClickListener = cancelOrderButtonClickListener;
      this.needHelpClickListener = needHelpButtonClickListener;
      // Inflated with no parent, so the SnapCard that receives it owns where it is placed.
      View inflatedView = LayoutInflater.from((Context)this.activity).inflate(2131493303, null);
      Intrinsics.checkExpressionValueIsNotNull(inflatedView, "LayoutInflater.from(acti\u2026_order_status_card, null)");
      this.view = inflatedView;
      this.snapCard = new SnapCard(this.activity, this.view, Integer.valueOf(this.activity.getResources().getDimensionPixelSize(2131165486)), false, false);
      // Captured by the anonymous listeners below; they read the listener fields through it each
      // time, so a callback replaced later is the one that runs.
      final OrderStatusCard card = this;
      ((ImageView)this.view.findViewById(R.id.ivCallDriver)).setOnClickListener(new DebounceClickListener() {
         @Override
         public final void doClick(View v) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            Function0 listener = OrderStatusCard.getCallDriverClickListener(card);
            if(listener != null) {
               listener.invoke();
            }
         }
      });
      ((AsphaltButton)this.view.findViewById(R.id.btnCancelOrder)).setOnClickListener(new DebounceClickListener() {
         @Override
         public final void doClick(View v) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            // No null check here: the constructor guarantees the cancel and help callbacks are
            // non-null.
            OrderStatusCard.getCancelOrderClickListener(card).invoke();
         }
      });
      ((AsphaltButton)this.view.findViewById(R.id.btnNeedHelp)).setOnClickListener(new DebounceClickListener() {
         @Override
         public final void doClick(View v) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            OrderStatusCard.getNeedHelpClickListener(card).invoke();
         }
      });
      ((NestedScrollView)this.view.findViewById(R.id.nsvOrderStatus)).setOnTouchListener(new View.OnTouchListener() {
         @Override
         public final boolean onTouch(View touchedView, MotionEvent event) {
            Intrinsics.checkExpressionValueIsNotNull(event, "event");
            // Android action codes: UP (1) and CANCEL (3) end a gesture, while MOVE (2) and SCROLL
            // (8) are active movement.
            switch(event.getAction()) {
            case 1:
            case 3:
               View scrollView = OrderStatusCard.getView(card).findViewById(R.id.nsvOrderStatus);
               Intrinsics.checkExpressionValueIsNotNull(scrollView, "view.nsvOrderStatus");
               // After the finger lifts, the divider returns only if the content is back at the
               // top; otherwise the shadow stays.
               if(scrollView.getScrollY() == 0) {
                  OrderStatusCard.showHeaderDivider(card);
               }

               // Every branch returns false, so the NestedScrollView still handles the touch and
               // keeps scrolling.
               return false;
            case 2:
            case 8:
               OrderStatusCard.hideHeaderDivider(card);
               return false;
            default:
               return false;
            }
         }
      });
      ((NestedScrollView)this.view.findViewById(R.id.nsvOrderStatus)).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
         @Override
         public final void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Also restores the divider when a fling reaches the top after the finger is gone,
            // which the touch listener alone would miss.
            if(scrollY == 0) {
               OrderStatusCard.showHeaderDivider(card);
            }

         }
      });
   }

   public final void showAmount(RelativeLayout layout, TextView textView, Long amount) {
      // Hidden first, so a null, zero or negative amount leaves the row hidden; for example 0
      // stays GONE, and 15000 is formatted in the app locale and shown.
      layout.setVisibility(View.GONE);
      if(amount != null) {
         long value = amount.longValue();
         if(value > 0L) {
            Locale locale = this.appLocale.getLocale();
            Intrinsics.checkParameterIsNotNull(locale, "locale");
            textView.setText(RegexUtil.formatCurrency(value, false, locale));
            layout.setVisibility(View.VISIBLE);
         }
      }

   }

   public final void showAmountWithView(RelativeLayout layout, TextView textView, View extraView, Long amount) {
      // Same rule as showAmount, except the extra view is hidden and shown together with the row.
      layout.setVisibility(View.GONE);
      extraView.setVisibility(View.GONE);
      if(amount != null && amount.longValue() > 0L) {
         long value = amount.longValue();
         Locale locale = this.appLocale.getLocale();
         Intrinsics.checkParameterIsNotNull(locale, "locale");
         textView.setText(RegexUtil.formatCurrency(value, false, locale));
         layout.setVisibility(View.VISIBLE);
         extraView.setVisibility(View.VISIBLE);
      }

   }

   public static void show(OrderStatusCard card) {
      card.snapCard.show();
   }

   public static void hide(OrderStatusCard card) {
      // Collapsing before dismissing makes the card start collapsed and scrolled to the top the
      // next time it is shown.
      card.collapse();
      card.snapCard.dismiss();
   }

   public final void collapse() {
      this.snapCard.collapse();
      final OrderStatusCard card = this;
      ((NestedScrollView)this.view.findViewById(R.id.nsvOrderStatus)).postDelayed(new Runnable() {
         @Override
         public final void run() {
            ((NestedScrollView)OrderStatusCard.getView(card).findViewById(R.id.nsvOrderStatus)).scrollTo(0, 0);
         }
      }, 250L);
   }

   /**
    * hideHeaderDivider and showHeaderDivider always set the divider and the shadow to opposite
    * states, so exactly one of them is visible.
    */
   public static final void hideHeaderDivider(OrderStatusCard card) {
      View divider = card.view.findViewById(R.id.vOrderStatusHeaderDivider);
      Intrinsics.checkExpressionValueIsNotNull(divider, "view.vOrderStatusHeaderDivider");
      divider.setVisibility(View.GONE);
      View shadow = card.view.findViewById(R.id.vOrderStatusHeaderShadow);
      Intrinsics.checkExpressionValueIsNotNull(shadow, "view.vOrderStatusHeaderShadow");
      shadow.setVisibility(View.VISIBLE);
   }

   public static final void showHeaderDivider(OrderStatusCard card) {
      View divider = card.view.findViewById(R.id.vOrderStatusHeaderDivider);
      Intrinsics.checkExpressionValueIsNotNull(divider, "view.vOrderStatusHeaderDivider");
      divider.setVisibility(View.VISIBLE);
      View shadow = card.view.findViewById(R.id.vOrderStatusHeaderShadow);
      Intrinsics.checkExpressionValueIsNotNull(shadow, "view.vOrderStatusHeaderShadow");
      shadow.setVisibility(View.GONE);
   }
}
