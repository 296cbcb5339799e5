/*
 * Receiver for wallet balance outcomes: a loaded response, a numeric balance, network or server
 * failures, a retry, and two tooltip prompts.
 */
package app.core;

import com.obvaria.rewards.core.WalletBalanceResponse;

public interface WalletBalanceCallback {
    void networkError();

    void serverError();

    void showMoreInfoToolTip();

    void showOnBoardingToolTip();

    void onLoaded(WalletBalanceResponse walletBalanceResponse);

    void onRetry();

    void setBalance(long j);
}
