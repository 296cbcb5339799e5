/*
 * Immutable result of one balance fetch: points and tokens, where the repository uses -1 for a
 * failed part, plus the first wallet entry or null.
 */
package app.core;

import com.obvaria.rewards.core.WalletBalanceResponse;

public final class BalanceSnapshot {
  public final long points;
  public final long tokens;
  public final WalletBalanceResponse response;

  public BalanceSnapshot(long points, long tokens) {
    this(points, tokens, (WalletBalanceResponse)null);
  }

  public BalanceSnapshot(long points, long tokens, WalletBalanceResponse response) {
    this.points = points;
    this.tokens = tokens;
    this.response = response;
  }
}
