/*
 * A dismissal check driven by a pay-later repository, bundled with several nested state holders.
 * isDismissed returns true only while the bar is enabled and a render count from the repository is
 * below five. The nested types hold camera overlay state and gate an address form's submit button
 * on a non-empty street and city. Another formats a promotion's expiry and pushes its details to a
 * view, and the last refills bank name and code lists.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.animation.Animator;

import com.obvaria.gopay.common.promos.Promotion;
import com.obvaria.gopay.kyc.address.model.AddressViewModel;
import com.obvaria.gopay.payment.model.PaymentModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class RetryPolicy implements Dismissable {
    private final PayLaterRepository repo;

    @Override
    public final boolean isDismissed() {
        // && short-circuits, so getAndIncrementAnimationRenderTime runs only while the bar is
        // enabled; a returned count of 4 gives true and 5 gives false.
        return repo.isGoPayBarEnabled() && repo.getAndIncrementAnimationRenderTime() < 5;
    }

    public RetryPolicy(PayLaterRepository payLaterRepository) {
        Intrinsics.checkNotNullParameter(payLaterRepository, "repo");
        this.repo = payLaterRepository;
    }

    public static final class CameraViewState {
        public final CameraView view;
        public final boolean showOverlay;
        public boolean enabled;

        public CameraViewState(CameraView customCameraView, boolean showOverlay) {
            Intrinsics.checkNotNullParameter(customCameraView, "customCameraView");
            this.view = customCameraView;
            this.showOverlay = showOverlay;
            // enabled starts out equal to showOverlay, but unlike that field it can change later.
            this.enabled = this.showOverlay;
        }
    }

    public static final class AddressFormState {
        public final KycUploadProgressStore preferences;
        private final AddressView2 view;
        private final AddressViewModel viewModel;
        public String street;
        public String city;

        /**
         * street and city start empty, so validate disables submit until both have been filled.
         */
        public AddressFormState(KycUploadProgressStore goPayPreferences, AddressView2 addressView, AddressViewModel addressViewModel) {
            Intrinsics.checkNotNullParameter(goPayPreferences, "preferences");
            Intrinsics.checkNotNullParameter(addressView, "view");
            Intrinsics.checkNotNullParameter(addressViewModel, "viewModel");
            this.preferences = goPayPreferences;
            this.view = addressView;
            this.viewModel = addressViewModel;
            this.street = "";
            this.city = "";
        }

        /**
         * Lengths are not trimmed, so a street or city of a single space counts as filled and
         * enables submit.
         */
        public final void validate() {
            if (this.street.length() > 0) {
                if (this.city.length() > 0) {
                    this.view.enableSubmit();
                    return;
                }
            }
            this.view.disableSubmit();
        }
    }

    public static final class NullState {
    }

    /**
     * All four callbacks are empty so that subclasses override only the ones they need.
     */
    public static class UrlAnimationListener implements Animator.AnimatorListener {
        public String baseUrl;

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }

        /**
         * This constructor leaves baseUrl null.
         */
        public UrlAnimationListener() {
        }

        public UrlAnimationListener(String baseUrl) {
            Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
            this.baseUrl = baseUrl;
        }
    }

    /**
     * The constructor does all the view work by choosing a promotion and pushing its texts;
     * getValidTillText reads the chosen promotion afterwards.
     */
    public static final class PromotionViewModel {
        public Promotion promotion;
        private final PaymentModel paymentModel;
        private final PromotionView view;

        public final String getValidTillText() {
            String validTill;
            Date date;
            Promotion promotion = this.promotion;
            Date fallbackDate = null;
            if (promotion != null) {
                validTill = promotion.validTill;
            } else {
                validTill = null;
            }
            try {
                // Tries the UTC form with milliseconds first. If the promotion or validTill is
                // null, both parses throw and the result is "NA".
                SimpleDateFormat primaryFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                primaryFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                date = primaryFormat.parse(validTill);
            } catch (Exception e) {
                // fall back to the format without milliseconds
                try {
                    SimpleDateFormat fallbackFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                    fallbackFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    fallbackDate = fallbackFormat.parse(validTill);
                } catch (Exception e1) {
                }
                date = fallbackDate;
            }
            // "NA" is returned whenever neither format parses; otherwise the time is shown in
            // 12-hour form with an AM/PM marker in the device's default time zone.
            String result = "NA";
            if (date != null) {
                SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm aa, dd MMM yyyy");
                displayFormat.setTimeZone(TimeZone.getDefault());
                result = displayFormat.format(date);
            }
            return result;
        }

        public PromotionViewModel(PromotionView view, PaymentModel paymentModel) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(paymentModel, "paymentModel");
            this.view = view;
            this.paymentModel = paymentModel;
            // Runs only when there is at least one promotion; the first element of the pair
            // returned by preselectedPromotion becomes the selected promotion.
            if (this.paymentModel.promotions.size() > 0) {
                this.promotion = (Promotion) RegexUtil.preselectedPromotion(paymentModel.promotions, paymentModel.recommendedPromotionId, paymentModel.voucherId).getFirst();
                Promotion promotion = this.promotion;
                if (promotion != null) {
                    view.showShortDescription(promotion.shortDescription);
                    view.showDescription(promotion.description);
                    // The maximum amount is shown only when it is set and the type is one of the
                    // two matched strings; any other type shows just the descriptions.
                    if (promotion.maximumPromotionAmount != null) {
                        String promotionType = promotion.promotionType;
                        if (promotionType != null) {
                            // Each hash constant is paired with an equals check on the string, so
                            // a string that merely shares the hash still fails to match.
                            int hashCode = promotionType.hashCode();
                            if (hashCode != 807116442) {
                                if (hashCode == 1055810881 && promotionType.equals("DISCOUNT")) {
                                    Number number = promotion.maximumPromotionAmount;
                                    Intrinsics.checkNotNullExpressionValue(number, "it.maximumPromotionAmount");
                                    // longValue drops any fraction, so 1500.75 is shown as 1500.
                                    long longValue = number.longValue();
                                    view.showMaximumDiscount(longValue);
                                }
                            } else if (promotionType.equals("CASHBACK")) {
                                Number number = promotion.maximumPromotionAmount;
                                Intrinsics.checkNotNullExpressionValue(number, "it.maximumPromotionAmount");
                                long longValue2 = number.longValue();
                                view.showMaximumCashback(longValue2);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    public static final class DefaultState {
        /**
         * Refills names and codes from the parsed bank list, index by index; a missing list
         * leaves both empty.
         */
        public final void fillBankLists(com.obvaria.gopay.bank.model.BankNameListParser parser, List<String> names, List<String> codes) {
            names.clear();
            codes.clear();
            if (parser == null || parser.banks == null) {
                return;
            }
            // Each bank adds exactly one entry to each list, so names and codes stay aligned by
            // index; a bank's null name or code is added as null.
            for (com.obvaria.gopay.bank.model.BankNameParser bank : parser.banks) {
                names.add(bank.bankName);
                codes.add(bank.bankCode);
            }
        }
    }
}
