/*
 * A FrameLayout that inflates a fixed layout into itself and shows a merchant's avatar, name,
 * phone number and address from a MerchantHeaderViewModel. The model comes from the public
 * constructor that takes a byte marker, or from setMerchantHeaderViewModel. It is drawn when the
 * view attaches to a window, or whenever bindViewModel is called directly. Child views are fetched
 * through findCachedView, which keeps findViewById results in a map so each id is searched once.
 * The number and address rows are hidden when their strings are empty.
 */
package app.core;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MerchantHeaderView extends FrameLayout {
    /**
     * Model drawn on attach; it stays null when the plain View constructors are used and the
     * setter is never called, and then attaching binds nothing.
     */
    private MerchantHeaderViewModel viewModel;

    /**
     * Lazily created map from boxed int view ids to child views, filled by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Every constructor inflates the same layout with this view as the root, so the child ids used
     * in bindViewModel exist as soon as construction returns.
     */
    public MerchantHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        inflate(this.getContext(), 2131493658, (ViewGroup)this);
    }

    public MerchantHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        inflate(this.getContext(), 2131493658, (ViewGroup)this);
    }

    public MerchantHeaderView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        inflate(this.getContext(), 2131493658, (ViewGroup)this);
    }

    /**
     * Only stores the model; nothing on screen changes until the next onAttachedToWindow or an
     * explicit bindViewModel call.
     */
    public final void setMerchantHeaderViewModel(MerchantHeaderViewModel merchantHeaderViewModel) {
        this.viewModel = merchantHeaderViewModel;
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding here shows a model that was set before the view was attached.
        this.bindViewModel(this.viewModel);
    }

    public final void bindViewModel(MerchantHeaderViewModel merchantHeaderViewModel) {
        // A null model is a no-op, so whatever was bound before stays on screen.
        if (merchantHeaderViewModel != null) {
            MerchantHeaderViewModel model = merchantHeaderViewModel;
            // The avatar's paint colour and image both come from RegexUtil helpers, each given the
            // current context and the model's name.
            HeaderAvatarView avatarView = (HeaderAvatarView)this.findCachedView(com.obrivia.app.R.id.text_contact_title);
            Context context = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            avatarView.setPaintColor(RegexUtil.avatarColor(context, model.name));
            avatarView = (HeaderAvatarView)this.findCachedView(com.obrivia.app.R.id.text_contact_title);
            context = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            avatarView.setImageResource(RegexUtil.avatarImage(context, model.name));
            TextView textView = (TextView)this.findCachedView(com.obrivia.app.R.id.text_contact_name);
            Intrinsics.checkExpressionValueIsNotNull(textView, "text_contact_name");
            ((TextView)textView).setText((CharSequence)model.name);
            // An empty number hides the row with GONE, so it takes no layout space. Otherwise the
            // row is set VISIBLE again, which matters when the view is rebound from an empty
            // number to a non-empty one, and the text goes through AppUtils.formatPhoneNumber.
            if (((CharSequence)model.number).length() == 0) {
                textView = (TextView)this.findCachedView(com.obrivia.app.R.id.text_contact_number);
                Intrinsics.checkExpressionValueIsNotNull(textView, "text_contact_number");
                ((TextView)textView).setVisibility(View.GONE);
            } else {
                textView = (TextView)this.findCachedView(com.obrivia.app.R.id.text_contact_number);
                Intrinsics.checkExpressionValueIsNotNull(textView, "text_contact_number");
                ((TextView)textView).setVisibility(View.VISIBLE);
                textView = (TextView)this.findCachedView(com.obrivia.app.R.id.text_contact_number);
                Intrinsics.checkExpressionValueIsNotNull(textView, "text_contact_number");
                ((TextView)textView).setText((CharSequence)AppUtils.formatPhoneNumber((CharSequence)model.number));
            }

            // Same show or hide rule as the number, but the address text is set unformatted.
            if (((CharSequence)model.address).length() == 0) {
                textView = (TextView)this.findCachedView(com.obrivia.app.R.id.text_contact_address);
                Intrinsics.checkExpressionValueIsNotNull(textView, "text_contact_address");
                ((TextView)textView).setVisibility(View.GONE);
            } else {
                textView = (TextView)this.findCachedView(com.obrivia.app.R.id.text_contact_address);
                Intrinsics.checkExpressionValueIsNotNull(textView, "text_contact_address");
                ((TextView)textView).setVisibility(View.VISIBLE);
                textView = (TextView)this.findCachedView(com.obrivia.app.R.id.text_contact_address);
                Intrinsics.checkExpressionValueIsNotNull(textView, "text_contact_address");
                ((TextView)textView).setText((CharSequence)model.address);
            }
        }

    }

    /**
     * Used only by the byte-marker overload. It rejects a null context or model, inflates the
     * layout and stores the model, which onAttachedToWindow then binds.
     */
    private MerchantHeaderView(Context context, MerchantHeaderViewModel merchantHeaderViewModel) {
        super(context, null, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(merchantHeaderViewModel, "merchantHeaderViewModel");
        inflate(this.getContext(), 2131493658, (ViewGroup)this);
        this.viewModel = merchantHeaderViewModel;
    }

    // The extra byte only distinguishes this public overload from the private constructor.
    public MerchantHeaderView(Context context, MerchantHeaderViewModel merchantHeaderViewModel, byte marker) {
        this(context, merchantHeaderViewModel);
    }

    // Looks up child views by id and caches the results.
    private View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // On a miss, findViewById runs and its result is cached. A null result is stored too, but
        // get then returns null again, so that id is searched on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}
