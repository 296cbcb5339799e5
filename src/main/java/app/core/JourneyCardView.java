/*
 * Card view that shows one Journey: each constructor inflates the same layout into itself, and
 * bindJourney then fills it. Binding applies one of four colour themes chosen by list position. It
 * writes the heading, CTA and helper texts, the sponsor and the formatted end date, shows up to
 * three mission avatars for multi-product journeys, and loads the brand logo through Glide as a
 * circular bitmap. Every child lookup goes through findCachedView, which stores findViewById
 * results in viewIdCache, so later binds of a reused card skip repeated tree searches.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import com.obvaria.journeycommon.model.Journey;
import com.obvaria.journeycommon.model.NewJourneyDataModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class JourneyCardView extends FrameLayout {
    /**
     * Created lazily by findCachedView; maps boxed view ids to the child views found for them.
     */
    private HashMap viewIdCache;

    /**
     * All three constructors inflate the same layout resource with this view as root, so its
     * children attach directly under this FrameLayout; the variants cover creation from code and
     * from XML with or without a default style.
     */
    public JourneyCardView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        FrameLayout.inflate(getContext(), 2131493668, this);
    }

    public JourneyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        FrameLayout.inflate(getContext(), 2131493668, this);
    }

    public JourneyCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
        FrameLayout.inflate(getContext(), 2131493668, this);
    }

    /**
     * Static entry point that always applies the position theme, because it passes false for
     * forceSkipBackground; for example, position 5 gets the second palette, since 5 % 4 is 1.
     */
    public static void bind(JourneyCardView cardView, Journey journey, int position) {
        cardView.bindJourney(journey, position, false);
    }

    /**
     * Binds in a fixed order: theme (unless skipped), texts, sponsor, end date and avatars, then
     * starts the asynchronous logo load. Callers that skip the theme keep whatever colours the
     * card already had.
     */
    public final void bindJourney(Journey journey, int position, boolean forceSkipBackground) {
        Class clazz = null;
        Intrinsics.checkParameterIsNotNull(journey, "journey");
        if (!forceSkipBackground) {
            applyCardTheme(position);
        }
        bindTexts(journey);
        // The sponsor text is set unconditionally, so a null journeySponsor leaves the field empty
        // instead of keeping old text.
        TextView sponsorTitleView = (TextView) findCachedView(com.obrivia.app.R.id.sponsor_title);
        Intrinsics.checkExpressionValueIsNotNull(sponsorTitleView, "sponsor_title");
        sponsorTitleView.setText(journey.journeySponsor);
        TextView visibilityDaysView = (TextView) findCachedView(com.obrivia.app.R.id.journey_visibility_in_days);
        Intrinsics.checkExpressionValueIsNotNull(visibilityDaysView, "journey_visibility_in_days");
        Context context = getContext();
        Object[] formatArgs = new Object[1];
        // parseServerDate yields null for a missing or unparsable end date; null is then passed as
        // the format argument in place of a date string.
        Date endDate = RegexUtil.parseServerDate(journey.journeyConfigEndDate);
        String formattedEndDate;
        if (endDate != null) {
            Intrinsics.checkParameterIsNotNull(endDate, "$this$getStringForDate");
            // The pattern gives a two-digit day, an abbreviated month name in the default locale
            // and a two-digit year, separated by spaces.
            formattedEndDate = new SimpleDateFormat("dd MMM yy").format(endDate);
            Intrinsics.checkExpressionValueIsNotNull(formattedEndDate, "format.format(this)");
        } else {
            formattedEndDate = null;
        }
        formatArgs[0] = formattedEndDate;
        visibilityDaysView.setText(context.getString(com.obvaria.app.kilatrewrite.R.string.go_pay_journey_config_complete_in_days, formatArgs));
        bindMissionAvatars(journey.journeyType, journey.serviceTypes);
        String brandImageUrl = journey.brandImageUrl;
        ImageUrl imageUrl;
        if (brandImageUrl != null) {
            imageUrl = new ImageUrl(brandImageUrl, 0, 0, null, 30);
        } else {
            imageUrl = null;
        }
        // The load is asynchronous: setResource runs later with the decoded bitmap, centre-cropped
        // and without a fade, and it looks up the logo view again through the cache at that time.
        Glide.with(getContext()).load(imageUrl).asBitmap().centerCrop().dontAnimate().into(new BitmapImageViewTarget((AppImageView) findCachedView(com.obrivia.app.R.id.brand_logo)) {
            @Override
            protected final void setResource(Bitmap bitmap) {
                Context context = JourneyCardView.this.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                // Wraps the bitmap in a rounded drawable and makes it circular, so the logo is
                // drawn as a circle rather than as the square crop.
                RoundedBitmapDrawable roundedDrawable = DialogParams.createRoundedDrawable(context.getResources(), bitmap);
                Intrinsics.checkExpressionValueIsNotNull(roundedDrawable, "RoundedBitmapDrawableFac\u2026text.resources, resource)");
                roundedDrawable.setCircular(true);
                ((AppImageView) JourneyCardView.this.findCachedView(com.obrivia.app.R.id.brand_logo)).setImageDrawable(roundedDrawable);
            }
        });
    }

    /**
     * Uses the model's pre-normalised strings when newJourneyDataModel exists; otherwise it
     * converts each raw Journey field from HTML and normalises it. A null field skips its setText,
     * so a reused card keeps that view's text from its previous binding.
     */
    private final void bindTexts(Journey journey) {
        NewJourneyDataModel newJourneyDataModel = journey.newJourneyDataModel;
        if (newJourneyDataModel == null) {
            String ctaLabel = journey.ctaLabel;
            if (ctaLabel != null) {
                Button buttonCta = (Button) findCachedView(com.obrivia.app.R.id.btn_cta);
                Intrinsics.checkExpressionValueIsNotNull(buttonCta, "btn_cta");
                buttonCta.setText(StringUtils.normalize(afu.plume.RegexUtil.fromHtml(ctaLabel)));
            }
            String heading = journey.heading;
            if (heading != null) {
                TextView journeyHeading = (TextView) findCachedView(com.obrivia.app.R.id.journey_heading);
                Intrinsics.checkExpressionValueIsNotNull(journeyHeading, "journey_heading");
                journeyHeading.setText(StringUtils.normalize(afu.plume.RegexUtil.fromHtml(heading)));
            }
            String subHeadingOne = journey.subHeadingOne;
            if (subHeadingOne != null) {
                TextView journeySubHeadingOne = (TextView) findCachedView(com.obrivia.app.R.id.journey_sub_heading_one);
                Intrinsics.checkExpressionValueIsNotNull(journeySubHeadingOne, "journey_sub_heading_one");
                journeySubHeadingOne.setText(StringUtils.normalize(afu.plume.RegexUtil.fromHtml(subHeadingOne)));
            }
            String helperText = journey.helperText;
            if (helperText != null) {
                TextView journeyHelperText = (TextView) findCachedView(com.obrivia.app.R.id.journey_helper_text);
                Intrinsics.checkExpressionValueIsNotNull(journeyHelperText, "journey_helper_text");
                journeyHelperText.setText(StringUtils.normalize(afu.plume.RegexUtil.fromHtml(helperText)));
                return;
            }
            return;
        }
        String ctaText = newJourneyDataModel.normalizedCtaLabelText;
        if (ctaText != null) {
            Button buttonCta2 = (Button) findCachedView(com.obrivia.app.R.id.btn_cta);
            Intrinsics.checkExpressionValueIsNotNull(buttonCta2, "btn_cta");
            buttonCta2.setText(ctaText);
        }
        String headingText = newJourneyDataModel.normalizedHeadingText;
        if (headingText != null) {
            TextView journeyHeading2 = (TextView) findCachedView(com.obrivia.app.R.id.journey_heading);
            Intrinsics.checkExpressionValueIsNotNull(journeyHeading2, "journey_heading");
            journeyHeading2.setText(headingText);
        }
        String subHeadingText = newJourneyDataModel.normalizedSubHeadingOneText;
        if (subHeadingText != null) {
            TextView journeySubHeadingOne2 = (TextView) findCachedView(com.obrivia.app.R.id.journey_sub_heading_one);
            Intrinsics.checkExpressionValueIsNotNull(journeySubHeadingOne2, "journey_sub_heading_one");
            journeySubHeadingOne2.setText(subHeadingText);
        }
        String helperTextDescription = newJourneyDataModel.normalizedHelperTextDescription;
        if (helperTextDescription != null) {
            TextView journeyHelperText2 = (TextView) findCachedView(com.obrivia.app.R.id.journey_helper_text);
            Intrinsics.checkExpressionValueIsNotNull(journeyHelperText2, "journey_helper_text");
            journeyHelperText2.setText(helperTextDescription);
        }
    }

    /**
     * Chooses a palette from position modulo 4, so positions 0, 4 and 8 share one look and 3 and 7
     * share another. Each palette sets the card shadow colour, the card background drawable, the
     * CTA text colour and the third avatar's background. A negative position gives a negative
     * remainder in Java and falls to default, which leaves the theme unchanged.
     */
    private final void applyCardTheme(int position) {
        switch (position % 4) {
            case 0:
                ((ShadowLayout) findCachedView(com.obrivia.app.R.id.card_bg)).setShadowColor(ColorResolver.getColor(getContext(), 2131100340));
                ShadowLayout shadowLayout = (ShadowLayout) findCachedView(com.obrivia.app.R.id.card_bg);
                Intrinsics.checkExpressionValueIsNotNull(shadowLayout, "card_bg");
                shadowLayout.setBackground(ColorResolver.getDrawable(getContext(), 2131232882));
                ((Button) findCachedView(com.obrivia.app.R.id.btn_cta)).setTextColor(ColorResolver.getColor(getContext(), 2131100344));
                ((AvatarView) findCachedView(com.obrivia.app.R.id.missionAvtar3)).setAvtarBackgroundColor(ColorResolver.getColor(getContext(), 2131100327));
                return;
            case 1:
                ((ShadowLayout) findCachedView(com.obrivia.app.R.id.card_bg)).setShadowColor(ColorResolver.getColor(getContext(), 2131100342));
                ShadowLayout shadowLayout2 = (ShadowLayout) findCachedView(com.obrivia.app.R.id.card_bg);
                Intrinsics.checkExpressionValueIsNotNull(shadowLayout2, "card_bg");
                shadowLayout2.setBackground(ColorResolver.getDrawable(getContext(), 2131232884));
                ((Button) findCachedView(com.obrivia.app.R.id.btn_cta)).setTextColor(ColorResolver.getColor(getContext(), 2131100346));
                ((AvatarView) findCachedView(com.obrivia.app.R.id.missionAvtar3)).setAvtarBackgroundColor(ColorResolver.getColor(getContext(), 2131100366));
                return;
            case 2:
                ((ShadowLayout) findCachedView(com.obrivia.app.R.id.card_bg)).setShadowColor(ColorResolver.getColor(getContext(), 2131100343));
                ShadowLayout shadowLayout3 = (ShadowLayout) findCachedView(com.obrivia.app.R.id.card_bg);
                Intrinsics.checkExpressionValueIsNotNull(shadowLayout3, "card_bg");
                shadowLayout3.setBackground(ColorResolver.getDrawable(getContext(), 2131232885));
                ((Button) findCachedView(com.obrivia.app.R.id.btn_cta)).setTextColor(ColorResolver.getColor(getContext(), 2131100347));
                ((AvatarView) findCachedView(com.obrivia.app.R.id.missionAvtar3)).setAvtarBackgroundColor(ColorResolver.getColor(getContext(), 2131099839));
                return;
            case 3:
                ((ShadowLayout) findCachedView(com.obrivia.app.R.id.card_bg)).setShadowColor(ColorResolver.getColor(getContext(), 2131100341));
                ShadowLayout shadowLayout4 = (ShadowLayout) findCachedView(com.obrivia.app.R.id.card_bg);
                Intrinsics.checkExpressionValueIsNotNull(shadowLayout4, "card_bg");
                shadowLayout4.setBackground(ColorResolver.getDrawable(getContext(), 2131232883));
                ((Button) findCachedView(com.obrivia.app.R.id.btn_cta)).setTextColor(ColorResolver.getColor(getContext(), 2131100345));
                ((AvatarView) findCachedView(com.obrivia.app.R.id.missionAvtar3)).setAvtarBackgroundColor(ColorResolver.getColor(getContext(), 2131099843));
                return;
            default:
                return;
        }
    }

    /**
     * The avatar row appears only when the journey type matches MULTI_PRODUCT, ignoring case, and
     * at least one service type is listed; any other journey hides the whole row.
     */
    private final void bindMissionAvatars(String journeyType, List<String> serviceTypes) {
        if (journeyType != null && journeyType.equalsIgnoreCase("MULTI_PRODUCT") && serviceTypes != null && (!serviceTypes.isEmpty())) {
            AvatarView avatarView = (AvatarView) findCachedView(com.obrivia.app.R.id.missionAvtar1);
            Intrinsics.checkExpressionValueIsNotNull(avatarView, "missionAvtar1");
            ServiceIconProvider.Companion serviceIconProvider = ServiceIconProvider.companion;
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // Once the row is shown, the first slot always holds the icon of the first service
            // type.
            avatarView.setImageDrawable(ServiceIconProvider.Companion.getServiceIcon(context, serviceTypes.get(0)));
            ViewUtils.show(avatarView);
            // Later slots depend on the count: 1 hides slots two and three, 2 fills slot two and
            // hides slot three, and 3 or more fills slot two and turns slot three into an overflow
            // counter.
            switch (serviceTypes.size()) {
                case 1:
                    AvatarView avatarView2 = (AvatarView) findCachedView(com.obrivia.app.R.id.missionAvtar2);
                    Intrinsics.checkExpressionValueIsNotNull(avatarView2, "missionAvtar2");
                    Intrinsics.checkParameterIsNotNull(avatarView2, "$this$hide");
                    avatarView2.setVisibility(View.GONE);
                    AvatarView avatarView3 = (AvatarView) findCachedView(com.obrivia.app.R.id.missionAvtar3);
                    Intrinsics.checkExpressionValueIsNotNull(avatarView3, "missionAvtar3");
                    Intrinsics.checkParameterIsNotNull(avatarView3, "$this$hide");
                    avatarView3.setVisibility(View.GONE);
                    break;
                case 2:
                    AvatarView avatarView4 = (AvatarView) findCachedView(com.obrivia.app.R.id.missionAvtar2);
                    Intrinsics.checkExpressionValueIsNotNull(avatarView4, "missionAvtar2");
                    ServiceIconProvider.Companion serviceIconProvider2 = ServiceIconProvider.companion;
                    Context context2 = getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                    avatarView4.setImageDrawable(ServiceIconProvider.Companion.getServiceIcon(context2, serviceTypes.get(1)));
                    ViewUtils.show(avatarView4);
                    AvatarView avatarView5 = (AvatarView) findCachedView(com.obrivia.app.R.id.missionAvtar3);
                    Intrinsics.checkExpressionValueIsNotNull(avatarView5, "missionAvtar3");
                    Intrinsics.checkParameterIsNotNull(avatarView5, "$this$hide");
                    avatarView5.setVisibility(View.GONE);
                    break;
                default:
                    AvatarView avatarView6 = (AvatarView) findCachedView(com.obrivia.app.R.id.missionAvtar2);
                    Intrinsics.checkExpressionValueIsNotNull(avatarView6, "missionAvtar2");
                    ServiceIconProvider.Companion serviceIconProvider3 = ServiceIconProvider.companion;
                    Context context3 = getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context3, "context");
                    avatarView6.setImageDrawable(ServiceIconProvider.Companion.getServiceIcon(context3, serviceTypes.get(1)));
                    ViewUtils.show(avatarView6);
                    AvatarView avatarStackCount = (AvatarView) findCachedView(com.obrivia.app.R.id.missionAvtar3);
                    // Counts the services not drawn as icons; with 5 service types, the third slot
                    // reads +3.
                    avatarStackCount.setText("+" + (serviceTypes.size() - 2), 3);
                    ((AvatarView) findCachedView(com.obrivia.app.R.id.missionAvtar3)).setTextColor(com.obvaria.app.initgps.R.color.asphalt_white);
                    AvatarView avatarView7 = (AvatarView) findCachedView(com.obrivia.app.R.id.missionAvtar3);
                    Intrinsics.checkExpressionValueIsNotNull(avatarView7, "missionAvtar3");
                    // Made visible explicitly because an earlier bind with one or two service
                    // types hid this slot.
                    avatarView7.setVisibility(View.VISIBLE);
                    break;
            }
            BaseCardView2 missionTypesLayout = (BaseCardView2) findCachedView(com.obrivia.app.R.id.layout_mission_types);
            Intrinsics.checkExpressionValueIsNotNull(missionTypesLayout, "layout_mission_types");
            // Set visible explicitly because an earlier binding of this card may have set the row
            // to GONE.
            missionTypesLayout.setVisibility(View.VISIBLE);
            return;
        }
        BaseCardView2 missionTypesLayout2 = (BaseCardView2) findCachedView(com.obrivia.app.R.id.layout_mission_types);
        Intrinsics.checkExpressionValueIsNotNull(missionTypesLayout2, "layout_mission_types");
        missionTypesLayout2.setVisibility(View.GONE);
    }

    // Looks up a child view once and caches it by id.
    public final View findCachedView(int id) {
        // The map is built on first use, so lookups work even before any binding has run.
        if (this.viewIdCache == null) {
            this.viewIdCache = new HashMap();
        }
        View view = (View) this.viewIdCache.get(id);
        // A null result is stored too, but get returns null for it again, so a view that is not
        // found is searched for anew on every call.
        if (view == null) {
            view = findViewById(id);
            this.viewIdCache.put(id, view);
        }
        return view;
    }
}
