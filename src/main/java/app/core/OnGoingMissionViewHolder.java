/*
 * Shows an ongoing-mission card. bind turns the card's text fields into an OnGoingMissionCardData,
 * builds a row of step and reward views from the mission steps, hands both to the
 * OnGoingMissionCard view and routes clicks to the AdapterBridge. The two icon sizes are read once
 * in the constructor and shared by every later bind, so each rebuild of the progress row uses the
 * same dimensions.
 */
package app.core;

import android.support.v7.widget.AppCompatImageView;

import android.support.v4.content.ContextCompat;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.obvaria.asphalt.shuffle.ongoingmission.MissionProgressData;
import com.obvaria.asphalt.shuffle.ongoingmission.OnGoingMissionCard;
import com.obvaria.asphalt.shuffle.ongoingmission.OnGoingMissionCardData;
import com.obvaria.shuffle.api.Card;
import com.obvaria.shuffle.api.MissionSteps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class OnGoingMissionViewHolder extends BaseCardViewHolder {
    private AdapterBridge adapterBridge;

    private final OnGoingMissionCard missionCard;

    private final int rewardIconSize;

    private final int stepIconSize;

    public OnGoingMissionViewHolder(View view, AdapterBridge adapterBridge) {
        super(view);
        this.adapterBridge = adapterBridge;
        // The cast throws ClassCastException if the view with this id is not an
        // OnGoingMissionCard, and bind calls bindData on this field without a null check.
        this.missionCard = (OnGoingMissionCard) view.findViewById(com.obrivia.app.R.id.on_going_mission_card);
        Context context = view.getContext();
        // getDimension gives a float in pixels and the int cast drops the fraction, so 40.75
        // becomes 40.
        this.rewardIconSize = (int) context.getResources().getDimension(2131165914);
        Context context2 = view.getContext();
        this.stepIconSize = (int) context2.getResources().getDimension(2131165911);
    }

    @Override
    public final void bind(final Card card, final int i) {
        super.bind(card, i);
        OnGoingMissionCard onGoingMissionCard = this.missionCard;
        // Missing sponsor, title, progress, expiry and logo strings become empty strings, so the
        // card data never receives null text.
        String sponsor = card.content.sponsor;
        if (sponsor == null) {
            sponsor = "";
        }
        String title = card.content.title;
        if (title == null) {
            title = "";
        }
        // Title and progress text pass through RegexUtil.fromHtml and are wrapped in
        // SpannableString, the type the card data takes in those two slots.
        SpannableString spannableString = new SpannableString(RegexUtil.fromHtml(title));
        String progressDescription = card.content.progressDescription;
        if (progressDescription == null) {
            progressDescription = "";
        }
        SpannableString spannableString2 = new SpannableString(RegexUtil.fromHtml(progressDescription));
        String expiryDescription = card.content.expiryDescription;
        String expiryText = expiryDescription != null ? expiryDescription : "";
        String productLogoUrl = card.content.productLogoUrl;
        // The fixed drawable resource goes in the fifth slot, between the expiry text and the
        // progress list, and the logo URL comes last.
        onGoingMissionCard.bindData(new OnGoingMissionCardData(sponsor, spannableString, spannableString2, expiryText, 2131232524, buildMissionProgress(card.content.missionSteps), productLogoUrl != null ? productLogoUrl : ""));
        // A new listener replaces the previous one on each bind. It reports the card and the
        // position i captured at bind time, not the holder's current position.
        this.missionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AdapterBridge adapterBridge = OnGoingMissionViewHolder.this.adapterBridge;
                Card card2 = card;
                adapterBridge.onCardClicked(card2, i);
            }
        });
    }

    // One star per step, followed by an animated marker for steps that carry a reward
    private final List<MissionProgressData> buildMissionProgress(List<MissionSteps> list) {
        ArrayList<MissionProgressData> arrayList = new ArrayList<>();
        Collection<MissionSteps> collection = list;
        boolean noSteps = true;
        // A null or empty step list leaves noSteps true, and the method returns an empty list.
        if (!(collection == null || collection.isEmpty())) {
            noSteps = false;
        }
        if (!noSteps) {
            for (MissionSteps missionSteps : list) {
                // Completed and pending steps differ only in drawable, in the flag on the step
                // entry and in the reward animation asset. For example, steps
                // completed-with-reward, pending and pending-with-reward give five entries: true
                // image, true animation, false image, false image, true animation.
                if (missionSteps.hasCompleted) {
                    View view2 = this.itemView;
                    Context context = view2.getContext();
                    AppCompatImageView appImageView = new AppCompatImageView(context);
                    View imageHost = this.itemView;
                    appImageView.setImageDrawable(ContextCompat.getDrawable(imageHost.getContext(), 2131232522));
                    int stepIconSize = this.stepIconSize;
                    appImageView.setLayoutParams(new ViewGroup.LayoutParams(stepIconSize, stepIconSize));
                    arrayList.add(new MissionProgressData(true, appImageView));
                    if (missionSteps.hasReward) {
                        View view3 = this.itemView;
                        Context context2 = view3.getContext();
                        LottieAnimationView lottieAnimationView = new LottieAnimationView(context2);
                        lottieAnimationView.setAnimation(2131820555);
                        // A repeat count of -1 loops the animation without end, and playback
                        // starts as soon as the view is built.
                        lottieAnimationView.setRepeatCount(-1);
                        lottieAnimationView.playAnimation();
                        int rewardIconSize = this.rewardIconSize;
                        lottieAnimationView.setLayoutParams(new ViewGroup.LayoutParams(rewardIconSize, rewardIconSize));
                        arrayList.add(new MissionProgressData(true, lottieAnimationView));
                    }
                } else {
                    View view4 = this.itemView;
                    Context context3 = view4.getContext();
                    AppCompatImageView appImageView2 = new AppCompatImageView(context3);
                    View imageHost2 = this.itemView;
                    appImageView2.setImageDrawable(ContextCompat.getDrawable(imageHost2.getContext(), 2131232523));
                    int i3 = this.stepIconSize;
                    appImageView2.setLayoutParams(new ViewGroup.LayoutParams(i3, i3));
                    arrayList.add(new MissionProgressData(false, appImageView2));
                    if (missionSteps.hasReward) {
                        View view6 = this.itemView;
                        Context context4 = view6.getContext();
                        LottieAnimationView lottieAnimationView2 = new LottieAnimationView(context4);
                        lottieAnimationView2.setAnimation(2131820556);
                        lottieAnimationView2.setRepeatCount(-1);
                        lottieAnimationView2.playAnimation();
                        int i4 = this.rewardIconSize;
                        lottieAnimationView2.setLayoutParams(new ViewGroup.LayoutParams(i4, i4));
                        // Reward entries are flagged true even for a pending step, so the flag
                        // does not mirror the step's hasCompleted.
                        arrayList.add(new MissionProgressData(true, lottieAnimationView2));
                    }
                }
            }
        }
        return arrayList;
    }
}
