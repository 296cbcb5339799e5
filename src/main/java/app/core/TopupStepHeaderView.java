/*
 * Builds a full-width, wrap-height header from an image url, a title and a description passed to
 * the constructor. The layout is inflated and filled in onAttachedToWindow rather than in the
 * constructor. findViewCached stores each findViewById result in viewCache by id. The description
 * shows only when it is non-blank. The image is loaded with Glide and shown for a non-empty url,
 * and hidden for a null url.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.obrivia.app.R;

import java.util.HashMap;

/**
 * With no (Context, AttributeSet) constructor, this view cannot be inflated from XML and must be
 * created in code.
 */
@SuppressLint({"ViewConstructor"})
public final class TopupStepHeaderView extends FrameLayout
{
    private final String imageUrl;
    private final String title;
    private final String description;
    private HashMap viewCache;

    public TopupStepHeaderView(Context context, String imageUrl, String title, String description)
    {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
        // Width is MATCH_PARENT and height is WRAP_CONTENT, set before any parent adds the view.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Inflation happens on the first attach only, so detaching and re-attaching reuses the
        // views already in this frame.
        if (getChildCount() == 0) {
            inflate(getContext(), 2131493754, this);
        }
        boolean isTextEmpty = false;
        TextView textView = (TextView) findViewCached(R.id.topupInstructionStepHeaderTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "topupInstructionStepHeaderTitle");
        textView.setText(title);
        String text = description;
        // Because isTextEmpty is false, this branch runs when the description is null or blank;
        // for example, "  " hides the description view.
        if ((text != null && !StringUtils.isBlank(text)) == isTextEmpty) {
            textView = (TextView) findViewCached(R.id.topupInstructionStepHeaderDescription);
            Intrinsics.checkExpressionValueIsNotNull(textView, "topupInstructionStepHeaderDescription");
            textView.setVisibility(View.GONE);
        } else {
            textView = (TextView) findViewCached(R.id.topupInstructionStepHeaderDescription);
            Intrinsics.checkExpressionValueIsNotNull(textView, "topupInstructionStepHeaderDescription");
            textView.setVisibility(View.VISIBLE);
            textView = (TextView) findViewCached(R.id.topupInstructionStepHeaderDescription);
            Intrinsics.checkExpressionValueIsNotNull(textView, "topupInstructionStepHeaderDescription");
            textView.setText(description);
        }

        String url = imageUrl;
        if (url != null) {
            // An empty url leaves the image visibility untouched
            if (((CharSequence) url).length() > 0) {
                RequestManager requestManager = Glide.with(this.getContext());
                NonNullCharSequence requestUrl = new NonNullCharSequence(url);
                // The placeholder shows while the image loads, and whenever the load fails.
                requestManager.load(requestUrl)
                 .placeholder(2131232246)
                 .into((CvvImageView) TopupStepHeaderView.this.findViewCached(R.id.topupInstructionStepHeaderImage));
                CvvImageView imageView = (CvvImageView) findViewCached(R.id.topupInstructionStepHeaderImage);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "topupInstructionStepHeaderImage");
                imageView.setVisibility(View.VISIBLE);
            }
        } else {
            CvvImageView imageView = (CvvImageView) findViewCached(R.id.topupInstructionStepHeaderImage);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "topupInstructionStepHeaderImage");
            imageView.setVisibility(View.GONE);
        }

    }

    // Looks up each id once and returns the stored view afterwards; this holds because inflation
    // happens only once, so the views never change. A null result is stored too, but get then
    // returns null again, so a missing id is looked up anew on every call.
    private View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        Object view = this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return (View) view;
    }
}
