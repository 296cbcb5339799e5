/*
 * Card that inflates its own layout and renders one BundlesError as an illustration, a title, a
 * description and an optional call-to-action button. setBundleError writes each field into child
 * views found through a lazily built id-to-view cache, so repeated calls rebind the same views.
 * The button is hidden when the error has no CTA text; otherwise it is shown and wired to the
 * error's callback through a debounced click listener.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvaria.asphalt.buttons.AsphaltButton;
import com.obvaria.asphalt.theming.AsphaltCircularIllustrationView;
import com.obvaria.asphalt.theming.Illustration;
import com.obvaria.asphalt.utils.DebounceClickListener;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BundleErrorView extends BaseCardView2 {
    private HashMap viewCache;

    /**
     * Can be called again with another error, and each call overwrites the text and the
     * illustration. A null ctaText hides the button but leaves any earlier click listener attached
     * to it.
     */
    public final void setBundleError(final BundlesError bundlesError) {
        Intrinsics.checkParameterIsNotNull(bundlesError, "bundlesError");
        final Illustration illustration = bundlesError.illustration;
        ((AsphaltCircularIllustrationView)this.findCachedViewById(com.obrivia.app.R.id.img_error_thumbnail)).setIllustration(illustration);
        final String title = bundlesError.title;
        TextView txt_error_title = (TextView)this.findCachedViewById(com.obrivia.app.R.id.txt_error_title);
        Intrinsics.checkExpressionValueIsNotNull(txt_error_title, "txt_error_title");
        txt_error_title.setText((CharSequence)title);
        final String description = bundlesError.description;
        TextView txt_error_description = (TextView)this.findCachedViewById(com.obrivia.app.R.id.txt_error_description);
        Intrinsics.checkExpressionValueIsNotNull(txt_error_description, "txt_error_description");
        txt_error_description.setText((CharSequence)description);
        final String ctaText = bundlesError.ctaText;
        final Function0<Unit> ctaClickListener = bundlesError.ctaClickListener;
        // ctaText alone decides visibility, so a non-null text with a null callback still shows a
        // button that does nothing when tapped.
        if (ctaText == null) {
            AsphaltButton btn_error_cta = (AsphaltButton)this.findCachedViewById(com.obrivia.app.R.id.btn_error_cta);
            Intrinsics.checkExpressionValueIsNotNull(btn_error_cta, "btn_error_cta");
            btn_error_cta.setVisibility(View.GONE);
        } else {
            AsphaltButton btn_error_cta = (AsphaltButton)this.findCachedViewById(com.obrivia.app.R.id.btn_error_cta);
            Intrinsics.checkExpressionValueIsNotNull(btn_error_cta, "btn_error_cta");
            btn_error_cta.setVisibility(View.VISIBLE);
            btn_error_cta = (AsphaltButton)this.findCachedViewById(com.obrivia.app.R.id.btn_error_cta);
            Intrinsics.checkExpressionValueIsNotNull(btn_error_cta, "btn_error_cta");
            btn_error_cta.setText((CharSequence)ctaText);
            ((AsphaltButton)this.findCachedViewById(com.obrivia.app.R.id.btn_error_cta)).setOnClickListener((View.OnClickListener)(new DebounceClickListener() {
                @Override
                public void doClick(View view) {
                    Intrinsics.checkParameterIsNotNull(view, "view");
                    if (ctaClickListener != null) {
                        ctaClickListener.invoke();
                    }

                }
            }));
        }

    }

    /**
     * Searches the view tree for an id once and keeps the result in a map created on first use. An
     * id that resolves to null is stored as null and searched again on the next call.
     */
    private View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    private BundleErrorView(Context context, byte b) {
        this(context, (AttributeSet)null);
    }

    public BundleErrorView(Context context) {
        this(context, (byte) 0);
    }

    public BundleErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflates with attachToRoot true, so the layout's views become children of this card and
        // the cache lookups can find them right after construction.
        LayoutInflater.from(context).inflate(2131493095, (ViewGroup)this, true);
    }
}
