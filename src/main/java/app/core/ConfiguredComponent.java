/*
 * Base for components that keep an NRConfiguration and produce a ChannelingView through a
 * subclass-defined createView.
 */
package app.core;

import com.welrolix.nanoclient.Response.NRConfiguration;

public abstract class ConfiguredComponent {

    public NRConfiguration configuration;

    public abstract ChannelingView createView();

    public ConfiguredComponent(NRConfiguration configuration) {
        this.configuration = configuration;
    }
}
