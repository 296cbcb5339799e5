/*
 * A recycler adapter that inflates one row per promotion and marks the row at the selected index
 * as applied. Each row fills in the title, description, minimum purchase, usage limit, expiry and
 * short description, and hides any view whose value is null or blank. Tapping a row or its apply
 * button sends the row's layout position to the selection callback. Tapping the view-details link
 * sends the promotion's terms URL to a second callback. The selected index is final, so
 * highlighting a different row needs a new adapter.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvaria.asphalt.buttons.AsphaltButton;
import com.obvaria.gopay.common.promos.Promotion;

import java.util.Arrays;
import java.util.List;

public final class PromotionAdapter extends BaseRecyclerAdapter {
  /**
   * The layout position whose apply button reads APPLIED. Every other position, including any when
   * this is negative or out of range, shows APPLY.
   */
  final int selectedIndex;

  /**
   * Receives the tapped row's layout position. It is called from both the whole-row click and the
   * apply-button click.
   */
  final Function1<Integer, Unit> onSelectPromotion;

  /**
   * Receives a promotion's terms URL when that row's view-details link is tapped.
   */
  final Function1<String, Unit> onViewDetailsClicked;
  private final Context context;
  private boolean enabled;

  public PromotionAdapter(Context context, int selectedIndex,
      Function1<? super Integer, Unit> onSelectPromotion,
      Function1<? super String, Unit> onViewDetailsClicked) {
    super();
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(onSelectPromotion, "onSelectPromotion");
    Intrinsics.checkParameterIsNotNull(onViewDetailsClicked, "onViewDetailsClicked");
    this.context = context;
    this.selectedIndex = selectedIndex;
    this.onSelectPromotion = (Function1<Integer, Unit>) onSelectPromotion;
    this.onViewDetailsClicked = (Function1<String, Unit>) onViewDetailsClicked;
    this.enabled = true;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // Items are read from the base adapter's list. If that list is null, the row is bound with no
    // promotion. That hides the title, description, usage, short description and details link.
    PromotionViewHolder promotionViewHolder = (PromotionViewHolder) viewHolder;
    if (promotionViewHolder != null) {
      List list = this.items;
      promotionViewHolder.bindPromotion(list != null ? (Promotion) list.get(position) : null);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Context context = this.context;
    Intrinsics.checkParameterIsNotNull(context, "context");
    // The row is inflated with attachToRoot false, because the recycler view adds the returned row
    // itself; the parent is only used for layout parameters.
    View inflate = LayoutInflater.from(context)
        .inflate(com.obvaria.app.kilatrewrite.R.layout.layout_offer_item_v2, viewGroup, false);
    Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont\u2026tRes, this, attachToRoot)");
    return new PromotionViewHolder(inflate);
  }

  public final class PromotionViewHolder extends BaseViewHolder {
    public PromotionViewHolder(View view) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "view");
      // The listener reads the layout position when the click happens, not when the holder is
      // created. This keeps the reported index right after rows are recycled or moved.
      PromotionViewHolder promotionViewHolder = this;
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          PromotionAdapter.this.onSelectPromotion.invoke(Integer.valueOf(
              promotionViewHolder.getLayoutPosition()));
        }
      });
    }

    @Override
    public final void bind(Object obj) {
      bindPromotion((Promotion) obj);
    }

    public final void bindPromotion(Promotion promotion) {
      View view = this.itemView;
      TextView textView = (TextView) view.findViewById(com.obrivia.app.R.id.promoTitle);
      Intrinsics.checkExpressionValueIsNotNull(textView, "promoTitle");
      setTextOrHide(textView, promotion != null ? promotion.title : null);
      textView = (TextView) view.findViewById(com.obrivia.app.R.id.promoDescription);
      Intrinsics.checkExpressionValueIsNotNull(textView, "promoDescription");
      setTextOrHide(textView, promotion != null ? promotion.description : null);
      textView = (TextView) view.findViewById(com.obrivia.app.R.id.minPurchase);
      Intrinsics.checkExpressionValueIsNotNull(textView, "minPurchase");
      String str;
      // A missing promotion or amount becomes an empty string before currency formatting. Whether
      // that row then hides depends on what the formatter returns for an empty string.
      if (promotion == null || (str = promotion.minimumApplicableAmount) == null) {
        str = "";
      }
      setFormattedTextOrHide(textView, com.obvaria.app.kilatrewrite.R.string.go_pay_promo_min_purchase,
          AppUtils.formatCurrency(str));
      textView = (TextView) view.findViewById(com.obrivia.app.R.id.usage);
      Intrinsics.checkExpressionValueIsNotNull(textView, "usage");
      setFormattedTextOrHide(textView, com.obvaria.app.kilatrewrite.R.string.go_pay_promo_usage,
          promotion != null ? promotion.limit_per_user : null);
      textView = (TextView) view.findViewById(com.obrivia.app.R.id.expiresAt);
      Intrinsics.checkExpressionValueIsNotNull(textView, "expiresAt");
      setFormattedTextOrHide(textView, com.obvaria.app.kilatrewrite.R.string.go_pay_promo_expires,
          RegexUtil.formatValidTill(promotion != null ? promotion.validTill : null));
      textView = (TextView) view.findViewById(com.obrivia.app.R.id.shortDescription);
      Intrinsics.checkExpressionValueIsNotNull(textView, "shortDescription");
      setTextOrHide(textView, promotion != null ? promotion.shortDescription : null);
      // The button, divider and details link are bound after the text views. The button and
      // divider depend only on the row's position, not on the promotion.
      bindApplyButton();
      bindDivider();
      bindViewDetailsButton(promotion);
    }

    private final void bindViewDetailsButton(Promotion promotion) {
      View view = this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
      TextView textView = (TextView) view.findViewById(com.obrivia.app.R.id.viewDetails);
      // The link is shown only for a non-null, non-blank terms URL. In every other case control
      // falls through to hide it, so a recycled row that showed a link hides it again.
      if (promotion != null) {
        String str = promotion.tncUrl;
        if (str != null && !StringUtils.isBlank(str)) {
          view = textView;
          Intrinsics.checkParameterIsNotNull(view, "$this$visible");
          view.setVisibility(View.VISIBLE);
          PromotionViewHolder promotionViewHolder = this;
          // The URL is read when the link is tapped, from the promotion this row was last bound
          // with through this call.
          textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
              Function1 or = PromotionAdapter.this.onViewDetailsClicked;
              String tncUrl = promotion.tncUrl;
              Intrinsics.checkExpressionValueIsNotNull(tncUrl, "item.tncUrl");
              or.invoke(tncUrl);
            }
          });
          return;
        }
      }
      View view2 = textView;
      Intrinsics.checkParameterIsNotNull(view2, "$this$hide");
      view2.setVisibility(View.GONE);
    }

    private static void setTextOrHide(TextView textView, String str) {
      CharSequence charSequence = str;
      // The ternary gives 0 only for a non-null, non-blank value, and then the text is set and
      // shown. Null, empty or blank input hides the view and leaves its old text in place.
      if ((charSequence != null && !StringUtils.isBlank(charSequence) ? 0 : 1) == 0) {
        textView.setText(str);
        View view = textView;
        Intrinsics.checkParameterIsNotNull(view, "$this$visible");
        view.setVisibility(View.VISIBLE);
        return;
      }
      View view2 = textView;
      Intrinsics.checkParameterIsNotNull(view2, "$this$hide");
      view2.setVisibility(View.GONE);
    }

    private static void setFormattedTextOrHide(TextView textView, int i, String str) {
      CharSequence charSequence = str;
      if ((charSequence != null && !StringUtils.isBlank(charSequence) ? 0 : 1) == 0) {
        kotlin.jvm.internal.StringCompanionObject stringFormats = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
        // getString puts the value into the resource template. The filled text then goes through
        // String.format a second time with no arguments, so any % sign in the data is read as a
        // format specifier.
        String string = textView.getContext()
            .getString(i, str);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(resourceId, data)");
        Object[] objArr = new Object[0];
        str = String.format(string, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(str, "java.lang.String.format(format, *args)");
        textView.setText(str);
        View view = textView;
        Intrinsics.checkParameterIsNotNull(view, "$this$visible");
        view.setVisibility(View.VISIBLE);
        return;
      }
      View view2 = textView;
      Intrinsics.checkParameterIsNotNull(view2, "$this$hide");
      view2.setVisibility(View.GONE);
    }

    private final void bindApplyButton() {
      CharSequence charSequence;
      View view = this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
      AsphaltButton asphaltButton = (AsphaltButton) view.findViewById(com.obrivia.app.R.id.applyButton);
      View view2 = asphaltButton;
      Intrinsics.checkParameterIsNotNull(view2, "$this$visible");
      view2.setVisibility(View.VISIBLE);
      // The selected row is matched by its current position, not by which promotion it holds. With
      // selectedIndex 2, only the third visible row reads APPLIED.
      if (getLayoutPosition() == PromotionAdapter.this.selectedIndex) {
        asphaltButton.setBackgroundResource(com.obvaria.app.kilatrewrite.R.drawable.go_pay_bg_yellow_rounded_rectangle);
        asphaltButton.getContext();
        charSequence = "APPLIED";
      } else {
        asphaltButton.setBackgroundResource(com.obvaria.asphalt.R.drawable.asphalt_filled_button_background_enabled);
        asphaltButton.getContext();
        charSequence = "APPLY";
      }
      asphaltButton.setText(charSequence);
      PromotionViewHolder promotionViewHolder = this;
      // This does the same as the row click, so tapping the button or anywhere else on the row
      // reports the same position.
      asphaltButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          PromotionAdapter.this.onSelectPromotion.invoke(Integer.valueOf(
              promotionViewHolder.getLayoutPosition()));
        }
      });
    }

    private final void bindDivider() {
      View view = this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
      View findViewById = view.findViewById(com.obrivia.app.R.id.divider);
      // The divider shows under every row except the last. With five items, positions 0 to 3 show
      // it and position 4 hides it.
      if (getLayoutPosition() != PromotionAdapter.this.getItemCount() - 1) {
        Intrinsics.checkParameterIsNotNull(findViewById, "$this$visible");
        findViewById.setVisibility(View.VISIBLE);
        return;
      }
      Intrinsics.checkParameterIsNotNull(findViewById, "$this$hide");
      findViewById.setVisibility(View.GONE);
    }
  }
}
