/*
 * Builds back stacks for launching an activity from outside the normal flow, so that pressing back
 * walks from the target to the food home page and then to a home activity. The two convenience
 * overloads supply a default home type, and the class-based methods wrap the class in an intent
 * first. Every path ends in buildTaskStackForIntent, which orders the intents as home, food home,
 * target, and drops the home entry when its class cannot be loaded.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.obvaria.food.deeplink.GoFoodDeepLinkHandler;
import com.obvaria.food.deeplink.HomeActivityType;
import com.obvaria.food.navigation.Page;

import kotlin.jvm.internal.Intrinsics;

public final class TaskStackHelper {
    public static final TaskStackHelper INSTANCE = new TaskStackHelper();
    private TaskStackHelper() {
    }

    public static TaskStackBuilder buildTaskStackForActivity(Context context, Class activityClass) {
        return buildTaskStackForActivityType(context, activityClass, HomeActivityType.GOJEK);
    }

    public static TaskStackBuilder buildTaskStackForActivityType(Context context,
                                                                 Class<? extends Activity> activityClass,
                                                                 HomeActivityType homeActivityType) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(activityClass, "activityClass");
        Intrinsics.checkParameterIsNotNull(homeActivityType, "homeActivityType");
        // New task lets the stack start from a non-activity context; single top reuses the target
        // when it is already on top instead of stacking a duplicate.
        Intent targetIntent = (new Intent(context, activityClass)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Intrinsics.checkExpressionValueIsNotNull(targetIntent, "targetIntent");
        return buildTaskStackForIntent(context, targetIntent, homeActivityType);
    }

    public static TaskStackBuilder buildTaskStack(Context context, Intent targetIntent) {
        return buildTaskStackForIntent(context, targetIntent, HomeActivityType.GOJEK);
    }

    public static TaskStackBuilder buildTaskStackForIntent(Context context, Intent targetIntent,
                                                           HomeActivityType homeActivityType) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(targetIntent, "targetIntent");
        Intrinsics.checkParameterIsNotNull(homeActivityType, "homeActivityType");

        TaskStackBuilder taskStackBuilder;
        try {
            taskStackBuilder = TaskStackBuilder.create(context);
            // The home class is looked up by name at runtime, so a name that is absent from the
            // build throws ClassNotFoundException and sends control to the fallback below.
            Class homeActivityClass = Class.forName(homeActivityType.getClassName());

            Intent homeActivityIntent = new Intent(context, homeActivityClass);
            // Intents are added bottom first: with home, food home and target, back from the
            // target shows food home, then home.
            taskStackBuilder.addNextIntent(homeActivityIntent);
            Class activityClass = Page.FOOD_HOME.getActivityClass(GoFoodDeepLinkHandler.getActivityResolver());

            Intent goFoodActivityIntent = new Intent(context, activityClass);
            taskStackBuilder.addNextIntent(goFoodActivityIntent);
            taskStackBuilder.addNextIntent(targetIntent);
            Intrinsics.checkExpressionValueIsNotNull(taskStackBuilder, "TaskStackBuilder\n       …dNextIntent(targetIntent)");
        } catch (ClassNotFoundException e) {
            // The fallback rebuilds the stack from scratch without the home entry, so the result
            // holds only food home beneath the target.
            taskStackBuilder = TaskStackBuilder.create(context);
            Class activityClass = Page.FOOD_HOME.getActivityClass(GoFoodDeepLinkHandler.getActivityResolver());

            Intent goFoodActivityIntent = new Intent(context, activityClass);
            taskStackBuilder.addNextIntent(goFoodActivityIntent);
            taskStackBuilder.addNextIntent(targetIntent);
            Intrinsics.checkExpressionValueIsNotNull(taskStackBuilder, "TaskStackBuilder\n       …dNextIntent(targetIntent)");
        }

        return taskStackBuilder;
    }
}
