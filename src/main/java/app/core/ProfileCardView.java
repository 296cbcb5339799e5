/*
 * Account summary card for the logged-in user, run as a widget through getView, start and stop.
 * getView inflates the card, caches its text views, wires the edit and verify-email links, then
 * fills the card through bindProfile from the session cache. start re-fetches the customer profile
 * in the background and refills the card on each result, and stop cancels that fetch. getView has
 * to run before start, because bindProfile reads the cached views and throws if they were never
 * set.
 */
package app.core;

import rx.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import rx.schedulers.Schedulers;

import rx.Observable;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrivia.app.R;

import rx.internal.operators.OnSubscribeCreate;

public final class ProfileCardView implements JourneyWidget2 {
    /**
     * Supplies the session validity, the remembered flag and the cached name, email and phone
     * shown on the card.
     */
    private final CoreAuthService coreAuth;
    private TextView editView;
    private final IntentFactory authRouter;
    private TextView phoneView;
    private View view;
    private final ViewGroup container;
    private TextView userEmailView;
    private TextView userNameView;
    private TextView verifyEmailWarningView;
    /**
     * Profile fetch started by start. It is replaced on each start and cleared by stop.
     */
    private rx.Subscription subscription;

    public ProfileCardView(CoreAuthService coreAuth, IntentFactory authRouter, ViewGroup container) {
        Intrinsics.checkParameterIsNotNull(coreAuth, "coreAuth");
        Intrinsics.checkParameterIsNotNull(authRouter, "authRouter");
        Intrinsics.checkParameterIsNotNull(container, "container");
        this.coreAuth = coreAuth;
        this.authRouter = authRouter;
        this.container = container;
    }

    @Override
    public final View getView() {
        // Each call inflates a fresh card and repoints every cached view field to it, so earlier
        // views no longer get updates.
        this.view = ViewGroupInflateKt.inflate(this.container, 2131494187, false);
        View view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        View findViewById = view.findViewById(R.id.edit_profile);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.edit_profile)");
        this.editView = (TextView) findViewById;
        findViewById = view.findViewById(R.id.txt_verify_email_message);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.txt_verify_email_message)");
        this.verifyEmailWarningView = (TextView) findViewById;
        findViewById = view.findViewById(R.id.user_name);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.user_name)");
        this.userNameView = (TextView) findViewById;
        findViewById = view.findViewById(R.id.user_email);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.user_email)");
        this.userEmailView = (TextView) findViewById;
        findViewById = view.findViewById(R.id.mobile_number);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.mobile_number)");
        this.phoneView = (TextView) findViewById;
        TextView textView = this.editView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editView");
        }
        // Both links get listeners that look up the card's current view through requireView when
        // clicked.
        textView.setOnClickListener(new EditProfileClickListener(this));
        textView = this.verifyEmailWarningView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("verifyEmailWarningView");
        }
        textView.setOnClickListener(new VerifyEmailClickListener(this));
        this.view = view;
        // Fills the card straight away from the session cache, before any fetch has run.
        bindProfile();
        View view2 = this.view;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        return view2;
    }

    @Override
    public final void start() {
        // The fetch runs on the io scheduler and its results arrive on the main thread, because
        // rebinding touches views.
        Observable observable = this.coreAuth.fetchCustomerProfile().observeOn(AndroidSchedulers.mainThread());
        rx.Scheduler scheduler = Schedulers.io();
        ProfileCardView profileCardView = this;
        // Cancelling the previous fetch first stops repeated start calls from leaving two
        // subscriptions refreshing the card.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        // Errors go to NoOpAction2.INSTANCE, so a failed fetch does not reach RxJava's default
        // error handling.
        this.subscription = observable.subscribeOn(scheduler).subscribe(new Action1() {
            @Override
            public final void call(Object obj) {
                // The emitted value is not read here; the card is refilled from the session cache.
                ProfileCardView.rebind(profileCardView);
            }
        }, NoOpAction2.INSTANCE);
        // Binds from current session data right away so the card is filled while the fetch is
        // still running.
        bindProfile();
    }

    @Override
    public final void stop() {
        // After the first call, further calls do nothing because the field has been cleared.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
    }

    private final void updateVerifyWarning() {
        TextView textView;
        // The verify-email link is shown when isRemembered is true. Otherwise it is set to GONE
        // and takes no space.
        if (this.coreAuth.isRemembered()) {
            textView = this.verifyEmailWarningView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("verifyEmailWarningView");
            }
            textView.setVisibility(View.VISIBLE);
            return;
        }
        textView = this.verifyEmailWarningView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("verifyEmailWarningView");
        }
        textView.setVisibility(View.GONE);
    }

    private final void bindProfile() {
        View view;
        // With no valid session the whole card is hidden with GONE, and the text fields keep
        // whatever they last showed.
        if (this.coreAuth.isSessionValid()) {
            view = this.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            view.setVisibility(View.VISIBLE);
            updateVerifyWarning();
            TextView textView = this.userNameView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userNameView");
            }
            // Name, email and phone are read from the session cache on every bind.
            textView.setText(this.coreAuth.getSessionCache().getName());
            textView = this.userEmailView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userEmailView");
            }
            textView.setText(this.coreAuth.getSessionCache().getEmail());
            textView = this.phoneView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userPhoneView");
            }
            textView.setText(this.coreAuth.getSessionCache().getPhone());
            return;
        }
        view = this.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        view.setVisibility(View.GONE);
    }

    public static final void openVerifyEmail(View view) {
        Activity activity = ViewUtils.getActivity(view);
        AuthOnBoardingNavigator.Companion companion = AuthOnBoardingNavigator.companion;
        Intrinsics.checkParameterIsNotNull(activity, "context");
        // Targets the verify-email activity by its class name. If no intent comes back, or no
        // activity hosts the view, nothing starts.
        Intent intent = RegexUtil.intentForClass(activity, "com.obvaria.app.authui.profile.verifyemail.AuthUIVerifyEmailActivity");
        if (intent != null) {
            intent = intent.putExtra("EXTRA_BOOKING_NUMBER", (String) null);
            if (intent != null) {
                Context activity2 = ViewUtils.getActivity(view);
                if (activity2 != null) {
                    activity2.startActivity(intent);
                }
            }
        }
    }

    public static final void openEditProfile(View view) {
        Context context = new IntentFactory(view.getContext()).context;
        AuthOnBoardingNavigator.Companion companion = AuthOnBoardingNavigator.companion;
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intent intent = new Intent("ACTION_EDIT_PROFILE");
        // An implicit action limited to this app's own package, so only a component of this app
        // can answer it.
        intent.setPackage(context.getPackageName());
        // Starts from the activity hosting the view. If there is none, the click does nothing.
        Context activity = ViewUtils.getActivity(view);
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Gives the click listeners the card's current view and throws if getView has not run yet.
     */
    public static final View requireView(ProfileCardView profileCardView) {
        View view = profileCardView.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        return view;
    }

    /**
     * Lets the fetch callback refill the card through the private bindProfile.
     */
    public static final void rebind(ProfileCardView profileCardView) {
        profileCardView.bindProfile();
    }
}
