/*
 * Exposes a single getter that returns a RewardsScreen.
 */
package app.core;

public interface RewardsScreenProvider {

    RewardsScreen getRewardsScreen();
}
