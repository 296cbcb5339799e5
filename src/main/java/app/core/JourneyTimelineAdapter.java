/*
 * Renders a journey timeline in a RecyclerView where each row is either a step or a reward.
 * getItemViewType returns each model's code, and onCreateViewHolder builds a step holder for code
 * 0 and a reward holder for any other code. onBindViewHolder then casts the holder according to
 * the model's class and fills it through that holder's setData. Step rows draw their own
 * connectors, heading, description, completion date, mark and call-to-action button, while reward
 * rows pass everything to RewardView.bindReward. The edit flag, the deep-link handler and the
 * reward listener are shared by every row.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.journey.details.multiproduct.unordered.RewardViewDataModel;
import com.obvaria.journey.details.multiproduct.unordered.StepViewDataModel;
import com.obvaria.journeycommon.model.Rewards;
import com.obvaria.journeycommon.model.Step;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class JourneyTimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's own list, cast rather than copied, and size and view type are read from
     * it on every call, so later changes to that list show up in later calls.
     */
    private final List<CodeProvider> stepRewardModels;
    /**
     * A step's CTA button calls this with the step's deep link and heading. It may be null, in
     * which case CTA buttons get no click listener.
     */
    private final Function2<String, String, Unit> deepLinkHandler;
    /**
     * In edit mode, step descriptions and CTA buttons are hidden and step marks are grayed.
     */
    private final boolean isEditable;
    /**
     * This is null when the adapter is built through the three-argument constructor, and it is
     * passed to every reward row as it is.
     */
    private final RewardView.RewardActionListener rewardListener;

    @Override
    public int getItemCount() {
        return stepRewardModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The code alone decides which holder onCreateViewHolder builds. The casts in
        // onBindViewHolder therefore hold only if a StepViewDataModel reports 0 and a
        // RewardViewDataModel reports a nonzero code.
        return stepRewardModels.get(position).getCode();
    }

    public JourneyTimelineAdapter(List<? extends CodeProvider> stepRewardViewDataModels,
                                  boolean isEditable,
                                  Function2<? super String, ? super String, Unit> deepLinkHandler) {
        this(stepRewardViewDataModels, isEditable, null, deepLinkHandler);
    }

    public JourneyTimelineAdapter(List<? extends CodeProvider> stepRewardViewDataModels,
                                  boolean isEditable,
                                  RewardView.RewardActionListener rewardListener,
                                  Function2<? super String, ? super String, Unit> deepLinkHandler) {

        Intrinsics.checkParameterIsNotNull(stepRewardViewDataModels, "stepRewardViewDataModels");

        this.stepRewardModels = (List<CodeProvider>) stepRewardViewDataModels;
        this.isEditable = isEditable;
        this.rewardListener = rewardListener;
        this.deepLinkHandler = (Function2<String, String, Unit>) deepLinkHandler;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        // Any code other than 0, including an unknown one, gets a reward holder.
        switch (viewType) {
            case 0:

                // step item layout
                View stepView = LayoutInflater.from(parent.getContext()).inflate(2131493518, parent, false);

                return new StepViewHolder(stepView);

            default:

                // reward item layout
                View rewardView = LayoutInflater.from(parent.getContext()).inflate(2131493517, parent, false);
                return new RewardViewHolder(rewardView);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Intrinsics.checkParameterIsNotNull(holder, "holder");

        CodeProvider stepRewardObject = stepRewardModels.get(position);

        // True for every row except the last. With 3 items, positions 0 and 1 give 2 and 1 (true),
        // and position 2 gives 0 (false). Both holder types receive this value.
        boolean removeProgressBar = ((getItemCount() - (position + 1)) > 0);

        // A model that is neither type leaves the holder untouched, so it keeps whatever it showed
        // before.
        if (stepRewardObject instanceof StepViewDataModel) {
            ((StepViewHolder) holder)
                    .setData(((StepViewDataModel) stepRewardObject).step, ((StepViewDataModel) stepRewardObject).stepPosition,
                            isEditable, removeProgressBar, ((StepViewDataModel) stepRewardObject).shouldShowCta,
                            ((StepViewDataModel) stepRewardObject).isPreviousStepCompleted, deepLinkHandler);
        } else if (stepRewardObject instanceof RewardViewDataModel) {
            ((RewardViewHolder) holder)
                    .setData(((RewardViewDataModel) stepRewardObject).reward, ((RewardViewDataModel) stepRewardObject).isStepCompleted, isEditable,
                            position, removeProgressBar, ((RewardViewDataModel) stepRewardObject).isPreviousStepCompleted, rewardListener);
        }
    }

    public final class RewardViewHolder extends RecyclerView.ViewHolder {
        private JourneyTimelineAdapter parentAdapter;

        public RewardViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            parentAdapter = JourneyTimelineAdapter.this;

        }

        /**
         * Reward rows hand all drawing to the RewardView in the inflated layout, which also
         * receives the row position and the reward listener.
         */
        private void setData(Rewards reward, boolean isStepCompleted, boolean isEditable,
                             int position, boolean removeProgressbar, boolean isPreviousStepCompleted, RewardView.RewardActionListener rewardListener) {
            Intrinsics.checkParameterIsNotNull(reward, "reward");

            View view = itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");

            ((RewardView) view.findViewById(com.obrivia.app.R.id.viewMissionReward)).bindReward(reward, position, isEditable, isStepCompleted, removeProgressbar, isPreviousStepCompleted, rewardListener);
        }
    }


    /**
     * Step rows fill a StepCardLayout. With a step they show its data; with a null step they show
     * a numbered placeholder.
     */
    public final class StepViewHolder extends RecyclerView.ViewHolder {
        private JourneyTimelineAdapter parentAdapter;

        public StepViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            parentAdapter = JourneyTimelineAdapter.this;
        }


        private void setData(Step step, int stepPosition, boolean isEditable,
                             boolean removeProgressBar, boolean shouldShowCta, boolean isPreviousStepCompleted,
                             Function2<String, String, Unit> itemClickListener) {
            View view = itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");

            StepCardLayout stepCardLayout = (StepCardLayout) view.findViewById(com.obrivia.app.R.id.viewMissionStep);
            // The listener is stored on the layout and read back below when the CTA click listener
            // is built.
            stepCardLayout.itemClickListener = itemClickListener;
            Context context = stepCardLayout.getContext();
            // A null step counts as not completed. Connectors are drawn before the branch, so both
            // real and placeholder rows get them.
            boolean stepCompleted = step != null ? step.stepCompleted : false;
            View progressTop = stepCardLayout.findCachedView(com.obrivia.app.R.id.step_progress_top);
            View progressBottom = stepCardLayout.findCachedView(com.obrivia.app.R.id.step_progress_bottom);
            RegexUtil.drawTimelineConnectors(context, stepPosition, isEditable, stepCompleted, removeProgressBar, isPreviousStepCompleted,
                    progressTop, progressBottom);

            if (step != null) {
                TextView header = (TextView) stepCardLayout.findCachedView(com.obrivia.app.R.id.step_header);
                header.setText(step.heading);

                // the description is only shown for pending steps outside edit mode
                CharSequence description = step.description;
                TextView descriptionView = (TextView) stepCardLayout.findCachedView(com.obrivia.app.R.id.step_description);
                // The description shows only for a pending step outside edit mode that has
                // non-empty text. A completed step, edit mode, or null or empty text hides it, so
                // a recycled row never keeps earlier text visible.
                if (!step.stepCompleted && !isEditable && description != null && description.length() != 0) {
                    descriptionView.setText(step.description);
                    descriptionView.setVisibility(View.VISIBLE);
                } else {
                    descriptionView.setVisibility(View.GONE);
                }

                // When completedDate is absent or parsing returns null, the whole date-time group
                // is hidden. Otherwise the date shows as day, short month and two-digit year.
                Date completedDate = step.completedDate != null ? RegexUtil.parseServerDate(step.completedDate) : null;
                if (completedDate != null) {
                    stepCardLayout.findCachedView(com.obrivia.app.R.id.step_date_time_group).setVisibility(View.VISIBLE);
                    TextView dateView = (TextView) stepCardLayout.findCachedView(com.obrivia.app.R.id.step_date);
                    dateView.setText(new SimpleDateFormat("dd MMM yy").format(completedDate));
                    // The time comes from a second parse of the same string, shown in 12-hour form
                    // with AM/PM. If that parse yields null, the time and its separator are
                    // hidden.
                    Date completedTime = RegexUtil.parseServerDate(step.completedDate);
                    if (completedTime != null) {
                        TextView timeView = (TextView) stepCardLayout.findCachedView(com.obrivia.app.R.id.step_time);
                        timeView.setText(new SimpleDateFormat("hh:mm a").format(completedTime));
                    } else {
                        stepCardLayout.findCachedView(com.obrivia.app.R.id.step_time).setVisibility(View.GONE);
                        stepCardLayout.findCachedView(com.obrivia.app.R.id.journey_date_time_separator).setVisibility(View.GONE);
                    }
                } else {
                    View dateTimeGroup = (LinearLayout) stepCardLayout.findCachedView(com.obrivia.app.R.id.step_date_time_group);
                    dateTimeGroup.setVisibility(View.GONE);
                }

                ImageView stepMark = (ImageView) stepCardLayout.findCachedView(com.obrivia.app.R.id.step_mark);
                List<String> serviceTypes;
                Drawable markDrawable;
                // Multi-product steps that have a service-type list use the icon of the first
                // service type, so that list needs at least one entry. Other steps get one of two
                // drawables depending on completion.
                if (StepCardLayout.isMultiProduct(step) && (serviceTypes = step.serviceTypes) != null) {
                    markDrawable = ServiceIconProvider.Companion.getServiceIcon(context, serviceTypes.get(0));
                } else {
                    markDrawable = ColorResolver.getDrawable(context, step.stepCompleted ? 2131231145 : 2131232878);
                }
                stepMark.setBackground(markDrawable);

                // && binds before ||, so the mark is grayed in edit mode, or when the step is
                // pending and has no CTA. For example, a pending step with a CTA outside edit mode
                // stays in colour, as does any completed step outside edit mode.
                if (!step.stepCompleted && !shouldShowCta || isEditable) {
                    ImageLoader.applyGrayScale(stepMark, true);
                } else {
                    ImageLoader.applyGrayScale(stepMark, false);
                }

                Button ctaButton = (Button) stepCardLayout.findCachedView(com.obrivia.app.R.id.step_cta);
                if (shouldShowCta && !isEditable) {
                    ctaButton.setVisibility(View.VISIBLE);
                    ctaButton.setText(step.ctaLabel);
                    // These are copied to locals that the click handler captures at bind time.
                    // step.heading, in contrast, is read from the step when the button is clicked.
                    final Function2<? super String, ? super String, Unit> listener = stepCardLayout.itemClickListener;
                    final String ctaDeepLink = step.ctaDeepLink;
                    // If the listener or deep link is null, the click listener is cleared, so a
                    // recycled button does not keep its earlier one.
                    if (listener != null && ctaDeepLink != null) {
                        ctaButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.invoke(ctaDeepLink, step.heading);
                            }
                        });
                    } else {
                        ctaButton.setOnClickListener(null);
                    }
                } else {
                    ctaButton.setVisibility(View.GONE);
                }
            } else {
                // Placeholder for a missing step: description, date and CTA are hidden, and the
                // mark uses the same drawable a pending real step gets.
                stepCardLayout.findCachedView(com.obrivia.app.R.id.step_description).setVisibility(View.GONE);
                View dateTimeGroup = (LinearLayout) stepCardLayout.findCachedView(com.obrivia.app.R.id.step_date_time_group);
                dateTimeGroup.setVisibility(View.GONE);

                TextView header = (TextView) stepCardLayout.findCachedView(com.obrivia.app.R.id.step_header);
                // stepPosition is zero-based, so position 0 reads as step 1.
                int stepNumber = stepPosition + 1;
                String positionalText = String.valueOf(stepNumber);
                // English ordinal suffix (1st, 2nd, 3rd, 4th...) only when the device language is English
                if (Intrinsics.areEqual(Locale.ENGLISH.getLanguage(), Locale.getDefault().getLanguage())) {
                    // Numbers 11 to 20 take "th" through the else branch, so 12 becomes 12th.
                    // Outside that range the last digit decides: 21 becomes 21st, 22 becomes 22nd
                    // and 3 becomes 3rd.
                    if (11 > stepNumber || 20 < stepNumber) {
                        switch (stepNumber % 10) {
                            case 1:
                                positionalText = stepNumber + "st";
                                break;
                            case 2:
                                positionalText = stepNumber + "nd";
                                break;
                            case 3:
                                positionalText = stepNumber + "rd";
                                break;
                            default:
                                positionalText = stepNumber + "th";
                                break;
                        }
                    } else {
                        positionalText = stepNumber + "th";
                    }
                }
                // The number, with a suffix only in English, is inserted into a localized label
                // string; other languages get plain digits.
                header.setText(context.getResources()
                        .getString(com.obvaria.app.kilatrewrite.R.string.go_pay_journey_mission_task_label, positionalText));

                ImageView stepMark = (ImageView) stepCardLayout.findCachedView(com.obrivia.app.R.id.step_mark);
                stepMark.setBackground(ColorResolver.getDrawable(stepCardLayout.getContext(), 2131232878));
                View ctaButton = (Button) stepCardLayout.findCachedView(com.obrivia.app.R.id.step_cta);
                ctaButton.setVisibility(View.GONE);
            }
        }
    }

}
