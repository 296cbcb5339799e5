/*
 * Renders each step as a task card in a RecyclerView. A holder picks its step by adapter position
 * and sets the service icon and card background from the step's first service type, then fills in
 * the title and description. Unless the adapter's status marks the list expired, a tap reports the
 * step's deep link and service type to the callback. One status string decides expiry for the
 * whole adapter, so every row shares that decision.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.journeycommon.model.Step;
import com.obrivia.app.R;

import java.util.List;

/**
 * StepBaseAdapter owns the list and the item count; this class adds only view creation and
 * binding.
 */
public final class StepAdapter extends StepBaseAdapter {
    /**
     * Receives the deep link and service type text of a tapped step; it is never called for an
     * expired list.
     */
    final InflatedFrameLayout2.Callback2 listener;
    /**
     * Compared to EXPIRED without regard to case; null or any other value leaves rows active.
     */
    final String status;

    /**
     * The base adapter keeps the step list and passes it to every bind.
     */
    public StepAdapter(List<Step> stepList, String status, InflatedFrameLayout2.Callback2 listener) {
        super(stepList);

        this.status = status;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One task card layout serves every view type, inflated unattached so RecyclerView can add
        // it.
        View taskCard = LayoutInflater.from(parent.getContext()).inflate(2131494175, parent, false);
        return new StepAdapter.StepViewHolder(taskCard);
    }

    public final class StepViewHolder extends StepBaseAdapter.BaseStepViewHolder {
        @Override
        public final void bind(final List<Step> stepsList) {
            // Recomputed on each bind from the adapter-wide status. For example, a lowercase
            // expired status still counts, and a null status gives false without calling
            // equalsIgnoreCase.
            boolean expired = status != null && status.equalsIgnoreCase("EXPIRED");

            InflatedFrameLayout taskCard = (InflatedFrameLayout)itemView.findViewById(R.id.task_card);
            // The position at bind time indexes the full list from the base adapter; the click
            // handler reads the position again when tapped.
            int pos = this.getAdapterPosition();
            List<String> serviceTypes = stepsList.get(pos).serviceTypes;
            // With no service types, the icon is cleared and the fallback background is used.
            if (serviceTypes != null && !serviceTypes.isEmpty()) {
                // The icon and the background are set independently: the icon always comes from
                // ServiceIconProvider, while the background depends on expiry.
                ImageView serviceIcon = (AppImageView)taskCard.findCachedView(R.id.ic_service_type);
                Context context = taskCard.getContext();
                // Only the first service type counts.
                serviceIcon.setImageDrawable(ServiceIconProvider.Companion.getServiceBadge(context, serviceTypes.get(0)));
                // Every path through this bind sets both the icon and this background, so a
                // recycled card never keeps a previous step's look.
                BaseCardView taskCardBackground = (BaseCardView)taskCard.findCachedView(R.id.unordered_task_card);
                Context cardContext = taskCard.getContext();
                if (expired) {
                    // expired steps use a fixed card background
                    taskCardBackground.setBackground(DrawableUtils.getDrawable(cardContext, 2131233295));
                } else {
                    // The background id comes from an exact, case-sensitive match on the first
                    // service type. Anything unmatched gets 2131233302, the same id a non-expired
                    // step with no service types gets.
                    String serviceType = serviceTypes.get(0);
                    int badgeRes;
                    // Switching on hashCode narrows the choice to one case, and equals then
                    // confirms the text, so a different string with a colliding hash still gets
                    // the fallback. For example, P2P hashes to 80·961 + 50·31 + 80 = 78510, so it
                    // matches that case, passes equals and gets 2131233305. Lowercase p2p hashes
                    // to 109294, matches no case and takes the default.
                    switch (serviceType.hashCode()) {
                        // The cases are listed in ascending hash order, which Java does not
                        // require. A new service type needs a case with its exact String hashCode
                        // plus an equals check, or it falls to the default. Many cases share an
                        // id, so several types get the same background.
                        case -2133722803:
                            if (serviceType.equals("GOPAY_OFFLINE_SCAN_MY_QR"))
                                badgeRes = 2131233305;
                            else
                                badgeRes = 2131233302;
                            // Each case ends in break; without it, control would fall into the
                            // next case and overwrite badgeRes.
                            break;
                        case -1814683163:
                            if (serviceType.equals("TOP_UP"))
                                badgeRes = 2131233305;
                            else
                                badgeRes = 2131233302;
                            break;
                        case -1520735255:
                            if (serviceType.equals("GOPAY_OFFLINE_STATIC"))
                                badgeRes = 2131233305;
                            else
                                badgeRes = 2131233302;
                            break;
                        case -1428652711:
                            if (serviceType.equals("MERCHANT_TOPUP"))
                                badgeRes = 2131233305;
                            else
                                badgeRes = 2131233302;
                            break;
                        // Ids can repeat far apart: this case's 2131233308 is also used by two
                        // later cases.
                        case -1242599624:
                            if (serviceType.equals("SAMEDAY_KILAT"))
                                badgeRes = 2131233308;
                            else
                                badgeRes = 2131233302;
                            break;
                        case -941174788:
                            if (serviceType.equals("GOKILAT_SHOP"))
                                badgeRes = 2131233308;
                            else
                                badgeRes = 2131233302;
                            break;
                        case -933199083:
                            if (serviceType.equals("GO_BILLS"))
                                badgeRes = 2131233293;
                            else
                                badgeRes = 2131233302;
                            break;
                        case -919912098:
                            if (serviceType.equals("GO_PULSA"))
                                badgeRes = 2131233311;
                            else
                                badgeRes = 2131233302;
                            break;
                        case -902022524:
                            if (serviceType.equals("CASH_TOPUP"))
                                badgeRes = 2131233305;
                            else
                                badgeRes = 2131233302;
                            break;
                        case -668936473:
                            if (serviceType.equals("GO_BLUE_BIRD"))
                                badgeRes = 2131233296;
                            else
                                badgeRes = 2131233302;
                            break;
                        case -483272371:
                            if (serviceType.equals("GO_CAR_XTRA"))
                                badgeRes = 2131233298;
                            else
                                badgeRes = 2131233302;
                            break;
                        case -405521162:
                            if (serviceType.equals("DIRECT_DEBIT"))
                                badgeRes = 2131233305;
                            else
                                badgeRes = 2131233302;
                            break;
                        case -211026677:
                            if (serviceType.equals("GO_KILAT_NEW"))
                                badgeRes = 2131233308;
                            else
                                badgeRes = 2131233302;
                            break;
                        case -171216380:
                            if (serviceType.equals("GOPAY_OFFLINE_DYNAMIC"))
                                badgeRes = 2131233305;
                            else
                                badgeRes = 2131233302;
                            break;
                        case -81902812:
                            if (serviceType.equals("GOPAY_OFFLINE"))
                                badgeRes = 2131233305;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 78510:
                            if (serviceType.equals("P2P"))
                                badgeRes = 2131233305;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 12645416:
                            if (serviceType.equals("SG_GO_CAR"))
                                badgeRes = 2131233298;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 45331999:
                            if (serviceType.equals("GO_BIRD_COMBO"))
                                badgeRes = 2131233296;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 150725240:
                            if (serviceType.equals("PIN_SET"))
                                badgeRes = 2131233305;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 462586937:
                            if (serviceType.equals("PARTNER_TOPUP"))
                                badgeRes = 2131233305;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 718628359:
                            if (serviceType.equals("DIRECT_DEBIT_TOPUP"))
                                badgeRes = 2131233305;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 939853141:
                            if (serviceType.equals("GO_FOOD"))
                                badgeRes = 2131233294;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 940048333:
                            if (serviceType.equals("GO_MART"))
                                badgeRes = 2131233309;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 940204527:
                            if (serviceType.equals("GO_RIDE"))
                                badgeRes = 2131233312;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 940233709:
                            if (serviceType.equals("GO_SHOP"))
                                badgeRes = 2131233309;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 1528942802:
                            if (serviceType.equals("GOPAY_ONLINE"))
                                badgeRes = 2131233305;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 1541861402:
                            if (serviceType.equals("GO_POINTS"))
                                badgeRes = 2131233306;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 1550607184:
                            if (serviceType.equals("RECEIVED_P2P"))
                                badgeRes = 2131233305;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 1832884941:
                            if (serviceType.equals("BANK_TOPUP"))
                                badgeRes = 2131233305;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 1853274913:
                            if (serviceType.equals("KYC_APPROVED"))
                                badgeRes = 2131233305;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 2046139783:
                            if (serviceType.equals("SENT_P2P"))
                                badgeRes = 2131233305;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 2108524509:
                            if (serviceType.equals("GO_CAR"))
                                badgeRes = 2131233298;
                            else
                                badgeRes = 2131233302;
                            break;
                        case 2108541100:
                            if (serviceType.equals("GO_TIX"))
                                badgeRes = 2131233310;
                            else
                                badgeRes = 2131233302;
                            break;
                        // Reached for any hash not listed. badgeRes is assigned on every path,
                        // which Java's definite assignment needs before the use below, so a new
                        // case that leaves it unset will not compile.
                        default:
                            badgeRes = 2131233302;
                    }

                    // The drawable for the chosen id replaces whatever background the recycled
                    // card had.
                    Drawable cardBackground = DrawableUtils.getDrawable(cardContext, badgeRes);
                    taskCardBackground.setBackground(cardBackground);
                }
            } else {
                ImageView serviceIcon = (AppImageView)taskCard.findCachedView(R.id.ic_service_type);
                serviceIcon.setImageDrawable(null);
                BaseCardView taskCardBackground = (BaseCardView)taskCard.findCachedView(R.id.unordered_task_card);
                // Expired steps get 2131233295 here just as in the typed branch, so expiry always
                // overrides the service type. Other steps get the same fallback 2131233302 as an
                // unmatched type.
                taskCardBackground.setBackground(DrawableUtils.getDrawable(taskCard.getContext(), expired ? 2131233295 : 2131233302));
            }

            // The title and description are set on every bind whatever the type or expiry, so
            // recycled cards always show the current step's text.
            TextView textView = (TextView)taskCard.findCachedView(R.id.task_title);
            textView.setText((CharSequence)stepsList.get(pos).heading);
            textView = (TextView)taskCard.findCachedView(R.id.task_description);
            textView.setText((CharSequence)stepsList.get(pos).description);

            // Expired rows get no click listener; the task card is made unclickable instead.
            if (expired) {
                ((InflatedFrameLayout)itemView.findViewById(R.id.task_card)).setClickable(false);
            } else {
                // A new listener is made on each bind and captures stepsList, so a tap looks up
                // its step in that same list.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        InflatedFrameLayout2.Callback2 callback = listener;
                        // The position is read again at click time. NO_POSITION, which
                        // RecyclerView reports for a holder with no current adapter position, ends
                        // the click without a callback.
                        int clickedPos = getAdapterPosition();
                        if (clickedPos == RecyclerView.NO_POSITION) {
                            return;
                        }

                        // String.valueOf turns the deep link into text before it reaches the
                        // callback.
                        String deepLink = String.valueOf(stepsList.get(clickedPos).ctaDeepLink);
                        List<String> clickedServiceTypes = stepsList.get(clickedPos).serviceTypes;
                        String serviceType;
                        // Matches the bind: only the first service type is reported, and a step
                        // with none yields null here.
                        if (clickedServiceTypes != null && !clickedServiceTypes.isEmpty()) {
                            serviceType = clickedServiceTypes.get(0);
                        } else {
                            serviceType = null;
                        }
                        // String.valueOf on a null String gives the text null, so the callback
                        // always receives a non-null type string.
                        callback.onResult(deepLink, String.valueOf(serviceType));
                    }
                });
            }
        }


        /**
         * Built only by onCreateViewHolder, around the inflated task card.
         */
        public StepViewHolder(View itemView) {
            super(itemView);
        }
    }
}
