/*
 * Presenter for the KYC rejection and upload-progress screen. loadRejectionReason starts the
 * rejection-reason request and adds its subscription to subscriptions. KycRejectionCallback then
 * fills proofReason, selfieReason and passportSignatureReason and updates the view. updateProgress
 * turns a step number into a percentage for the view, based on the saved ID type.
 */
package app.core;

import rx.subscriptions.CompositeSubscription;
import org.greenrobot.eventbus.EventBus;

public final class KycRejectionPresenter {
  public static final Marker2 MARKER = new Marker2((byte) 0);

  public final AddressView3 view;

  public final KycUploadProgressStore preferences;

  public final ContactsStore goPaySdk;

  public final GoPayRepository goPayService;

  final EventBus eventBus;

  private final GoPayNavigation goPayRemoteConfig;

  /**
   * Collects request subscriptions; unsubscribing it stops all of them together.
   */
  public final CompositeSubscription subscriptions;

  public String proofReason;

  public String passportSignatureReason;

  public String selfieReason;

  public KycRejectionPresenter(final AddressView3 view,
                               final KycUploadProgressStore preferences,
                               final ContactsStore goPaySdk,
                               final GoPayRepository goPayService,
                               final EventBus eventBus,
                               final GoPayNavigation goPayRemoteConfig) {
    super();
    this.view = view;
    this.preferences = preferences;
    this.goPaySdk = goPaySdk;
    this.goPayService = goPayService;
    this.eventBus = eventBus;
    this.goPayRemoteConfig = goPayRemoteConfig;
    subscriptions = new CompositeSubscription();
  }

  /**
   * Fetches the rejection reasons; KycRejectionCallback stores them here and hands them to the
   * view.
   */
  @SuppressWarnings("unchecked")
  public final void loadRejectionReason() {
    // The view also serves as the PaymentCallback that ErrorHandlingCallback receives.
    subscriptions.add(goPayService.getKycRejectionReason(new KycRejectionCallback(this, view)));
  }

  public static final int stepOne() {
    return 1;
  }

  public static final int stepTwo() {
    return 2;
  }

  public static final int stepThree() {
    return 3;
  }

  public static final int stepFour() {
    return 4;
  }
  public final void updateProgress(final int step) {
    boolean flag = true;
    // Four steps when the saved selectedIDType is 1, otherwise three.
    if (preferences.loadUploadProgressState().selectedIDType != 1) {
      flag = false;
    }
    int steps = flag ? 4 : 3;
    // With 4 steps, steps 1 and 2 give 25 and 50; with 3 steps, integer division gives 33 and 66.
    // Step 3 is always 75 and step 4 always 100, and any other value leaves the bar unchanged.
    if (step == stepOne()) {
      view.animateUploadProgress(100 / steps);
    } else if (step == stepTwo()) {
      view.animateUploadProgress((100 / steps) << 1);
    } else if (step == stepThree()) {
      view.animateUploadProgress(75);
    } else if (step == stepFour()) {
      view.animateUploadProgress(100);
    }
  }

  /**
   * Holds no state; the byte argument is ignored and only selects the public constructor.
   */
  public static final class Marker2 {
    private Marker2() {
    }

    public Marker2(final byte b) {
      this();
    }
  }
}
