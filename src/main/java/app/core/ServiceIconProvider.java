/*
 * Resolves a service key string to drawables through two static lookups on the nested Companion:
 * getServiceBadge returns a badge and getServiceIcon an icon, both loaded with
 * ContextCompat.getDrawable. Each lookup switches on the key's hashCode and confirms with equals,
 * so only exact, case-sensitive keys match. The icon table handles every key of the badge table
 * plus one more. Unknown keys fall back differently: a transparent ColorDrawable for badges,
 * ic_activity_service_default for icons. Neither method keeps any state between calls.
 */
package app.core;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * The outer class adds nothing beyond the companion field; both lookups are static members of
 * Companion, so they are called through the nested class name.
 */
public final class ServiceIconProvider {
    /**
     * Built with the byte constructor, whose argument is ignored; the instance holds no fields,
     * since both lookups are static.
     */
    public static final Companion companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte parameter is unused and only tells this constructor apart from the private
         * no-arg one, to which it forwards.
         */
        public Companion(byte b) {
            this();
        }

        /**
         * str must not be null, since str.hashCode() runs first and would throw
         * NullPointerException. It handles 33 keys mapped onto 10 distinct badge drawables; 17 of
         * them, including TOP_UP, P2P, PIN_SET and KYC_APPROVED, share ic_topup_badge, and the
         * other 16 are spread over 9 more badges. Matching is exact, so "top_up", or "TOP_UP "
         * with a trailing space, gets the fallback.
         */
        public static Drawable getServiceBadge(Context context, String str) {
            // The hash only picks a candidate case and equals then confirms the exact key; a
            // string that hashes to a label but differs breaks out to the same fallback as a key
            // with no case. Example: "TOP_UP" hits case -1814683163, equals passes, and
            // ic_topup_badge comes back.
            switch (str.hashCode()) {
                // Case labels run in ascending hash order, not by meaning. To add a key, add a
                // case with its String.hashCode value and an equals check; Java rejects duplicate
                // labels, so a key whose hash equals an existing label needs its equals test
                // inside that same case.
                case -2133722803:
                    if (str.equals("GOPAY_OFFLINE_SCAN_MY_QR")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_topup_badge);
                    }
                    break;
                case -1814683163:
                    if (str.equals("TOP_UP")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_topup_badge);
                    }
                    break;
                case -1520735255:
                    if (str.equals("GOPAY_OFFLINE_STATIC")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_topup_badge);
                    }
                    break;
                case -1428652711:
                    if (str.equals("MERCHANT_TOPUP")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_topup_badge);
                    }
                    break;
                case -1242599624:
                    if (str.equals("SAMEDAY_KILAT")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_badge_kilat);
                    }
                    break;
                case -941174788:
                    if (str.equals("GOKILAT_SHOP")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_badge_kilat);
                    }
                    break;
                case -933199083:
                    if (str.equals("GO_BILLS")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_badge_goinsure);
                    }
                    break;
                case -919912098:
                    if (str.equals("GO_PULSA")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_badge_gopulsa);
                    }
                    break;
                case -902022524:
                    // CASH_TOPUP, MERCHANT_TOPUP, PARTNER_TOPUP, BANK_TOPUP and TOP_UP all share
                    // this badge, and in getServiceIcon the same five share
                    // ic_activity_service_topup.
                    if (str.equals("CASH_TOPUP")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_topup_badge);
                    }
                    break;
                case -668936473:
                    if (str.equals("GO_BLUE_BIRD")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_badge_bluebird);
                    }
                    break;
                case -483272371:
                    if (str.equals("GO_CAR_XTRA")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_badge_go_car);
                    }
                    break;
                case -405521162:
                    // DIRECT_DEBIT and DIRECT_DEBIT_TOPUP share the top-up badge here and also
                    // share one icon in getServiceIcon, which differs from the icon of the other
                    // top-up keys.
                    if (str.equals("DIRECT_DEBIT")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_topup_badge);
                    }
                    break;
                case -211026677:
                    if (str.equals("GO_KILAT_NEW")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_badge_kilat);
                    }
                    break;
                case -171216380:
                    if (str.equals("GOPAY_OFFLINE_DYNAMIC")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_topup_badge);
                    }
                    break;
                case -81902812:
                    if (str.equals("GOPAY_OFFLINE")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_topup_badge);
                    }
                    break;
                case 78510:
                    // P2P, SENT_P2P and RECEIVED_P2P get one badge here and one icon in
                    // getServiceIcon, so the drawables don't distinguish the three keys.
                    if (str.equals("P2P")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_topup_badge);
                    }
                    break;
                case 12645416:
                    if (str.equals("SG_GO_CAR")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_badge_go_car);
                    }
                    break;
                case 45331999:
                    if (str.equals("GO_BIRD_COMBO")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_badge_bluebird);
                    }
                    break;
                case 150725240:
                    // PIN_SET shares the top-up badge, but getServiceIcon gives it its own icon,
                    // ic_activity_service_pin_set.
                    if (str.equals("PIN_SET")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_topup_badge);
                    }
                    break;
                case 462586937:
                    if (str.equals("PARTNER_TOPUP")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_topup_badge);
                    }
                    break;
                case 718628359:
                    if (str.equals("DIRECT_DEBIT_TOPUP")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_topup_badge);
                    }
                    break;
                case 939853141:
                    if (str.equals("GO_FOOD")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_badge_gofood);
                    }
                    break;
                case 940048333:
                    // This key shares its badge drawable with four other keys, yet its icon in
                    // getServiceIcon is used by no other key.
                    if (str.equals("GO_MART")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_badge_kilat);
                    }
                    break;
                case 940204527:
                    if (str.equals("GO_RIDE")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_badge_goride);
                    }
                    break;
                case 940233709:
                    if (str.equals("GO_SHOP")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_badge_kilat);
                    }
                    break;
                case 1528942802:
                    if (str.equals("GOPAY_ONLINE")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_topup_badge);
                    }
                    break;
                case 1541861402:
                    if (str.equals("GO_POINTS")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_badge_gopoints);
                    }
                    break;
                case 1550607184:
                    if (str.equals("RECEIVED_P2P")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_topup_badge);
                    }
                    break;
                case 1832884941:
                    if (str.equals("BANK_TOPUP")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_topup_badge);
                    }
                    break;
                case 1853274913:
                    // KYC_APPROVED uses the shared top-up badge here; its icon in getServiceIcon
                    // comes from a literal id of its own.
                    if (str.equals("KYC_APPROVED")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_topup_badge);
                    }
                    break;
                case 2046139783:
                    if (str.equals("SENT_P2P")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_topup_badge);
                    }
                    break;
                case 2108524509:
                    if (str.equals("GO_CAR")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_badge_go_car);
                    }
                    break;
                case 2108541100:
                    if (str.equals("GO_TIX")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_badge_gotix);
                    }
                    break;
            }
            // Fallback for any unmatched key: ColorDrawable(0) is fully transparent (color 0 has
            // alpha 0), so callers get a drawable that draws nothing rather than null. The one key
            // that only getServiceIcon knows ends up here.
            return new ColorDrawable(0);
        }

        /**
         * Same non-null and exact-match rules as getServiceBadge, over 34 keys: all 33 badge keys
         * plus one. Keys don't group the same way as for badges; e.g. the four keys sharing one
         * literal icon id all share the top-up badge, while the top-up badge group itself spans
         * several different icons.
         */
        public static Drawable getServiceIcon(Context context, String str) {
            // Same hash-then-equals dispatch; a hash hit whose equals fails breaks to the default
            // icon at the end.
            switch (str.hashCode()) {
                case -2133722803:
                    if (str.equals("GOPAY_OFFLINE_SCAN_MY_QR")) {
                        // This case and five others pass a literal int rather than an R.drawable
                        // constant; getDrawable takes it unchanged as the drawable resource id, so
                        // it has to name a drawable in the app's resources.
                        return ContextCompat.getDrawable(context, 2131232172);
                    }
                    break;
                case -1814683163:
                    if (str.equals("TOP_UP")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_topup);
                    }
                    break;
                case -1520735255:
                    if (str.equals("GOPAY_OFFLINE_STATIC")) {
                        // The same literal id is returned by this case and three later ones, so
                        // those four keys share one icon, just as they share ic_topup_badge.
                        return ContextCompat.getDrawable(context, 2131232214);
                    }
                    break;
                case -1428652711:
                    if (str.equals("MERCHANT_TOPUP")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_topup);
                    }
                    break;
                case -1242599624:
                    if (str.equals("SAMEDAY_KILAT")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_kilat_instant);
                    }
                    break;
                case -941174788:
                    if (str.equals("GOKILAT_SHOP")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_gokilat);
                    }
                    break;
                case -933199083:
                    if (str.equals("GO_BILLS")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_gobills);
                    }
                    break;
                case -919912098:
                    if (str.equals("GO_PULSA")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_gopulsa);
                    }
                    break;
                case -902022524:
                    if (str.equals("CASH_TOPUP")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_topup);
                    }
                    break;
                case -668936473:
                    if (str.equals("GO_BLUE_BIRD")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_gobluebird);
                    }
                    break;
                case -483272371:
                    if (str.equals("GO_CAR_XTRA")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_gocar);
                    }
                    break;
                case -405521162:
                    if (str.equals("DIRECT_DEBIT")) {
                        // DIRECT_DEBIT and DIRECT_DEBIT_TOPUP return the same drawable here, a
                        // different one from ic_activity_service_topup used by the other top-up
                        // keys.
                        return ContextCompat.getDrawable(context, R.drawable.ic_partner_topup_cimb);
                    }
                    break;
                case -211026677:
                    if (str.equals("GO_KILAT_NEW")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_kilat_instant);
                    }
                    break;
                case -171216380:
                    if (str.equals("GOPAY_OFFLINE_DYNAMIC")) {
                        return ContextCompat.getDrawable(context, 2131232214);
                    }
                    break;
                case -81902812:
                    if (str.equals("GOPAY_OFFLINE")) {
                        return ContextCompat.getDrawable(context, 2131232214);
                    }
                    break;
                case 78510:
                    if (str.equals("P2P")) {
                        // All three P2P keys return this one drawable.
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_gopay_sendmoney);
                    }
                    break;
                case 12645416:
                    if (str.equals("SG_GO_CAR")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_gocar);
                    }
                    break;
                case 45331999:
                    if (str.equals("GO_BIRD_COMBO")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_gobluebird);
                    }
                    break;
                case 150725240:
                    if (str.equals("PIN_SET")) {
                        // PIN_SET is the only key mapped to this icon.
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_pin_set);
                    }
                    break;
                case 462586937:
                    if (str.equals("PARTNER_TOPUP")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_topup);
                    }
                    break;
                case 718628359:
                    if (str.equals("DIRECT_DEBIT_TOPUP")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_partner_topup_cimb);
                    }
                    break;
                case 939853141:
                    if (str.equals("GO_FOOD")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_gofood);
                    }
                    break;
                case 940048333:
                    if (str.equals("GO_MART")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_gomart);
                    }
                    break;
                case 940204527:
                    if (str.equals("GO_RIDE")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_goride);
                    }
                    break;
                case 940233709:
                    if (str.equals("GO_SHOP")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_gokilat);
                    }
                    break;
                case 1475132854:
                    // Handled only here: getServiceBadge has no case for this key, so its badge is
                    // the transparent fallback while its icon is a dedicated drawable.
                    if (str.equals("GO_NEARBY")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_service_gonearby);
                    }
                    break;
                case 1528942802:
                    if (str.equals("GOPAY_ONLINE")) {
                        return ContextCompat.getDrawable(context, 2131232214);
                    }
                    break;
                case 1541861402:
                    if (str.equals("GO_POINTS")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_gopoints);
                    }
                    break;
                case 1550607184:
                    if (str.equals("RECEIVED_P2P")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_gopay_sendmoney);
                    }
                    break;
                case 1832884941:
                    if (str.equals("BANK_TOPUP")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_topup);
                    }
                    break;
                case 1853274913:
                    if (str.equals("KYC_APPROVED")) {
                        // KYC_APPROVED's literal id appears in no other case.
                        return ContextCompat.getDrawable(context, 2131232185);
                    }
                    break;
                case 2046139783:
                    if (str.equals("SENT_P2P")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_gopay_sendmoney);
                    }
                    break;
                case 2108524509:
                    if (str.equals("GO_CAR")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_gocar);
                    }
                    break;
                case 2108541100:
                    if (str.equals("GO_TIX")) {
                        return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_gotix);
                    }
                    break;
            }
            // Default for every unmatched key, including hash hits that fail equals. Example:
            // "UNKNOWN" gets ic_activity_service_default here, whereas getServiceBadge gives it a
            // transparent ColorDrawable.
            return ContextCompat.getDrawable(context, R.drawable.ic_activity_service_default);
        }


    }
}
