/*
 * Expandable content that can supply an android Path through getPath.
 */
package app.core;

import android.graphics.Path;

interface PathProvider extends Expandable {
   Path getPath();
}
