/*
 * Binds a list of Step objects into timeline rows. Each row has a mark icon, top and bottom
 * connector backgrounds, a heading, an optional description, a completed date and time, and a
 * call-to-action button. onBindViewHolder picks each row's look from three things: whether its
 * step is completed, the compact flag, and whether it is the first incomplete step, found by
 * scanning the whole list on every bind. Connector tints also look at the next step, so a row's
 * look depends on its neighbour. A CTA tap passes the step's deep link to the click listener given
 * to the constructor.
 */
package app.core;

import android.support.v4.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obrivia.app.R;
import com.obvaria.journeycommon.model.Step;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class StepsAdapter2 extends RecyclerView.Adapter<StepsAdapter2.StepViewHolder> {
    /**
     * In compact mode descriptions and the CTA stay hidden, and marks and connector tints follow
     * the compact branches below.
     */
    private boolean compact;
    final Function1<String, Unit> clickListener;
    /**
     * Stored as given. Every bind reads it by adapter position, and at position plus one for the
     * next step's state.
     */
    private List<Step> steps;

    public StepsAdapter2(List<Step> list, boolean compact, Function1<? super String, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(list, "stepsList");
        Intrinsics.checkParameterIsNotNull(function1, "clickListener");
        this.steps = list;
        this.compact = compact;
        // The unchecked cast holds here because the listener is only invoked with a String, which
        // any Function1 taking a supertype of String accepts.
        this.clickListener = (Function1<String, Unit>) function1;
    }

    public StepViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout params resolve against it.
        View inflated = LayoutInflater.from(viewGroup.getContext()).inflate(2131493514, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "LayoutInflater.from(pare…step_item, parent, false)");
        return new StepViewHolder(inflated);
    }

    public void onBindViewHolder(StepViewHolder stepViewHolder, int position) {
        int i2;
        StepViewHolder stepViewHolder2 = stepViewHolder;
        Intrinsics.checkParameterIsNotNull(stepViewHolder2, "holder");
        Step step = this.steps.get(position);
        Intrinsics.checkParameterIsNotNull(step, "step");
        View view = stepViewHolder2.itemView;
        boolean z = true;
        // Fresh drawables for the top and bottom connectors. Each branch below tints them with a
        // multiply colour filter and sets them as the connector backgrounds.
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), 2131233291);
        Drawable drawable2 = ContextCompat.getDrawable(view.getContext(), 2131233290);
        // The first row has nothing above it, so its top connector is removed from layout. Every
        // other row shows it again, which matters because rows are recycled.
        if (stepViewHolder.getAdapterPosition() == 0) {
            View findViewById = view.findViewById(R.id.step_progress_top);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "step_progress_top");
            findViewById.setVisibility(View.GONE);
        } else {
            View findViewById2 = view.findViewById(R.id.step_progress_top);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "step_progress_top");
            findViewById2.setVisibility(View.VISIBLE);
        }
        // True when a next step exists. It guards every steps.get(position + 1) lookup below.
        boolean z2 = stepViewHolder.getAdapterPosition() < this.steps.size() - 1;
        // index of the first step that is not completed yet, -1 when all are completed
        Iterator<Step> it = this.steps.iterator();
        // Example: completed flags true, true, false, false give 2, so only row 2 counts as the
        // current step and can get the CTA. All true gives -1, which matches no row.
        i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                i2 = -1;
                break;
            } else if (!it.next().stepCompleted) {
                break;
            } else {
                i2++;
            }
        }
        TextView textView = (TextView) view.findViewById(R.id.step_header);
        Intrinsics.checkExpressionValueIsNotNull(textView, "step_header");
        textView.setText(step.heading);
        StepsAdapter2 stepsAdapter2 = this;
        View view2 = stepViewHolder2.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
        CharSequence charSequence = step.description;
        // The description shows only for an incomplete step with non-empty text outside compact
        // mode. A completed step, an empty or null description, or compact mode hides it.
        if ((charSequence == null || charSequence.length() == 0) || step.stepCompleted || stepsAdapter2.compact) {
            z = false;
        }
        if (z) {
            TextView textView2 = (TextView) view2.findViewById(R.id.step_description);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.step_description");
            StepsAdapter2.visible(textView2);
            TextView textView3 = (TextView) view2.findViewById(R.id.step_description);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "itemView.step_description");
            textView3.setText(step.description);
        } else {
            TextView textView4 = (TextView) view2.findViewById(R.id.step_description);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "itemView.step_description");
            StepsAdapter2.hide(textView4);
        }
        // For a completed step the mark is shown and the CTA and animation are hidden; then the
        // date line and connector colours are set.
        if (step.stepCompleted) {
            AppImageView appImageView = (AppImageView) view.findViewById(R.id.step_mark);
            Intrinsics.checkExpressionValueIsNotNull(appImageView, "step_mark");
            StepsAdapter2.visible(appImageView);
            Button button = (Button) view.findViewById(R.id.step_cta);
            Intrinsics.checkExpressionValueIsNotNull(button, "step_cta");
            StepsAdapter2.hide(button);
            StepsAdapter2.hide(view.findViewById(R.id.step_animated));
            StepViewHolder stepViewHolder3 = stepViewHolder2;
            View view3 = stepViewHolder3.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
            // A missing completedDate, or one that parseServerDate returns null for, removes the
            // whole date and time group from layout.
            if (step.completedDate != null) {
                Date date = RegexUtil.parseServerDate(step.completedDate);
                if (date != null) {
                    // An incomplete row bound earlier hides the group and the separator, so both
                    // are shown again here.
                    StepsAdapter2.visible(view3.findViewById(R.id.step_date_time_group));
                    StepsAdapter2.visible(view3.findViewById(R.id.journey_date_time_separator));
                    TextView textView5 = (TextView) view3.findViewById(R.id.step_date);
                    Intrinsics.checkExpressionValueIsNotNull(textView5, "itemView.step_date");
                    Intrinsics.checkParameterIsNotNull(date, "$this$getStringForDate");
                    // SimpleDateFormat built from a pattern alone uses the default locale and time
                    // zone, so the day, abbreviated month and two-digit year follow the device
                    // settings.
                    String dateText = new SimpleDateFormat("dd MMM yy").format(date);
                    Intrinsics.checkExpressionValueIsNotNull(dateText, "format.format(this)");
                    textView5.setText(dateText);
                    // The same string is parsed again for the time. If this parse yields null, the
                    // time and its separator are hidden while the date stays.
                    Date date2 = RegexUtil.parseServerDate(step.completedDate);
                    if (date2 != null) {
                        TextView textView6 = (TextView) view3.findViewById(R.id.step_time);
                        Intrinsics.checkExpressionValueIsNotNull(textView6, "itemView.step_time");
                        Intrinsics.checkParameterIsNotNull(date2, "$this$getStringForTime");
                        // Twelve-hour clock with an AM/PM marker, again in the default locale and
                        // time zone.
                        String timeText = new SimpleDateFormat("hh:mm a").format(date2);
                        Intrinsics.checkExpressionValueIsNotNull(timeText, "format.format(this)");
                        textView6.setText(timeText);
                    } else {
                        TextView textView7 = (TextView) view3.findViewById(R.id.step_time);
                        Intrinsics.checkExpressionValueIsNotNull(textView7, "itemView.step_time");
                        StepsAdapter2.hide(textView7);
                        View findViewById3 = view3.findViewById(R.id.journey_date_time_separator);
                        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.journey_date_time_separator");
                        StepsAdapter2.hide(findViewById3);
                    }
                } else {
                    LinearLayout linearLayout = (LinearLayout) view3.findViewById(R.id.step_date_time_group);
                    Intrinsics.checkExpressionValueIsNotNull(linearLayout, "itemView.step_date_time_group");
                    linearLayout.setVisibility(View.GONE);
                }
            } else {
                LinearLayout linearLayout2 = (LinearLayout) view3.findViewById(R.id.step_date_time_group);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "itemView.step_date_time_group");
                linearLayout2.setVisibility(View.GONE);
            }
            // Compact completed row: setStepIcon gives multi-product steps a grayscale service
            // icon and other steps a default mark. The top connector gets the compact completed
            // tint.
            if (stepsAdapter2.compact) {
                Context context = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                AppImageView appImageView2 = (AppImageView) view.findViewById(R.id.step_mark);
                Intrinsics.checkExpressionValueIsNotNull(appImageView2, "step_mark");
                StepViewHolder.setStepIcon(step, context, appImageView2);
                Intrinsics.checkExpressionValueIsNotNull(drawable, "topProgress");
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(view.getContext(), 2131099960), PorterDuff.Mode.MULTIPLY));
                View findViewById4 = view.findViewById(R.id.step_progress_top);
                Intrinsics.checkExpressionValueIsNotNull(findViewById4, "step_progress_top");
                findViewById4.setBackground(drawable);
                // The bottom connector gets the neutral tint only when the next step exists and is
                // incomplete. Otherwise, including on the last row, it takes the same tint as the
                // top connector, so a run of completed steps reads as one line.
                if (z2 && !stepsAdapter2.steps.get(stepViewHolder2.getAdapterPosition() + 1).stepCompleted) {
                    Intrinsics.checkExpressionValueIsNotNull(drawable2, "bottomProgress");
                    drawable2.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(view.getContext(), com.obvaria.asphalt.R.color.asphalt_black_05), PorterDuff.Mode.MULTIPLY));
                    View findViewById5 = view.findViewById(R.id.step_progress_bottom);
                    Intrinsics.checkExpressionValueIsNotNull(findViewById5, "step_progress_bottom");
                    findViewById5.setBackground(drawable2);
                } else {
                    Intrinsics.checkExpressionValueIsNotNull(drawable2, "bottomProgress");
                    drawable2.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(view.getContext(), 2131099960), PorterDuff.Mode.MULTIPLY));
                    View findViewById6 = view.findViewById(R.id.step_progress_bottom);
                    Intrinsics.checkExpressionValueIsNotNull(findViewById6, "step_progress_bottom");
                    findViewById6.setBackground(drawable2);
                }
            } else {
                // Full-mode completed row: getStepIcon sets a multi-product step's service icon in
                // colour, without the grayscale that setStepIcon applies. Both connectors use the
                // full-mode completed tint.
                AppImageView appImageView3 = (AppImageView) view.findViewById(R.id.step_mark);
                Intrinsics.checkExpressionValueIsNotNull(appImageView3, "step_mark");
                Context context2 = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                appImageView3.setBackground(StepViewHolder.getStepIcon(step, context2));
                Intrinsics.checkExpressionValueIsNotNull(drawable, "topProgress");
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(view.getContext(), 2131100300), PorterDuff.Mode.MULTIPLY));
                View findViewById7 = view.findViewById(R.id.step_progress_top);
                Intrinsics.checkExpressionValueIsNotNull(findViewById7, "step_progress_top");
                findViewById7.setBackground(drawable);
                // On the last row this branch leaves the bottom connector's background as it was,
                // recycled state included. The last-row block at the end hides that connector
                // unless the last step has a reward.
                if (z2) {
                    if (stepsAdapter2.steps.get(stepViewHolder2.getAdapterPosition() + 1).stepCompleted) {
                        Intrinsics.checkExpressionValueIsNotNull(drawable2, "bottomProgress");
                        drawable2.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(view.getContext(), 2131100300), PorterDuff.Mode.MULTIPLY));
                        View findViewById8 = view.findViewById(R.id.step_progress_bottom);
                        Intrinsics.checkExpressionValueIsNotNull(findViewById8, "step_progress_bottom");
                        findViewById8.setBackground(drawable2);
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull(drawable2, "bottomProgress");
                        drawable2.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(view.getContext(), com.obvaria.asphalt.R.color.asphalt_black_05), PorterDuff.Mode.MULTIPLY));
                        View findViewById9 = view.findViewById(R.id.step_progress_bottom);
                        Intrinsics.checkExpressionValueIsNotNull(findViewById9, "step_progress_bottom");
                        findViewById9.setBackground(drawable2);
                    }
                }
            }
        } else {
            // For an incomplete step the date group is always hidden, and the CTA is offered only
            // on the first incomplete row outside compact mode.
            StepViewHolder stepViewHolder4 = stepViewHolder2;
            View view4 = stepViewHolder4.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
            LinearLayout linearLayout3 = (LinearLayout) view4.findViewById(R.id.step_date_time_group);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout3, "itemView.step_date_time_group");
            linearLayout3.setVisibility(View.GONE);
            if (!stepsAdapter2.compact) {
                View view5 = stepViewHolder4.itemView;
                // i2 is -1 only when all steps are completed, but this branch runs only for an
                // incomplete step. So here i2 always names a real row at or before this one.
                if (i2 == stepViewHolder.getAdapterPosition()) {
                    Button button2 = (Button) view5.findViewById(R.id.step_cta);
                    Intrinsics.checkExpressionValueIsNotNull(button2, "step_cta");
                    ViewUtils.show(button2);
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) view5.findViewById(R.id.step_animated);
                    Intrinsics.checkExpressionValueIsNotNull(lottieAnimationView, "step_animated");
                    ViewUtils.show(lottieAnimationView);
                    Button button3 = (Button) view5.findViewById(R.id.step_cta);
                    Intrinsics.checkExpressionValueIsNotNull(button3, "step_cta");
                    button3.setText(step.ctaLabel);
                } else {
                    // Any other incomplete row lies after the current step. It gets a default mark
                    // drawable, and its CTA and animation are removed.
                    AppImageView appImageView4 = (AppImageView) view5.findViewById(R.id.step_mark);
                    Intrinsics.checkExpressionValueIsNotNull(appImageView4, "step_mark");
                    appImageView4.setBackground(ContextCompat.getDrawable(view5.getContext(), 2131233111));
                    LottieAnimationView lottieAnimationView2 = (LottieAnimationView) view5.findViewById(R.id.step_animated);
                    Intrinsics.checkExpressionValueIsNotNull(lottieAnimationView2, "step_animated");
                    StepsAdapter2.hide(lottieAnimationView2);
                    Button button4 = (Button) view5.findViewById(R.id.step_cta);
                    Intrinsics.checkExpressionValueIsNotNull(button4, "step_cta");
                    StepsAdapter2.hide(button4);
                }
            } else {
                // Compact rows never show a CTA, and their description is hidden again here.
                View view6 = stepViewHolder4.itemView;
                TextView textView8 = (TextView) view6.findViewById(R.id.step_description);
                Intrinsics.checkExpressionValueIsNotNull(textView8, "step_description");
                StepsAdapter2.hide(textView8);
                Button button5 = (Button) view6.findViewById(R.id.step_cta);
                Intrinsics.checkExpressionValueIsNotNull(button5, "step_cta");
                StepsAdapter2.hide(button5);
            }
            ((Button) view.findViewById(R.id.step_cta)).setOnClickListener(v -> {
                // This listener is set on every incomplete bind, even when the button is hidden.
                // The lambda captures this bind's step, so a recycled row reports the link of the
                // step it shows now. A null ctaDeepLink makes the tap do nothing.
                if (step.ctaDeepLink != null) {
                    Function1<String, Unit> listener = clickListener;
                    String ctaDeepLink = step.ctaDeepLink;
                    if (ctaDeepLink == null) {
                        Intrinsics.throwNpe();
                    }
                    listener.invoke(ctaDeepLink);
                }
            });
            // Incomplete rows have no date, so the separator goes too. Both connectors take the
            // neutral tint whatever the neighbouring steps are.
            View findViewById10 = view.findViewById(R.id.journey_date_time_separator);
            Intrinsics.checkExpressionValueIsNotNull(findViewById10, "journey_date_time_separator");
            findViewById10.setVisibility(View.GONE);
            Intrinsics.checkExpressionValueIsNotNull(drawable2, "bottomProgress");
            Intrinsics.checkExpressionValueIsNotNull(drawable, "topProgress");
            drawable2.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(view.getContext(), com.obvaria.asphalt.R.color.asphalt_black_05), PorterDuff.Mode.MULTIPLY));
            View findViewById11 = view.findViewById(R.id.step_progress_bottom);
            Intrinsics.checkExpressionValueIsNotNull(findViewById11, "step_progress_bottom");
            findViewById11.setBackground(drawable2);
            drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(view.getContext(), com.obvaria.asphalt.R.color.asphalt_black_05), PorterDuff.Mode.MULTIPLY));
            View findViewById12 = view.findViewById(R.id.step_progress_top);
            Intrinsics.checkExpressionValueIsNotNull(findViewById12, "step_progress_top");
            findViewById12.setBackground(drawable);
            // Multi-product incomplete steps never show the animation, even as the current step
            // shown above. The current step in full mode gets its service icon in colour, and all
            // other such steps get the grayscale one.
            if (StepViewHolder.isMultiProduct(step)) {
                LottieAnimationView lottieAnimationView3 = (LottieAnimationView) view.findViewById(R.id.step_animated);
                Intrinsics.checkExpressionValueIsNotNull(lottieAnimationView3, "step_animated");
                StepsAdapter2.hide(lottieAnimationView3);
                if (!stepsAdapter2.compact && i2 == stepViewHolder.getAdapterPosition()) {
                    AppImageView appImageView5 = (AppImageView) view.findViewById(R.id.step_mark);
                    Intrinsics.checkExpressionValueIsNotNull(appImageView5, "step_mark");
                    Context context3 = view.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context3, "context");
                    appImageView5.setBackground(StepViewHolder.getStepIcon(step, context3));
                } else {
                    Context context4 = view.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context4, "context");
                    AppImageView appImageView6 = (AppImageView) view.findViewById(R.id.step_mark);
                    Intrinsics.checkExpressionValueIsNotNull(appImageView6, "step_mark");
                    StepViewHolder.setStepIcon(step, context4, appImageView6);
                }
            } else {
                // Every non-multi-product incomplete step gets the same drawable resource used for
                // non-current rows above. This includes the current step, whose mark was not set
                // earlier.
                AppImageView appImageView7 = (AppImageView) view.findViewById(R.id.step_mark);
                Intrinsics.checkExpressionValueIsNotNull(appImageView7, "step_mark");
                appImageView7.setBackground(DrawableUtils.getDrawable(view.getContext(), 2131233111));
            }
        }
        // On the last row the bottom connector and divider are removed unless the last step has a
        // reward. CollectionsKt.last is the step bound here, since this is the last position.
        // Other rows show both again, undoing a hidden state left by recycling.
        boolean z3 = stepViewHolder.getAdapterPosition() == this.steps.size() - 1;
        StepsAdapter2 stepsAdapter22 = this;
        if (z3 && !CollectionsKt.last(stepsAdapter22.steps).hasReward) {
            View findViewById15 = view.findViewById(R.id.step_progress_bottom);
            Intrinsics.checkExpressionValueIsNotNull(findViewById15, "step_progress_bottom");
            StepsAdapter2.hide(findViewById15);
            View findViewById16 = view.findViewById(R.id.view_step_bottom_divider);
            Intrinsics.checkExpressionValueIsNotNull(findViewById16, "view_step_bottom_divider");
            StepsAdapter2.hide(findViewById16);
        } else {
            View findViewById17 = view.findViewById(R.id.step_progress_bottom);
            Intrinsics.checkExpressionValueIsNotNull(findViewById17, "step_progress_bottom");
            ViewUtils.show(findViewById17);
            View findViewById18 = view.findViewById(R.id.view_step_bottom_divider);
            Intrinsics.checkExpressionValueIsNotNull(findViewById18, "view_step_bottom_divider");
            ViewUtils.show(findViewById18);
        }
    }

    public int getItemCount() {
        return this.steps.size();
    }

    /**
     * GONE removes the view from layout, not just from sight, so rows shrink when parts of them
     * are hidden.
     */
    private static void hide(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$hide");
        view.setVisibility(View.GONE);
    }

    private static void visible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$visible");
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Holds no per-row state. Its static helpers are used by the binding code to classify steps
     * and pick mark icons.
     */
    public static final class StepViewHolder extends RecyclerView.ViewHolder {
        public StepViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        static boolean isMultiProduct(Step step) {
            List<String> serviceTypes = step.serviceTypes;
            String stepType = step.stepType;
            // True only when stepType equals MULTI_PRODUCT ignoring case and at least one service
            // type exists. For example, multi_product with one service type is true, the same with
            // an empty list is false, and a null stepType is false.
            return (stepType == null ? false : stepType.equalsIgnoreCase("MULTI_PRODUCT")) && serviceTypes != null
                    && !serviceTypes.isEmpty();
        }

        /**
         * Multi-product steps use the icon for their first service type. isMultiProduct already
         * required serviceTypes to be non-empty, so the inner null check passes and the fallback
         * drawable serves only other steps.
         */
        static Drawable getStepIcon(Step step, Context context) {
            if (isMultiProduct(step)) {
                List<String> serviceTypes = step.serviceTypes;
                if (serviceTypes != null) {
                    ServiceIconProvider.Companion companion = ServiceIconProvider.companion;
                    return ServiceIconProvider.Companion.getServiceIcon(context, serviceTypes.get(0));
                }
            }
            return ContextCompat.getDrawable(context, 2131231145);
        }

        /**
         * Makes the same choice as getStepIcon but sets the result straight on the mark,
         * grayscales the service icon, and falls back to a different drawable resource.
         */
        static void setStepIcon(Step step, Context context, AppImageView stepMark) {
            if (isMultiProduct(step)) {
                List<String> serviceTypes = step.serviceTypes;
                if (serviceTypes != null) {
                    ServiceIconProvider.Companion companion = ServiceIconProvider.companion;
                    stepMark.setBackground(ServiceIconProvider.Companion.getServiceIcon(context, serviceTypes.get(0)));
                    ImageLoader.applyGrayScale(stepMark, true);
                    return;
                }
            }
            stepMark.setBackground(ContextCompat.getDrawable(context, 2131231412));
        }
    }
}
