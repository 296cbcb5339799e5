/*
 * Callback receiving an Activity result's request code, result code and returned Intent.
 */
package app.core;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
