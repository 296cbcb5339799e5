/*
 * Adds a nested callback that receives a boolean on or off state.
 */
package app.core;

public interface ToggleContract extends DeepLinkRequest {
   interface ToggleCallback {
      void onToggle(boolean isOn);
   }
}
