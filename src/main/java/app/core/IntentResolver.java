/*
 * Contract for turning a data string, a type and a bundle into a list of intents, in the context
 * of an activity.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

public interface IntentResolver {
   List<Intent> resolveIntents(String data, Activity activity, String type, Bundle flags);
}
