/*
 * Shows a good/bad rating card and reshapes it by applying constraints cloned from other layouts.
 * The constructor inflates the base layout into the view. While no choice has been made (state 0),
 * showFeedback restores the base constraints and attaches click handlers. After a choice, it
 * redraws the stored choice without handlers. A rating click notifies the FeedbackListener,
 * animates the card to the good or bad layout, records the choice in feedbackState and shows a
 * "Feedback received!" toast. All child lookups go through findCachedView, which memoises
 * findViewById.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.constraint.ConstraintSet;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obrivia.app.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"ViewConstructor"})
public final class FeedbackView extends FrameLayout {
    // Created on first use by findCachedView; holds boxed view ids mapped to the views found for
    // them.
    private HashMap viewCache;
    // Activity context kept for inflating the layout variants whose constraints showFeedback
    // clones.
    final Context context;

    public FeedbackView(Context activityContext) {
        super(activityContext);
        Intrinsics.checkParameterIsNotNull(activityContext, "activityContext");
        this.context = activityContext;
        // Inflates into this view itself, so every id looked up later through findCachedView
        // belongs to this layout.
        View.inflate(this.context, 2131494172, this);
    }

    // 0 means no choice yet, the good click sets 1 and the bad click sets 2; the else branches of
    // showFeedback treat any value other than 1 as bad.
    int feedbackState = 0;

    // Callbacks for the two rating icons (good, bad) and for the two text labels, which both
    // request details.
    public interface FeedbackListener {
        void onFeedbackDetailsRequested();

        void onGoodFeedback();

        void onBadFeedback();
    }

    // errorMessage is only tested for null and never displayed; listener must be non-null or the
    // call fails at once.
    public final void showFeedback(final String errorMessage, final FeedbackView.FeedbackListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");

        // Handlers are attached only in state 0; once a choice exists, later calls just redraw it,
        // so clicks after that rely on handlers attached earlier.
        if (feedbackState == 0) {
            ConstraintSet initialConstraints = new ConstraintSet();
            // A detached copy of the base layout is inflated only so its constraints can be cloned
            // and applied to the live root.
            View initialLayout = LayoutInflater.from(this.context).inflate(2131494172, null);
            initialConstraints.clone((BaseCardView2) initialLayout);
            initialConstraints.applyTo((BaseCardView2) this.findCachedView(R.id.root_view_payment_feedback));

            BaseCardView goodFeedbackView = (BaseCardView) this.findCachedView(R.id.img_good_feedback);
            final FeedbackView feedbackView = this;
            // The good and bad handlers differ only in the callback, the layout they clone and the
            // state they record (1 or 2).
            goodFeedbackView.setOnClickListener((new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The listener is called first, before the layout or feedbackState change.
                    listener.onGoodFeedback();

                    FeedbackView target = feedbackView;
                    ConstraintSet constraintBuilder = new ConstraintSet();
                    View goodLayout = LayoutInflater.from(target.context).inflate(2131493104, null);
                    constraintBuilder.clone((BaseCardView2) goodLayout);
                    // Both the animation and the constraint change sit inside this check, so on
                    // older versions the layout stays as it was while state and toast still
                    // update.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Transition transition = new StepIndicatorView();
                        // beginDelayedTransition must run before applyTo so the transition
                        // captures the layout before the change and animates to the new one.
                        TransitionManager.beginDelayedTransition((BaseCardView2) target.findCachedView(R.id.root_view_payment_feedback), transition);
                        constraintBuilder.applyTo((BaseCardView2) target.findCachedView(R.id.root_view_payment_feedback));
                    }

                    // Recorded so a later showFeedback call redraws the good layout instead of
                    // reattaching handlers.
                    feedbackState = 1;
                    Context viewContext = feedbackView.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
                    feedbackView.getContext();
                    AppUtils.showCustomToast(viewContext, com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_reg_success, "Feedback received!");
                }
            }));
            BaseCardView badFeedbackView = (BaseCardView) this.findCachedView(R.id.img_bad_feedback);
            badFeedbackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    listener.onBadFeedback();

                    FeedbackView target = feedbackView;
                    ConstraintSet constraintBuilder = new ConstraintSet();
                    View badLayout = LayoutInflater.from(target.context).inflate(2131493103, null);
                    constraintBuilder.clone((BaseCardView2) badLayout);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Transition transition = new StepIndicatorView();
                        TransitionManager.beginDelayedTransition((BaseCardView2) target.findCachedView(R.id.root_view_payment_feedback), transition);
                        constraintBuilder.applyTo((BaseCardView2) target.findCachedView(R.id.root_view_payment_feedback));
                    }

                    feedbackState = 2;
                    Context viewContext = feedbackView.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
                    feedbackView.getContext();
                    AppUtils.showCustomToast(viewContext, com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_reg_success, "Feedback received!");
                }
            });
            // The text labels request details rather than rating, through the two small listener
            // classes.
            TextView txt_good_feedback = (TextView) this.findCachedView(R.id.txt_good_feedback);
            txt_good_feedback.setOnClickListener(new GoodFeedbackDetailsListener(listener));
            TextView txt_bad_feedback = (TextView) this.findCachedView(R.id.txt_bad_feedback);
            txt_bad_feedback.setOnClickListener(new BadFeedbackDetailsListener(listener));
        } else {
            // A non-null errorMessage selects the submitted layout with an icon for the stored
            // choice, e.g. state 2 with a message shows the bad icon; null reapplies the plain
            // good or bad layout.
            if (errorMessage != null) {
                ConstraintSet submittedConstraints = new ConstraintSet();
                View submittedLayout = LayoutInflater.from(this.context).inflate(2131493105, null);
                submittedConstraints.clone((BaseCardView2) submittedLayout);
                submittedConstraints.applyTo((BaseCardView2) this.findCachedView(R.id.root_view_payment_feedback));
                if (feedbackState == 1) {
                    AppImageView goodImage = (AppImageView) this.findCachedView(R.id.img_feedback_submitted);
                    goodImage.setImageResource(com.obvaria.app.kilatrewrite.R.drawable.common_ic_feedback_good);
                } else {
                    AppImageView badImage = (AppImageView) this.findCachedView(R.id.img_feedback_submitted);
                    badImage.setImageResource(com.obvaria.app.kilatrewrite.R.drawable.common_ic_feedback_bad);
                }
            } else {
                if (feedbackState == 1) {
                    ConstraintSet goodConstraints = new ConstraintSet();
                    View goodLayout = LayoutInflater.from(this.context).inflate(2131493104, null);
                    goodConstraints.clone((BaseCardView2) goodLayout);
                    goodConstraints.applyTo((BaseCardView2) this.findCachedView(R.id.root_view_payment_feedback));
                } else {
                    ConstraintSet badConstraints = new ConstraintSet();
                    View badLayout = LayoutInflater.from(this.context).inflate(2131493103, null);
                    badConstraints.clone((BaseCardView2) badLayout);
                    badConstraints.applyTo((BaseCardView2) this.findCachedView(R.id.root_view_payment_feedback));
                }

            }
        }
    }

    // Finds an id once and serves repeats from the map; a miss is stored as null, and because get
    // then returns null again, that id is searched anew on every call.
    public final View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
