/*
 * Callback interface that receives an NRChanneling value through one method.
 */
package app.core;

import com.welrolix.nanoclient.Channeling.NRChanneling;

public interface ChannelingListener {

    void onChanneling(NRChanneling channeling);
}
