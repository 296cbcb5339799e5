package afu.org.checkerframework.checker.regex;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Intent helpers used by callers that start activities by class name.
 */
public final class RegexUtil {

    /** Loads url into imageView, showing placeholder while loading and error if it fails. */
    public static void loadImage(android.widget.ImageView imageView, String url, android.graphics.drawable.Drawable placeholder, android.graphics.drawable.Drawable error) {
        com.bumptech.glide.Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    /** Plays the named animation file in view; no file name leaves the view as it is. */
    public static void setLottieAnimation(com.airbnb.lottie.LottieAnimationView view, String fileName) {
        if (fileName != null) {
            view.setAnimation(fileName);
        }
    }

    /** The drawable resource drawableRes, for use as a loading placeholder. */
    public static android.graphics.drawable.Drawable getDrawable(Context context, int drawableRes) {
        return android.support.v4.content.ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * Loads url into imageView as a size x size bitmap with corners rounded by cornerRadius pixels,
     * showing placeholder while loading and error if it fails.
     */
    public static void loadRoundedImage(final android.widget.ImageView imageView, String url, int size, android.graphics.drawable.Drawable placeholder, android.graphics.drawable.Drawable error, final int cornerRadius) {
        com.bumptech.glide.Glide.with(imageView.getContext()).load(url).asBitmap().override(size, size).centerCrop()
                .placeholder(placeholder).error(error)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(android.graphics.Bitmap bitmap) {
                        android.support.v4.graphics.drawable.RoundedBitmapDrawable rounded =
                                android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
                        rounded.setCornerRadius(cornerRadius);
                        imageView.setImageDrawable(rounded);
                    }
                });
    }

    /** serviceAreaId sent by analytics events when none is known; the same -1 that PriceEstimateResponse starts with. */
    public static final Long DEFAULT_SERVICE_AREA_ID = -1L;
    private RegexUtil() {
    }

    /** Builder state of a pickup access point (place segment): place ID, travel modes, on- and off-segment points. */
    public String placeId;
    public com.google.common.collect.ImmutableSet<Integer> travelModes;
    public com.google.android.gms.maps.model.LatLng onSegment;
    public com.google.android.gms.maps.model.LatLng offSegment;

    public RegexUtil(byte unused) {
        this();
    }

    /** Returns value, throwing IllegalArgumentException when it is negative; name is the checked argument's name. */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * A main-thread coroutine scope for work started by the given screen; the screen cancels it
     * when it goes away.
     */
    public static CoroutineScope mainScope(Context context) {
        return CoroutineScopeKt.MainScope();
    }

    /** Text with HTML markup (bold, line breaks) as styled text, as the cards show it. */
    public static CharSequence fromHtml(String html) {
        return android.text.Html.fromHtml(html);
    }

    /** The status response as the order summary reads it: passed on unchanged, like OrderStatusMapper. */
    public static com.obvaria.app.ride.api.OrderStatusResponse toOrderSummaryResponse(com.obvaria.app.ride.api.OrderStatusResponse response) {
        return response;
    }

    /** Hides the soft keyboard from the activity's focused view, if any. */
    public static void hideKeyboard(android.app.Activity activity) {
        android.view.View focused = activity.getCurrentFocus();
        if (focused != null) {
            hideKeyboard(activity, focused);
        }
    }

    /** Hides the soft keyboard that the given view holds. */
    public static void hideKeyboard(Context context, android.view.View view) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * An explicit intent for the activity with the given class name in this app's package.
     */
    public static Intent intentForClass(Context context, String className) {
        return new Intent().setClassName(context, className);
    }

    /** A distance in kilometres as English text with one decimal at most, e.g. "1.2 km". */
    public static String formatKm(double kilometres) {
        return new java.text.DecimalFormat("0.#", new java.text.DecimalFormatSymbols(java.util.Locale.ENGLISH)).format(kilometres) + " km";
    }

    /** The same distance as Indonesian text, with a decimal comma, e.g. "1,2 km". */
    public static String formatKmIndonesian(double kilometres) {
        return new java.text.DecimalFormat("0.#", new java.text.DecimalFormatSymbols(new java.util.Locale("in", "ID"))).format(kilometres) + " km";
    }

    /**
     * The product path segment of a ride service type for the booking APIs: its code in lower case
     * without separators, e.g. 24 ("GO_CAR") gives "gocar" and 1 ("GO-RIDE") gives "goride".
     */
    public static String productPathSegment(int serviceType) {
        Object code = app.core.ServiceTypes.getServiceTypeCodes().get(serviceType);
        if (code == null) {
            code = app.core.ServiceTypes.getServiceTypeCodes().get(0);
        }
        return ((String) code).replace("-", "").replace("_", "").toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * The name of the method a ride order is paid with: the option's own name when the API gives
     * one, else the name of its type (e.g. "GoPay", "CASH"); with no payment option, GoPay when the
     * order carries a GoPay token, else cash.
     */
    public static String paymentMethodName(android.app.Activity activity, com.obvaria.app.ride.api.PaymentOption option, String goPayToken) {
        if (option != null && option.paymentMethodName != null && !option.paymentMethodName.trim().isEmpty()) {
            return option.paymentMethodName;
        }
        String appType = com.obvaria.app.kilatrewrite.AppTypeGetterKt.getAppType(activity.getApplicationContext()).getName();
        return app.core.PaymentWidgetUtils.Companion.getPaymentMethodTitle(activity, paymentTypeOf(option, goPayToken), null, appType);
    }

    /** The icon of the method a ride order is paid with, by the same type as the name above. */
    public static int paymentMethodIcon(android.app.Activity activity, com.obvaria.app.ride.api.PaymentOption option, String goPayToken) {
        String appType = com.obvaria.app.kilatrewrite.AppTypeGetterKt.getAppType(activity.getApplicationContext()).getName();
        String cardNumber = option != null && option.metaData != null ? option.metaData.maskedCard : null;
        return app.core.PaymentWidgetUtils.Companion.getSelectedIconResourceForType(paymentTypeOf(option, goPayToken), cardNumber, appType);
    }

    private static String paymentTypeOf(com.obvaria.app.ride.api.PaymentOption option, String goPayToken) {
        if (option != null && option.paymentType != null) {
            return option.paymentType;
        }
        return goPayToken != null && !goPayToken.isEmpty() ? "GOPAY_WALLET" : "CASH";
    }

    /** GoPay prices sent in cents (the Singapore app type) converted to dollars; null stays null. */
    public static com.obvaria.app.ride.api.GoPayPrice convertCentsToDollars(com.obvaria.app.ride.api.GoPayPrice price) {
        if (price != null) {
            price.goPayTotalPrice /= 100.0;
            price.goPayDiscount /= 100.0;
            if (price.goPayImplicitDiscount != null) {
                price.goPayImplicitDiscount = price.goPayImplicitDiscount / 100.0;
            }
        }
        return price;
    }

    /** The list icon of a place search result's type; the app ships only the generic search icon. */
    public static int poiTypeIcon(String poiType) {
        return com.obrivia.app.R.drawable.poi_ic_list_item_search;
    }

    /**
     * Tells the user that a request came back without a usable answer (an ApiError.Empty).
     */
    /** A location as the "latitude,longitude" text the food API takes. */
    public static String toLatLngText(android.location.Location location) {
        return location.getLatitude() + "," + location.getLongitude();
    }

    /** Food home params from the launching intent: "source", "voucher_id" and "cardTemplate" (the shuffle link's path parameter) extras. */
    public static app.core.FoodHomeParams getFoodHomeParams(Intent intent) {
        String source = intent.getStringExtra("source");
        String voucher = intent.getStringExtra("voucher_id");
        return new app.core.FoodHomeParams(source != null ? source : "", voucher != null ? voucher : "", intent.getStringExtra("cardTemplate"));
    }

    public static void showSomethingWentWrongToast(android.app.Activity activity) {
        android.widget.Toast.makeText(activity, activity.getString(com.obrivia.app.R.string.common_dialog_something_went_wrong_description), android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * The activity behind the given context, unwrapping context wrappers; null when there is none.
     */
    public static android.app.Activity findActivity(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return (android.app.Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The app type the launcher was set up with, read through the application context. */
    public static app.core.AppType getAppType(Context context) {
        return ((app.core.LauncherProvider) context.getApplicationContext()).getLauncher().getOrderSummaryContract().getMap().appType;
    }

    /** A trip distance for the order summary, e.g. " \u2022 3.2 km". */
    public static String formatTripDistance(double distanceInKms) {
        return String.format(" \u2022 %1$s km", new java.text.DecimalFormat("#0.0").format(distanceInKms));
    }

    /** Copies each entry of a push payload into extras as a string; null values are skipped. */
    public static void copyPayloadToExtras(java.util.Map<String, ?> payload, android.os.Bundle extras) {
        for (java.util.Map.Entry<String, ?> entry : payload.entrySet()) {
            if (entry.getValue() != null) {
                extras.putString(entry.getKey(), entry.getValue().toString());
            }
        }
    }

    /**
     * Whether this app has no life-services redirection activity, so life services are offered
     * through the voucher page instead.
     */
    public static boolean lacksLifeRedirectionActivity(Context context) {
        return intentForClass(context, "com.obvaria.life.LifePlayStoreRedirectionActivity").resolveActivity(context.getPackageManager()) == null;
    }

    /** The date written with the given SimpleDateFormat pattern in the default locale. */
    public static String formatDate(java.util.Date date, String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(date);
    }

    /** The date written with the given SimpleDateFormat pattern in the given time zone (e.g. "UTC"). */
    public static String formatDateInTimeZone(String timeZone, String pattern, java.util.Date date) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(pattern, java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone(timeZone));
        return format.format(date);
    }

    /**
     * Whether the current local time is inside the "HH:mm" range [openTime, closeTime); a range
     * whose close is before its open runs past midnight.
     */
    public static boolean isNowWithin(String openTime, String closeTime) {
        int now = minuteOfDay(java.util.Calendar.getInstance());
        int open = minuteOfDay(openTime);
        int close = minuteOfDay(closeTime);
        return close >= open ? (open <= now && now < close) : (now >= open || now < close);
    }

    /**
     * Minutes from the current local time until the given "HH:mm" time today; negative once it has
     * passed.
     */
    public static int minutesUntil(String time) {
        return minuteOfDay(time) - minuteOfDay(java.util.Calendar.getInstance());
    }

    private static int minuteOfDay(java.util.Calendar calendar) {
        return calendar.get(java.util.Calendar.HOUR_OF_DAY) * 60 + calendar.get(java.util.Calendar.MINUTE);
    }

    private static int minuteOfDay(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    /**
     * The current local time as "yyyy-MM-dd HH:mm:ss", the form analytics "lastUpdatedTime" takes.
     */
    public static String formatedTimeStamp() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date());
    }

    /**
     * Converts a dp value to whole pixels for the display of the given resources (truncated).
     */
    public static int dpToPx(Resources resources, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * Tracks that the session was dropped because the token refresh failed for the given request
     * URL.
     */
    public static void trackForcedLogout(app.core.AppModule2 tracker, String url) {
        tracker.track(new app.core.AnalyticsEvent2("Forced Logout", java.util.Collections.singletonMap("url", url)));
    }

    /**
     * The countries of the bundled country-code file, parsed as the given list type.
     */
    public static java.util.List<com.obvaria.app.authui.profile.countrypicker.model.Country> loadCountries(Resources resources, app.core.CountryData.ListType listType) {
        java.io.Reader reader = new java.io.InputStreamReader(resources.openRawResource(com.obrivia.app.R.raw.asphalt_country_codes), java.nio.charset.StandardCharsets.UTF_8);
        try {
            java.util.List<com.obvaria.app.authui.profile.countrypicker.model.Country> countries = new com.google.gson.Gson().fromJson(reader, listType.getType());
            return countries != null ? countries : new java.util.ArrayList<>();
        } finally {
            try {
                reader.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    /**
     * The country with the given dial code, with its flag; a code not in the file gives a country
     * with that code and the no-flag picture.
     */
    public static com.obvaria.app.authui.profile.countrypicker.model.Country findCountryByDialCode(Resources resources, app.core.FlagLoader flagLoader, String dialCode) {
        java.util.List<com.obvaria.app.authui.profile.countrypicker.model.Country> countries = loadCountries(resources, new app.core.CountryData.ListType());
        for (int i = 0; i < countries.size(); i++) {
            com.obvaria.app.authui.profile.countrypicker.model.Country country = countries.get(i);
            if (dialCode != null && dialCode.equals(country.dialCode)) {
                country.flag = flagLoader.loadFlag(resources, i);
                return country;
            }
        }
        com.obvaria.app.authui.profile.countrypicker.model.Country unknown = new com.obvaria.app.authui.profile.countrypicker.model.Country();
        unknown.dialCode = dialCode;
        unknown.flag = flagLoader.loadFlag(resources, -1);
        return unknown;
    }

    /**
     * The longest dial code of the given country list (JSON array of countries with "dialCode")
     * that the phone number starts with; "+62" when none matches.
     */
    public static String getCountryCode(String phone, String countriesJson) {
        String best = null;
        try {
            org.json.JSONArray countries = new org.json.JSONArray(countriesJson);
            for (int i = 0; i < countries.length(); i++) {
                String dialCode = countries.getJSONObject(i).optString("dialCode", "");
                if (!dialCode.isEmpty() && phone != null && phone.startsWith(dialCode)
                        && (best == null || dialCode.length() > best.length())) {
                    best = dialCode;
                }
            }
        } catch (org.json.JSONException e) {
            return "+62";
        }
        return best != null ? best : "+62";
    }

    /**
     * The text of the bundled country-code file (a JSON array of countries with "name" and
     * "dialCode").
     */
    public static String loadCountriesJson(Context context) {
        java.io.InputStream stream = context.getResources().openRawResource(com.obrivia.app.R.raw.asphalt_country_codes);
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "[]";
        } finally {
            try {
                stream.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    /**
     * Date format of the PayLater timestamps (profile saved time, consent and activation times).
     */
    public static java.text.SimpleDateFormat getDefaultDateFormat() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
    }

    /**
     * Whole days from the first to the second date, both in the default date format; 0 when
     * either cannot be parsed.
     */
    public static long compareDates(String from, String to) {
        try {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
            return java.util.concurrent.TimeUnit.MILLISECONDS.toDays(format.parse(to).getTime() - format.parse(from).getTime());
        } catch (java.text.ParseException e) {
            return 0L;
        }
    }

    /**
     * Formats a "yyyy-MM-dd" due date as "dd MMM yyyy" in the given locale; an unparseable value is
     * returned as it is.
     */
    public static String formatDueDate(String dueDate, java.util.Locale locale) {
        try {
            java.util.Date date = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(dueDate);
            return new java.text.SimpleDateFormat("dd MMM yyyy", locale).format(date);
        } catch (java.text.ParseException e) {
            return dueDate;
        }
    }

    /**
     * Runs the call on the io scheduler and delivers on the main thread; a failure is passed on as
     * the ErrorResponse of the HTTP error body (an empty one when there is none).
     */
    /** Runs the call on the io scheduler and delivers on the Android main thread. */
    public static <T> rx.Observable<T> applySchedulers(rx.Observable<T> observable) {
        return observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static <T> rx.Subscription subscribe(rx.Observable<T> observable, final kotlin.jvm.functions.Function1<? super T, kotlin.Unit> onSuccess,
                                                final kotlin.jvm.functions.Function1<? super com.obvaria.network.apierror.ErrorResponse, kotlin.Unit> onError) {
        return observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<T>() {
                    @Override
                    public void call(T value) {
                        onSuccess.invoke(value);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        com.obvaria.network.apierror.ErrorResponse errorResponse = null;
                        if (throwable instanceof retrofit2.HttpException) {
                            try {
                                retrofit2.Response<?> response = ((retrofit2.HttpException) throwable).response();
                                if (response != null && response.errorBody() != null) {
                                    errorResponse = new com.google.gson.Gson().fromJson(response.errorBody().string(), com.obvaria.network.apierror.ErrorResponse.class);
                                }
                            } catch (java.io.IOException | RuntimeException e) {
                                errorResponse = null;
                            }
                        }
                        onError.invoke(errorResponse != null ? errorResponse : new com.obvaria.network.apierror.ErrorResponse());
                    }
                });
    }

    /**
     * Orientation of the points a, b, c on the sphere: 1 when counter-clockwise, -1 when
     * clockwise, 0 when the determinant a . (b x c) is exactly zero. Computed exactly.
     */
    public static int robustCcw(unnamed.UnitVector a, unnamed.UnitVector b, unnamed.UnitVector c) {
        java.math.BigDecimal ax = new java.math.BigDecimal(a.x), ay = new java.math.BigDecimal(a.y), az = new java.math.BigDecimal(a.z);
        java.math.BigDecimal bx = new java.math.BigDecimal(b.x), by = new java.math.BigDecimal(b.y), bz = new java.math.BigDecimal(b.z);
        java.math.BigDecimal cx = new java.math.BigDecimal(c.x), cy = new java.math.BigDecimal(c.y), cz = new java.math.BigDecimal(c.z);
        java.math.BigDecimal det = ax.multiply(by.multiply(cz).subtract(bz.multiply(cy)))
                .add(ay.multiply(bz.multiply(cx).subtract(bx.multiply(cz))))
                .add(az.multiply(bx.multiply(cy).subtract(by.multiply(cx))));
        return det.signum();
    }

    /**
     * The amount left to pay once the promotion applies, as plain whole-number text (read back
     * with Long.parseLong by the transfer confirmation).
     */
    public static String amountAfterPromotion(com.obvaria.gopay.common.promos.Promotion promotion) {
        return String.valueOf(promotion.effectiveAmount);
    }

    /**
     * The promotion to preselect and its index: the one whose id is the applied voucher, else the
     * recommended one, else the first; (null, -1) for an empty list.
     */
    public static kotlin.Pair<com.obvaria.gopay.common.promos.Promotion, Integer> preselectedPromotion(java.util.List<com.obvaria.gopay.common.promos.Promotion> promotions, String recommendedPromotionId, String voucherId) {
        int index = -1;
        for (int i = 0; i < promotions.size() && voucherId != null && voucherId.length() > 0; i++) {
            if (voucherId.equals(promotions.get(i).promotionId)) {
                index = i;
                break;
            }
        }
        for (int i = 0; i < promotions.size() && index == -1 && recommendedPromotionId != null; i++) {
            if (recommendedPromotionId.equals(promotions.get(i).promotionId)) {
                index = i;
            }
        }
        if (index == -1 && !promotions.isEmpty()) {
            index = 0;
        }
        return new kotlin.Pair<>(index == -1 ? null : promotions.get(index), index);
    }

    /**
     * The token of the Facebook login currently held by the Facebook SDK, or null when nobody is
     * logged in with Facebook.
     */
    public static String getFacebookAccessToken() {
        com.facebook.AccessToken accessToken = com.facebook.AccessToken.getCurrentAccessToken();
        return accessToken != null ? accessToken.getToken() : null;
    }

    /**
     * The text with every case-insensitive occurrence of query drawn in the given colour; an
     * empty query leaves the text uncoloured.
     */
    public static CharSequence highlightQuery(CharSequence text, String query, int color) {
        android.text.SpannableString spannable = new android.text.SpannableString(text);
        if (query == null || query.length() == 0) {
            return spannable;
        }
        String lower = text.toString().toLowerCase(java.util.Locale.getDefault());
        String lowerQuery = query.toLowerCase(java.util.Locale.getDefault());
        for (int start = lower.indexOf(lowerQuery); start >= 0; start = lower.indexOf(lowerQuery, start + lowerQuery.length())) {
            spannable.setSpan(new android.text.style.ForegroundColorSpan(color), start, start + lowerQuery.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Lets the user pan and zoom the map again, as when an estimate or the pickup is shown.
     */
    public static void enableMapGestures(com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap map) {
        map.getUiSettings().setScrollGesturesEnabled(true);
        map.getUiSettings().setZoomGesturesEnabled(true);
    }

    /**
     * Freezes panning and zooming while an estimate loads or is cleared.
     */
    public static void disableMapGestures(com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap map) {
        map.getUiSettings().setScrollGesturesEnabled(false);
        map.getUiSettings().setZoomGesturesEnabled(false);
    }

    /**
     * The ride product name of a service type as the estimate card shows it. Unsupported service
     * types, and bikes (1) under app types without a bike product, throw.
     */
    public static String rideProductName(int serviceType, app.core.AppType appType) {
        switch (serviceType) {
            case 1:
                switch (appType.getName()) {
                    case "Obrivia":
                        return "GO-BIKE";
                    case "Get":
                        return "GET WIN";
                    case "Gojek":
                        return "GoRide";
                    default:
                        throw new IllegalArgumentException("Invalid app type: " + appType.getName());
                }
            case 19:
                return "GoBluebird";
            case 24:
            case 50:
                return "GoCar";
            case 43:
                return "GoCar (L)";
            default:
                throw new IllegalArgumentException(serviceType + " is not supported");
        }
    }

    /**
     * Whether the estimate card offers changing the vehicle to the large car: only the app type
     * that RideEstimatePresenter checks for, and only while the "feature_go_car_large_enabled" flag is on.
     */
    public static boolean canChangeToLargeCar(app.core.AppType appType, app.core.LocalizedStringProvider remoteConfig) {
        return "Gojek".equals(appType.getName()) && remoteConfig.provider.getBoolean("feature_go_car_large_enabled", false);
    }

    /**
     * Whether the ride screens use the GoPay payment widget (the booking flow and widget settings)
     * for the app type name: only the app type that RideEstimatePresenter checks for, and only while the "feature_v2_gopay_widget" flag is on.
     */
    public static boolean isGoPayWidgetEnabled(String appTypeName, app.core.LocalizedStringProvider remoteConfig) {
        return "Gojek".equals(appTypeName) && remoteConfig.provider.getBoolean("feature_v2_gopay_widget", false);
    }

    public static boolean isGoPayWidgetEnabled(String appTypeName, app.core.RemoteConfigService remoteConfig) {
        return isGoPayWidgetEnabled(appTypeName, remoteConfig.firebaseConfig);
    }

    /**
     * A label followed by a value, each drawn in its own colour, then an optional suffix, e.g.
     * "You save" + "Rp5.000"; words are joined with single spaces.
     */
    public static CharSequence labelWithValue(String label, int labelColor, String value, int valueColor, String suffix) {
        android.text.SpannableStringBuilder builder = new android.text.SpannableStringBuilder();
        builder.append(label, new android.text.style.ForegroundColorSpan(labelColor), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(' ');
        builder.append(value, new android.text.style.ForegroundColorSpan(valueColor), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (suffix != null && suffix.length() > 0) {
            builder.append(' ').append(suffix);
        }
        return builder;
    }

    /**
     * A phone number reduced to its digits, with the country prefix 62 written as a leading 0,
     * so that differently written numbers compare equal.
     */
    public static String normalizePhoneNumber(String number) {
        String digits = number.replaceAll("[^0-9]", "");
        return digits.startsWith("62") ? "0" + digits.substring(2) : digits;
    }
    /**
     * The journey's service types as one comma-separated value for analytics; "" when it has none.
     */
    public static String serviceTypesText(com.obvaria.journeycommon.model.Journey journey) {
        java.util.List<String> types = journey.serviceTypes;
        return types != null ? android.text.TextUtils.join(",", types) : "";
    }
    /**
     * The amount as a price in the locale's currency (rupiah without fraction digits);
     * withoutSymbol leaves the currency symbol out, as input fields show the bare number.
     */
    public static String formatCurrency(double amount, boolean withoutSymbol, java.util.Locale locale) {
        java.text.DecimalFormat format = (java.text.DecimalFormat) java.text.NumberFormat.getCurrencyInstance(locale);
        if ("IDR".equals(format.getCurrency().getCurrencyCode())) format.setMaximumFractionDigits(0);
        if (withoutSymbol) {
            java.text.DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
            symbols.setCurrencySymbol("");
            format.setDecimalFormatSymbols(symbols);
        }
        return format.format(amount).trim();
    }

    /**
     * One user row per chat user, paying the share at the same index of amounts (in Rp); an
     * absent user list gives no rows.
     */
    public static java.util.List<app.core.SelectedUsersListModel> selectedUserRows(java.util.List<com.obvaria.gopay.chat.model.GoPayChatUser> users, java.util.List<Long> amounts) {
        java.util.List<app.core.SelectedUsersListModel> rows = new java.util.ArrayList<>();
        if (users == null) {
            return rows;
        }
        for (int i = 0; i < users.size(); i++) {
            com.obvaria.gopay.chat.model.GoPayChatUser user = users.get(i);
            com.obvaria.gopay.chat.model.ChatUser chatUser = new com.obvaria.gopay.chat.model.ChatUser(user.getUserId(), user.getNumber(), "",
                    new com.obvaria.gopay.chat.model.Amount(amounts.get(i), "Rp"), user.getCurrentUser(), user.getName(), user.getImage());
            rows.add(new app.core.SelectedUsersListModel(chatUser));
        }
        return rows;
    }

    /**
     * A promotion's valid-till time (UTC, with or without milliseconds) shown as
     * "hh:mm aa, dd MMM yyyy" in the device time zone; "NA" when absent or unreadable.
     */
    public static String formatValidTill(String validTill) {
        java.util.Date date = null;
        try {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            date = format.parse(validTill);
        } catch (Exception e) {
            try {
                java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                date = format.parse(validTill);
            } catch (Exception e1) {
            }
        }
        if (date == null) {
            return "NA";
        }
        java.text.SimpleDateFormat display = new java.text.SimpleDateFormat("hh:mm aa, dd MMM yyyy");
        display.setTimeZone(java.util.TimeZone.getDefault());
        return display.format(date);
    }

    /**
     * The amount as a food price in the app locale: digits grouped for the locale's language and
     * region, put into its currency pattern (e.g. "Rp12.000"). withDecimals keeps two fraction
     * digits; withoutSymbol gives the bare number.
     */
    public static String formatFoodPrice(double amount, com.obvaria.food.config.GfAppLocale locale, boolean withDecimals, boolean withoutSymbol) {
        java.text.NumberFormat format = java.text.NumberFormat.getNumberInstance(new java.util.Locale(locale.getLanguage(), locale.getRegion()));
        format.setMinimumFractionDigits(withDecimals ? 2 : 0);
        format.setMaximumFractionDigits(withDecimals ? 2 : 0);
        String number = format.format(amount);
        return withoutSymbol ? number : String.format(locale.getCurrencyPrefix(), number);
    }

    /** The amount as a price in the app locale (the old payment option designs). */
    public static String formatPriceOldDesign(double amount, android.content.Context context, com.obvaria.food.config.GfAppLocale locale) {
        return formatFoodPrice(amount, locale, false, false);
    }

    /** The amount as a price in the app locale (the new payment option designs). */
    public static String formatPriceNewDesign(double amount, android.content.Context context, com.obvaria.food.config.GfAppLocale locale) {
        return formatFoodPrice(amount, locale, false, false);
    }

    /** Runs whenTrue when the condition holds, otherwise whenFalse. */
    public static void runIfElse(boolean condition, kotlin.jvm.functions.Function0<kotlin.Unit> whenTrue, kotlin.jvm.functions.Function0<kotlin.Unit> whenFalse) {
        if (condition) {
            whenTrue.invoke();
        } else {
            whenFalse.invoke();
        }
    }

    /** A card's icon-and-text row (rating, eta, tag line); the icon is shown. */
    public static app.core.IconifiedTextViewModel iconifiedTextRow(String iconUrl, String text, String color, String actionUrl) {
        return new app.core.IconifiedTextViewModel(iconUrl, text, color, actionUrl, true);
    }

    /** The deep link of the card's item at position; "" when there is no such item or link. */
    public static String itemDeepLink(app.core.ProductCard card, int position) {
        java.util.List<app.core.CardAction> actions = card.content.actions;
        if (actions == null || position < 0 || position >= actions.size() || actions.get(position).deepLink == null) {
            return "";
        }
        return actions.get(position).deepLink;
    }

    /** A card's info row from its icon and text (missing ones empty), with no colour or link. */
    public static app.core.IconifiedTextViewModel iconifiedTextRow(String iconUrl, String text) {
        return new app.core.IconifiedTextViewModel(iconUrl == null ? "" : iconUrl, text == null ? "" : text, "", "", true);
    }

    /** A card's icon-and-text row whose icon is shown only when showIcon is true. */
    public static app.core.IconifiedTextViewModel iconifiedTextRow(String iconUrl, String text, String color, boolean showIcon, String actionUrl) {
        return new app.core.IconifiedTextViewModel(iconUrl, text, color, actionUrl, showIcon);
    }

    /** A card's icon-and-text row; a blank color falls back to defaultColor. */
    public static app.core.IconifiedTextViewModel iconifiedTextRow(String iconUrl, String text, String color, String actionUrl, String defaultColor, boolean showIcon) {
        String rowColor = color == null || color.trim().isEmpty() ? defaultColor : color;
        return new app.core.IconifiedTextViewModel(iconUrl, text, rowColor, actionUrl, showIcon);
    }

    /** Avatar circle colours, picked by the name so one contact always gets the same one. */
    private static final int[] AVATAR_COLORS = {0xFF00AA13, 0xFF00AED6, 0xFFEE2737, 0xFFF5A623, 0xFF9B51E0, 0xFF2D9CDB};

    /** The avatar colour for a contact name; a null or blank name gets the first colour. */
    public static int avatarColor(Context context, CharSequence name) {
        String key = name == null ? "" : name.toString().trim().toLowerCase(java.util.Locale.ROOT);
        return key.isEmpty() ? AVATAR_COLORS[0] : AVATAR_COLORS[(key.hashCode() & 0x7fffffff) % AVATAR_COLORS.length];
    }

    /** The avatar image resource for a contact; every contact shows the profile placeholder. */
    public static int avatarImage(Context context, CharSequence name) {
        return com.obrivia.app.R.drawable.ic_go_pay_profile_placeholder;
    }

    /** The image URL sized to width x height, with the w/h query that ImageLoader2 builds. */
    public static String sizedImageUrl(String url, int width, int height) {
        java.net.URI uri;
        try {
            uri = new java.net.URI(url);
        } catch (java.net.URISyntaxException e) {
            return url;
        }
        String base = uri.getScheme() + "://" + uri.getHost() + uri.getPath();
        String query = uri.getQuery();
        if (query != null && query.contains("fit=")) {
            return base + com.obvaria.app.shuffle.extensions.FitMode.CROP.getParam() + "&w=" + width + "&h=" + height;
        }
        return base + "?w=" + width + "&h=" + height;
    }

    /** The server timestamp as a Date; null when absent or not in the server format. */
    public static java.util.Date parseServerDate(String date) {
        return date != null ? app.core.StringDatesKt.toDate(date, "yyyy-MM-dd'T'HH:mm:ss'Z'") : null;
    }

    /**
     * Draws the connectors of a journey timeline row: none above the first row, none below when
     * removeBottom is set; a line takes the completed colour only when the steps it joins are
     * done, and every line stays grey in edit mode.
     */
    public static void drawTimelineConnectors(Context context, int position, boolean isEditable, boolean isCompleted,
                         boolean removeBottom, boolean isPreviousCompleted,
                         android.view.View top, android.view.View bottom) {
        int done = android.support.v4.content.ContextCompat.getColor(context, com.obrivia.app.R.color.color_7f06028c);
        int pending = android.support.v4.content.ContextCompat.getColor(context, com.obvaria.asphalt.R.color.asphalt_black_05);
        top.setVisibility(position == 0 ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        top.setBackgroundColor(!isEditable && isCompleted && isPreviousCompleted ? done : pending);
        bottom.setVisibility(removeBottom ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        bottom.setBackgroundColor(!isEditable && isCompleted ? done : pending);
    }

    /** The error's code as a number for analytics, or null when it is not numeric. */
    public static Integer numericErrorCode(com.obvaria.gopay.sdk.network.GoPayError error) {
        try {
            return Integer.valueOf(error.getErrorCode());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Where part first occurs in text, with the given style; null when text does not contain it. */
    public static app.core.GoPaySpanDetails findSpan(String text, String part, int style) {
        int start = text.indexOf(part);
        if (start < 0) {
            return null;
        }
        return new app.core.GoPaySpanDetails(start, start + part.length(), style);
    }

    /** A shuffle card view in its full-width row: 16 px in from each side, as its image sizes (width - 32) assume. */
    public static void setInsetCardLayout(android.view.View cardView) {
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(16, 0, 16, 0);
        cardView.setLayoutParams(params);
    }

    /** A grouped or GIF shuffle card view spans its row edge to edge, so its items scroll to the screen edge. */
    public static void setFullWidthCardLayout(android.view.View cardView) {
        cardView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The like icon of a card action: filled when liked, outlined when not, none when liking is off. */
    public static int likeIcon(com.obvaria.shuffle.api.Action action) {
        if (action == null || !action.isLikeInteractionEnabled) {
            return 0;
        }
        return action.isLiked ? com.obrivia.app.R.drawable.home_ic_card_liked : com.obrivia.app.R.drawable.home_ic_card_like;
    }

    /** baseUrl and path joined with exactly one slash between them. */
    public static String joinUrl(String baseUrl, String path) {
        boolean baseSlash = baseUrl.endsWith("/");
        boolean pathSlash = path.startsWith("/");
        if (baseSlash && pathSlash) {
            return baseUrl + path.substring(1);
        }
        return baseSlash || pathSlash ? baseUrl + path : baseUrl + "/" + path;
    }

    /** Dark status bar icons when light is true (API 23 and up), the default light icons otherwise. */
    public static void setLightStatusBar(android.app.Activity activity, boolean light) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            android.view.View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(light ? flags | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Injects the activity's members through its dagger-android injector. */
    public static void inject(android.app.Activity activity) {
        dagger.android.AndroidInjection.inject(activity);
    }

    /** The text converted by parse, or null when the conversion throws (for example malformed JSON). */
    public static <T> T parseOrNull(String text, kotlin.jvm.functions.Function1<? super String, ? extends T> parse) {
        try {
            return parse.invoke(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The first and last (inclusive) positions that the formatted form of query covers in
     * formatted, when it was found there at index; (-1, -1) when it does not fit.
     */
    public static kotlin.Pair<Integer, Integer> buildSelectionRange(CharSequence formatted, String query, int index) {
        int length = app.core.AppUtils.formatPhoneNumber(query).length();
        if (index < 0 || length == 0 || index + length > formatted.length()) {
            return new kotlin.Pair<>(-1, -1);
        }
        return new kotlin.Pair<>(index, index + length - 1);
    }

    /**
     * Tallest a full-screen card may be in activity: the window's display height less topOffset
     * pixels kept free at the top.
     */
    public static int maxCardHeight(android.app.Activity activity, int topOffset) {
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return Math.max(0, metrics.heightPixels - topOffset);
    }

    /** The activity's display size in pixels as (width, height). */
    public static android.util.Pair<Integer, Integer> displaySize(android.app.Activity activity) {
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new android.util.Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * True when the camera's preview frames are landscape (wider than tall), so a portrait screen
     * must show them turned by 90 degrees.
     */
    public static boolean isPreviewLandscape(android.hardware.Camera camera) {
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        return size != null && size.width > size.height;
    }

    /** The signed-in member of the conversation, matched by its own user id; null when absent. */
    public static com.obvaria.conversations.database.chats.ConversationsUser ownUser(com.obvaria.conversations.extensions.ConversationsContext context) {
        for (com.obvaria.conversations.database.chats.ConversationsUser user : context.channel.usersList) {
            if (user.userId != null && user.userId.equals(context.ownUserId)) {
                return user;
            }
        }
        return null;
    }

    /** The first other member of the conversation; null when there is none. */
    public static com.obvaria.conversations.database.chats.ConversationsUser otherUser(com.obvaria.conversations.extensions.ConversationsContext context) {
        for (com.obvaria.conversations.database.chats.ConversationsUser user : context.channel.usersList) {
            if (user.userId != null && !user.userId.equals(context.ownUserId)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Posts a GoPay payment payload into the conversation as an extension message, the payload as
     * JSON and message as its text; nothing is sent while no conversations repository is set up.
     */
    public static void sendPaymentMessage(com.obvaria.conversations.extensions.ConversationsContext context, com.obvaria.gopay.chat.model.Payload payload, String message) {
        com.obvaria.conversations.ConversationsRepository repository = com.obvaria.conversations.ConversationsRepository.Companion.getInstance();
        if (repository != null) {
            repository.sendExtensionMessage(context, new com.obvaria.conversations.extensions.ExtensionMessage(
                "com.obvaria.gopay.conversations.PAYMENT_EXTENSION", "", 1, new com.google.gson.Gson().toJson(payload), message, null, null));
        }
    }

    /** The app type's name, as the payment-method decoder takes it. */
    public static String appTypeName(Context context) {
        return com.obvaria.app.kilatrewrite.AppTypeGetterKt.getAppType(context.getApplicationContext()).getName();
    }

    // Rows of the payment details list shown on the transaction status screen.
    public static com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsItemDataModel statusRow(Context context, String status) {
        return paymentDetailsRow("Status", status, false);
    }

    public static com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsItemDataModel dateRow(Context context) {
        return paymentDetailsRow("Date", new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.getDefault()).format(new java.util.Date()), false);
    }

    public static com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsItemDataModel timeRow(Context context) {
        return paymentDetailsRow("Time", new java.text.SimpleDateFormat("hh:mm a", java.util.Locale.getDefault()).format(new java.util.Date()), false);
    }

    /** The gross amount row. */
    public static com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsItemDataModel amountRow(Context context, long amount) {
        return paymentDetailsRow("Amount", app.core.CardFormatKt.formatRupiah(String.valueOf(amount)), false);
    }

    public static com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsItemDataModel discountRow(Context context, long discount) {
        return paymentDetailsRow("Discount", "-" + app.core.CardFormatKt.formatRupiah(String.valueOf(discount)), false);
    }

    /** The net amount actually charged, highlighted. */
    public static com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsItemDataModel totalRow(Context context, long total) {
        return paymentDetailsRow("Total", app.core.CardFormatKt.formatRupiah(String.valueOf(total)), true);
    }

    private static com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsItemDataModel paymentDetailsRow(String title, String value, boolean highlighted) {
        // Mask 4 | 8: default title and description styles.
        return new com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsItemDataModel(title, value, null, null, highlighted, 4 | 8);
    }

    /**
     * Deep-link parameters of a launch from the extras the deep-link resolver wrote: the link itself
     * ("deep_link_uri") and its source ("deeplink_source"); no extras gives empty parameters.
     */
    public static com.obvaria.food.deeplink.DeepLinkParams getDeepLinkParams(android.os.Bundle extras) {
        if (extras == null) {
            return new com.obvaria.food.deeplink.DeepLinkParams();
        }
        return new com.obvaria.food.deeplink.DeepLinkParams(extras.getString("deeplink_source"), extras.getString("deep_link_uri"), null, null, null);
    }

    /**
     * A money-transfer message for the conversation, built as ConfirmationPresenter builds one:
     * sender = the given user id with the signed-in member's number, receiver = the other member.
     */
    public static com.obvaria.gopay.chat.model.Payload transferMoneyPayload(com.obvaria.conversations.extensions.ConversationsContext context, String senderId, long amount, String description, String transactionId, String status) {
        com.obvaria.conversations.database.chats.ConversationsUser own = ownUser(context);
        com.obvaria.conversations.database.chats.ConversationsUser peer = otherUser(context);
        com.obvaria.gopay.chat.model.ChatUser sender = new com.obvaria.gopay.chat.model.ChatUser(senderId, own == null || own.phoneNumber == null ? "" : own.phoneNumber, "", null, false, null, null, 120);
        com.obvaria.gopay.chat.model.ChatUser receiver = new com.obvaria.gopay.chat.model.ChatUser(peer == null || peer.userId == null ? "" : peer.userId, peer == null || peer.phoneNumber == null ? "" : peer.phoneNumber, "", null, false, null, null, 120);
        com.obvaria.gopay.chat.model.TransactionDetails details = new com.obvaria.gopay.chat.model.TransactionDetails(System.currentTimeMillis(), transactionId, status, description == null ? "" : description, new com.obvaria.gopay.chat.model.Amount(amount, ""));
        return new com.obvaria.gopay.chat.model.TransferMoneyPayload(new com.obvaria.gopay.chat.model.TransferMoneyMessageData(sender, receiver, details));
    }

    /** The label beside a received promotion: its kind ("Cashback", "Discount", else "Promo") and amount; no amount gives the title. */
    public static String getPromotionAmountText(com.obvaria.gopay.common.promos.Promotion promotion, Context context) {
        if (promotion.promotionAmount == null) {
            return promotion.title;
        }
        String kind = "CASHBACK".equals(promotion.promotionType) ? "Cashback" : "DISCOUNT".equals(promotion.promotionType) ? "Discount" : "Promo";
        return kind + " " + app.core.CardFormatKt.formatRupiah(String.valueOf(promotion.promotionAmount));
    }
}
