/*
 * Presents the identity-document choices for an upload flow: three instruction entries and the
 * index of the selected one. The constructor reads the stored upload progress and turns its ID
 * type code into a position in the instructions list, so selectedIndex only makes sense against
 * that list's order. showErrorMessage either shows text on the view or clears its list. A nested
 * presenter holds a second set of entries, in the same order and with the same codes, for another
 * screen.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.kyc.onboarding.UploadInstructionsViewModel;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class IdentityUploadPresenter {
    public final EventBus eventBus;
    /**
     * Each entry carries two string resources, three more resource IDs and an ID type code (4, 2,
     * 1); only the first also passes true. Arrays.asList yields a fixed-size list, so set works
     * but add and remove throw.
     */
    public List<UploadInstructionsViewModel> instructions = Arrays.asList(new UploadInstructionsViewModel[]{
            new UploadInstructionsViewModel(com.obvaria.app.kilatrewrite.R.string.go_pay_ktp, com.obvaria.app.kilatrewrite.R.string.go_pay_ktp, 2131232118, 2131232307, 2131232300, 4, true),
            new UploadInstructionsViewModel(com.obvaria.app.kilatrewrite.R.string.go_pay_driving_license, com.obvaria.app.kilatrewrite.R.string.go_pay_driving_license, 2131232075, 2131232305, 2131232298, 2),
            new UploadInstructionsViewModel(com.obvaria.app.kilatrewrite.R.string.go_pay_passport, com.obvaria.app.kilatrewrite.R.string.go_pay_passport, 2131232212, 2131232309, 2131232302, 1)});
    public final KycUploadProgressStore preferences;
    /**
     * A position in instructions, not an ID type code. It is public and mutable, so callers may
     * change it after construction.
     */
    public int selectedIndex;
    public final UploadInstructionsView view;

    public final void showErrorMessage(String message) {
        boolean z = false;
        // Null and empty messages are treated alike: both clear the list instead of showing a
        // message.
        if (message != null && message.length() > 0) {
            z = true;
        }
        if (z) {
            this.view.showMessage(message);
        } else {
            this.view.clearList();
        }
    }

    public IdentityUploadPresenter(UploadInstructionsView view, KycUploadProgressStore preferences, EventBus eventBus) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(preferences, "preferences");
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        this.view = view;
        this.preferences = preferences;
        this.eventBus = eventBus;
        // Map the stored ID type to its position in the instruction list
        int index;
        // Codes match the last constructor argument of each entry: 1 maps to the passport at 2, 2
        // to the driving licence at 1, and 4 to the first entry.
        switch (this.preferences.loadUploadProgressState().selectedIDType) {
            case 1:
                index = 2;
                break;
            case 2:
                index = 1;
                break;
            case 4:
                index = 0;
                break;
            // Any other code falls back to index 0.
            default:
                index = 0;
                break;
        }
        this.selectedIndex = index;
    }

    /**
     * Same three document types and codes for another screen, with one shared drawable and a
     * different first string on the first entry. It has no event bus and no selected index.
     */
    public static final class AlternateUploadPresenter {
        public List<UploadInstructionsViewModel> instructions = Arrays.asList(new UploadInstructionsViewModel[]{
                new UploadInstructionsViewModel(com.obvaria.app.kilatrewrite.R.string.go_pay_ktp_small, com.obvaria.app.kilatrewrite.R.string.go_pay_ktp, com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_copy, 2131232308, 2131232301, 4, true),
                new UploadInstructionsViewModel(com.obvaria.app.kilatrewrite.R.string.go_pay_driving_license, com.obvaria.app.kilatrewrite.R.string.go_pay_driving_license, com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_copy, 2131232306, 2131232299, 2),
                new UploadInstructionsViewModel(com.obvaria.app.kilatrewrite.R.string.go_pay_passport, com.obvaria.app.kilatrewrite.R.string.go_pay_passport, com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_copy, 2131232310, 2131232303, 1)});
        public final KycUploadProgressStore preferences;
        public final UploadInstructionsScreen view;

        /**
         * Mirrors the outer showErrorMessage, except that a null or empty message hides the
         * loading indicator rather than clearing a list.
         */
        public final void showErrorMessage(String message) {
            boolean z = false;
            if (message != null && message.length() > 0) {
                z = true;
            }
            if (z) {
                this.view.showText(message);
            } else {
                this.view.hideLoading();
            }
        }

        public AlternateUploadPresenter(UploadInstructionsScreen view, KycUploadProgressStore preferences) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(preferences, "preferences");
            this.view = view;
            this.preferences = preferences;
        }
    }
}
