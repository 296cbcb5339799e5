/*
 * Contract for an action built from a channeling: set the channeling, then execute.
 */
package app.core;

import com.welrolix.nanoclient.Channeling.NRChanneling;

public interface ChannelingAction {
    void execute();

    void setChanneling(NRChanneling channeling);

    String getContent();
}
