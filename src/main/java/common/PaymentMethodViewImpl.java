package common;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.gopay.sdk.widget.network.response.PaymentOption;

public final class PaymentMethodViewImpl implements PaymentMethodView {

    private Context context;

    private ViewGroup parent;

    private PaymentMethodViewImpl() {
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final void showPaymentOption(PaymentOption payMethodData, String appType) {
        TextView remindPayMethodTitle = (TextView) this.parent.findViewById(com.obrivia.app.R.id.txt_payment_method);
        Context context = this.context;
        Object payMethodTitle = app.core.PaymentWidgetUtils.Companion.getPaymentMethodTitle(context, payMethodData.type, payMethodData.metadata, appType);
        remindPayMethodTitle.setText((CharSequence) payMethodTitle);
    }

    @Override
    public final void showErrorRes(int resId) {
        ImageView paymentMethodIcon = (ImageView) this.parent.findViewById(com.obrivia.app.R.id.payment_method_icon);
        paymentMethodIcon.setImageResource(resId);
    }

    @Override
    public final void showMessage(String message) {
        TextView subtitle = (TextView) this.parent.findViewById(com.obrivia.app.R.id.txt_payment_method_subtitle);
        subtitle.setTextColor(android.support.v4.content.ContextCompat.getColor(subtitle.getContext(), com.obvaria.app.initgps.R.color.asphalt_black_60));
        subtitle.setText(message);
        app.core.ViewUtils.show(subtitle);
    }

    @Override
    public final void onRetry() {
        TextView subtitle = (TextView) this.parent.findViewById(com.obrivia.app.R.id.txt_payment_method_subtitle);
        app.core.ViewUtils.hide(subtitle);
    }

    @Override
    public final void showLoading() {
        View view = this.parent;
        TextView title = (TextView) view.findViewById(com.obrivia.app.R.id.txt_payment_method);
        view.getContext();
        title.setText("Pay with");
        TextView subtitle = (TextView) view.findViewById(com.obrivia.app.R.id.txt_payment_method_subtitle);
        app.core.ViewUtils.show(subtitle);
        subtitle.getContext();
        subtitle.setText("Select a payment method");
        subtitle.setTextColor(android.support.v4.content.ContextCompat.getColor(subtitle.getContext(), com.obvaria.asphalt.R.color.asphalt_red_40));
        app.core.ViewUtils.show(subtitle);
        ImageView icon = (ImageView) view.findViewById(com.obrivia.app.R.id.payment_method_icon);
        icon.setImageResource(com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_payment_method);
    }

    @Override
    public final void hideLoading() {
        TextView subtitle = (TextView) this.parent.findViewById(com.obrivia.app.R.id.txt_payment_method_subtitle);
        subtitle.startAnimation(AnimationUtils.loadAnimation(this.context,
                com.obvaria.app.kilatrewrite.R.anim.error_shake_animation));
        Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        // Short vibration alongside the shake animation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(210L, -1));
        } else {
            vibrator.vibrate(210L);
        }
    }

    public PaymentMethodViewImpl(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
    }
}
