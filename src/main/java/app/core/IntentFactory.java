package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Builds intents limited to this app's own package so other apps cannot receive them.
 */
public final class IntentFactory {

	private final OrderServiceHost appComponent;
	public Context context;

	public IntentFactory(Context context) {
		this.context = context;
		final Context appCtx = context.getApplicationContext();
		// The application context must implement LauncherProvider, or this cast throws.
		appComponent = ((LauncherProvider) appCtx).getLauncher();
	}

	public final Intent createEditProfileIntent() {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intent intent = new Intent("ACTION_EDIT_PROFILE");
		intent.setPackage(context.getPackageName());
		return intent;
	}

	public final Intent createChangeLanguageIntent() {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intent intent = new Intent("ACTION_CHANGE_LANGUAGE");
		intent.setPackage(context.getPackageName());
		return intent;
	}

	/**
	 * The sign-in screen, going on to finishingIntent once signed in; null when this factory was not
	 * made with an activity.
	 */
	public final Intent authOnboardingIntent(Intent finishingIntent) {
		if (!(context instanceof Activity)) {
			return null;
		}
		return AuthOnBoardingNavigator.Companion.createIntent((Activity) context, finishingIntent);
	}
}
