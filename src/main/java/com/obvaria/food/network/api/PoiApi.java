/*
 * Retrofit interface for place search, place-to-coordinate lookup, a customer's location history
 * and reverse geocoding. It also holds a resolver that turns a service name into an Intent for
 * that service's screen. The resolver lowercases the name and switches on it: most listed names
 * build their Intent directly and return it. Eight names leave the switch instead and go either to
 * a voucher VIEW intent or to a redirection activity that carries a numeric service type. The
 * resolver returns null for a null name, for any name it does not list, and when the redirection
 * intent cannot be built.
 */
package com.obvaria.food.network.api;

import rx.Observable;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obvaria.food.network.response.FindLatLongResponse;
import com.obvaria.food.network.response.FindPoiResponse;
import com.obvaria.food.network.response.LocationResponse;
import com.obvaria.food.network.response.ReverseGeoCodeResponse;

import java.util.List;

import app.core.ActivityNames;
import app.core.ServiceTypeKeys;
import app.core.TransportIntents;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PoiApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the reverse-geocode call below.
     */
    @GET("/poi/v3/findPoi")
    Observable<FindPoiResponse> findPoi(@Query("name") String keyword, @Query("service_type") int serviceType, @Query("location") String location, @Header("X-Location") String marketingId, @Header("X-Location-Accuracy") String locationAccuracy);

    /**
     * Also root-relative because of its leading slash; service_type is sent as a decimal query
     * value.
     */
    @GET("/poi/v3/findLatLng")
    Observable<FindLatLongResponse> findLatLng(@Query("placeid") String placeId, @Query("service_type") int serviceType);

    /**
     * customer_id fills the path segment, limit and service_type go as numeric query values, and
     * the JSON array response maps to a list.
     */
    @GET("gojek/v2/customer/v2/history/{customer_id}")
    Observable<List<LocationResponse>> getLocationHistories(@Path("customer_id") String customerId, @Query("location") String location, @Query("location_type") String locationType, @Query("limit") int limit, @Query("service_type") int serviceType);

    /**
     * With no leading slash, this path is resolved against the base URL's own path.
     */
    @GET("poi/v3/reverse-geocode")
    Observable<ReverseGeoCodeResponse> getReverseGeoCodeV1(@Query("latLong") String latLong);

    final class ServiceIntentResolver {
        /**
         * Data URI for the bills intent; no action is set there, so this URI alone picks the
         * target within the app's package.
         */
        private final String billsUri = "gojek://gobills";

        public final Intent resolveServiceIntent(Context context, String serviceName) {
            Intent intent = null;
            // context is checked before serviceName, so a null context throws even when the name
            // is null.
            Intrinsics.checkNotNull(context, "context");
            if (serviceName == null) {
                return intent;
            }

            // Matching is case-insensitive because the input is lowercased before any comparison.
            String lowerName = serviceName.toLowerCase();
            // Each case label is the String.hashCode of the name tested inside it. The equals
            // check turns away other strings with the same hash, and those return the still-null
            // intent, as unlisted names do through default.
            switch (lowerName.hashCode()) {
                case -1242215391:
                    if (lowerName.equals("go-buy")) {
                        intent = new Intent(ActivityNames.instance.goBuyAction());
                    }
                    return intent;
                case -1242211920:
                    if (lowerName.equals("go-fix")) {
                        // This name breaks out of the switch instead of returning, so it reaches
                        // the life-service resolution below; seven other branches do the same.
                        break;
                    }
                    return intent;
                case -1242198466:
                    if (lowerName.equals("go-tix")) {
                        intent = new Intent("gotix.home");
                        // Opens with lastActiveTab set to 1, restricted to this app's package.
                        intent.putExtra("lastActiveTab", 1);
                        intent.setPackage(context.getPackageName());
                    }
                    return intent;
                case -1240725507:
                    if (lowerName.equals("go_car")) {
                        // TransportIntents builds the transport intents from a numeric type, and
                        // each transport name passes its own number.
                        intent = TransportIntents.companion.createTypeIntent(context, 24);
                    }
                    return intent;
                case -1110249400:
                    if (lowerName.equals("sg_go_car")) {
                        intent = TransportIntents.companion.createTypeIntent(context, 50);
                        // setFlags replaces whatever flags the factory set with
                        // FLAG_ACTIVITY_CLEAR_TOP alone, unlike addFlags, which would keep them.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    return intent;
                case -1022305561:
                    if (lowerName.equals("go_blue_bird")) {
                        intent = TransportIntents.companion.createTypeIntent(context, 19);
                    }
                    return intent;
                case -897377034:
                    if (lowerName.equals("go-send-sameday")) {
                        intent = new Intent("send.home");
                        // Both send names use the send.home action and differ only in the service
                        // type extra: 23 here against 14 for the plain send name.
                        intent.putExtra(ServiceTypeKeys.serviceTypeKey, 23);
                    }
                    return intent;
                case -866793228:
                    if (lowerName.equals("go-pertamina")) {
                        break;
                    }
                    return intent;
                case -753344456:
                    if (lowerName.equals("go-laundry")) {
                        break;
                    }
                    return intent;
                case -661818067:
                    if (lowerName.equals("go_car_xtra")) {
                        intent = TransportIntents.companion.createTypeIntent(context, 43);
                    }
                    return intent;
                case 132457894:
                    if (lowerName.equals("go-massage")) {
                        break;
                    }
                    return intent;
                case 145998708:
                    if (lowerName.equals("go-auto")) {
                        break;
                    }
                    return intent;
                case 146141731:
                    if (lowerName.equals("go-food")) {
                        intent = new Intent("food.home");
                        // setPackage restricts the implicit action so it resolves only inside this
                        // app.
                        intent.setPackage(context.getPackageName());
                    }
                    return intent;
                case 146168214:
                    if (lowerName.equals("go-glam")) {
                        break;
                    }
                    return intent;
                case 146493117:
                    if (lowerName.equals("go-ride")) {
                        intent = TransportIntents.companion.createTypeIntent(context, 1);
                    }
                    return intent;
                case 146519373:
                    if (lowerName.equals("go-send")) {
                        intent = new Intent("send.home");
                        intent.putExtra(ServiceTypeKeys.serviceTypeKey, 14);
                    }
                    return intent;
                case 231551015:
                    if (lowerName.equals("go-bills")) {
                        intent = new Intent();
                        intent.setData(Uri.parse(billsUri));
                        intent.setPackage(context.getPackageName());
                    }
                    return intent;
                case 232556836:
                    if (lowerName.equals("go-clean")) {
                        break;
                    }
                    return intent;
                case 233156852:
                    if (lowerName.equals("go-daily")) {
                        break;
                    }
                    return intent;
                case 1161465700:
                    if (lowerName.equals("gopay_offline")) {
                        intent = new Intent();
                        intent.setAction("gojek.gopay.intent.view_scan_qr");
                    }
                    return intent;
                case 1676295550:
                    if (lowerName.equals("go_pulsa")) {
                        intent = new Intent("gojek.pulsa.intents.home");
                        intent.setPackage(context.getPackageName());
                    }
                    return intent;
                default:
                    return intent;
            }

            // Life services: either the voucher page or the redirection activity with the service type
            if (RegexUtil.lacksLifeRedirectionActivity(context)) {
                // VIEW intent on the voucher URI; the service type is not passed on this path.
                Uri uri = Uri.parse("voucher?voucher_id=" + "" + "&campaign_source=GoJek_MyVoucher_Page");
                intent = new Intent("android.intent.action.VIEW", uri);
            } else {
                // Code reaching here matched one of the eight names that broke out above, so
                // recomputing the hash hits that name's case and yields its number. For example,
                // the name matched under hash 132457894 gets 16; the 0 fallbacks are not reached
                // from here.
                int serviceType;
                switch (lowerName.hashCode()) {
                    case -1242211920:
                        serviceType = lowerName.equals("go-fix") ? 45 : 0;
                        break;
                    case -866793228:
                        serviceType = lowerName.equals("go-pertamina") ? 47 : 0;
                        break;
                    case -753344456:
                        serviceType = lowerName.equals("go-laundry") ? 46 : 0;
                        break;
                    case 132457894:
                        serviceType = lowerName.equals("go-massage") ? 16 : 0;
                        break;
                    case 145998708:
                        serviceType = lowerName.equals("go-auto") ? 18 : 0;
                        break;
                    case 146168214:
                        serviceType = lowerName.equals("go-glam") ? 17 : 0;
                        break;
                    case 232556836:
                        serviceType = lowerName.equals("go-clean") ? 15 : 0;
                        break;
                    case 233156852:
                        serviceType = lowerName.equals("go-daily") ? 44 : 0;
                        break;
                    default:
                        serviceType = 0;
                        break;
                }
                // intentForClass builds the Intent from a class name and can return null; then the
                // extra is skipped and null is returned.
                intent = RegexUtil.intentForClass(context, "com.obvaria.life.LifePlayStoreRedirectionActivity");
                if (intent != null) {
                    intent.putExtra("service_type", serviceType);
                }
            }
            return intent;
        }
    }
}
