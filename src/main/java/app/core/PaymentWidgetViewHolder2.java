/*
 * Abstract base for payment rows in a RecyclerView: subclasses implement bind and call the final
 * helpers to fill the row. The helpers look views up from itemView on every call and set the
 * title, subtitle and an action button. The logo is moved by cloning the card-details constraints,
 * changing the logo's vertical anchors and applying them back.
 */
package app.core;

import android.support.constraint.ConstraintSet;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obvaria.asphalt.buttons.AsphaltButton;
import com.obrivia.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentWidgetViewHolder2 extends RecyclerView.ViewHolder {
    public PaymentWidgetViewHolder2(View itemView) {
        super(itemView);
    }

    boolean selected;

    public abstract void bind(GoPayPaymentModel item, boolean selected);

    /**
     * The label is resolved against the item view's resources, so the text comes from that view's
     * context.
     */
    public final void setTitle(LabelResolver title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        TextView txt_payment_widget_title = this.itemView.findViewById(R.id.txt_payment_widget_title);
        Intrinsics.checkExpressionValueIsNotNull(txt_payment_widget_title, "itemView.txt_payment_widget_title");
        txt_payment_widget_title.setText(title.resolveLabel(this.itemView.getResources()));
    }

    /**
     * Shows the button and makes it pass item to listener; a second call replaces the earlier
     * click handler, so the last item set wins.
     */
    public final void setButton(int titleId, final Function1<? super GoPayPaymentModel, Unit> listener,
                                final GoPayPaymentModel item) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Intrinsics.checkParameterIsNotNull(item, "item");
        AsphaltButton asphaltButton = this.itemView.findViewById(R.id.paymentWidgetButton);
        ViewUtils.show(asphaltButton);
        asphaltButton.setText(titleId);
        asphaltButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.invoke(item);
            }
        });
    }

    /**
     * Does nothing here, so subclasses that ignore layout changes need not override it.
     */
    public void onLayoutChanged(int orientation, int type) {

    }

    /**
     * Shows the subtitle row and sets its text.
     *
     * @param subtitle The text to set as subtitle
     */
    public final void setSubtitle(String subtitle) {
        // A null subtitle fails here before any view is touched.
        Intrinsics.checkParameterIsNotNull(subtitle, "subtitle");
        BaseCardView2 card_details_second_row = this.itemView.findViewById(R.id.card_details_second_row);
        Intrinsics.checkExpressionValueIsNotNull(card_details_second_row, "itemView.card_details_second_row");
        ViewUtils.show(card_details_second_row);
        TextView txt_payment_widget_subtitle = this.itemView.findViewById(R.id.txt_payment_widget_subtitle);
        ViewUtils.show(txt_payment_widget_subtitle);
        txt_payment_widget_subtitle.setText(subtitle);
    }

    public final void alignLogoToCenter() {
        Logger.log("PW item logo aligned to vertical center");
        // Cloning the live layout keeps every other constraint, so only the logo's vertical links
        // change.
        ConstraintSet constraintBuilder = new ConstraintSet();
        BaseCardView2 layout_card_details = this.itemView.findViewById(R.id.layout_card_details);
        constraintBuilder.clone(layout_card_details);
        // Sides: 3 is top, 4 is bottom.
        constraintBuilder.connect(R.id.img_payment_widget_logo, 3, R.id.layout_card_details, 3);
        // Tying the logo's top and bottom to the card's top and bottom, with the 0.5 bias below,
        // centres it vertically.
        constraintBuilder.connect(R.id.img_payment_widget_logo, 4, R.id.layout_card_details, 4);
        constraintBuilder.setVerticalBias(R.id.img_payment_widget_logo, 0.5f);
        constraintBuilder.applyTo(this.itemView.findViewById(R.id.layout_card_details));
    }

    public final void alignLogoToTitle() {
        Logger.log("PW item logo aligned to top of title");
        ConstraintSet constraintBuilder = new ConstraintSet();
        BaseCardView2 layout_card_details = this.itemView.findViewById(R.id.layout_card_details);
        constraintBuilder.clone(layout_card_details);
        // Sides: 3 is top, 4 is bottom.
        constraintBuilder.connect(R.id.img_payment_widget_logo, 3, R.id.txt_payment_widget_title,
                3);

        // Clearing the bottom link leaves only the top one, so the logo lines up with the title's
        // top edge instead of being centred; alignLogoToCenter restores the bottom link.
        constraintBuilder.clear(R.id.img_payment_widget_logo, 4);
        constraintBuilder.applyTo(this.itemView.findViewById(R.id.layout_card_details));
    }
}
