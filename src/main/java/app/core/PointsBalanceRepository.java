/*
 * Fetches the points and tokens balance through a deferred Single and turns the response into a
 * BalanceSnapshot for the caller. It then caches the raw balances and the first wallet entry in
 * shared preferences, and its getters read those cached values back. Each fetch subscription joins
 * one shared CompositeSubscription. HTTP failures are parsed into an error body whose title and
 * message reach onError, and other failures give onError two empty strings.
 */
package app.core;

import rx.functions.Action1;
import rx.Subscription;
import rx.Single;
import rx.subscriptions.CompositeSubscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.SharedPreferences;

import com.obvaria.rewards.core.PointsBalanceContract;
import com.obvaria.rewards.core.RewardsErrorBody;
import com.obvaria.rewards.core.RewardsErrorContract;
import com.obvaria.rewards.core.WalletBalanceResponse;
import com.google.gson.Gson;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.HttpException;

public final class PointsBalanceRepository {
  /**
   * Collects every fetch subscription, so one unsubscribe on it stops all pending fetches
   * together.
   */
  public final CompositeSubscription subscriptions;
  public final PointsPreferences prefs;
  private final VoucherRepository client;
  final Gson gson;

  @javax.inject.Inject
  public PointsBalanceRepository(PointsPreferences prefs, VoucherRepository client, Gson gson) {
    Intrinsics.checkParameterIsNotNull(prefs, "prefs");
    Intrinsics.checkParameterIsNotNull(client, "client");
    Intrinsics.checkParameterIsNotNull(gson, "gson");
    this.prefs = prefs;
    this.client = client;
    this.gson = gson;
    this.subscriptions = new CompositeSubscription();
  }

  public final void fetchBalance(Function1<? super BalanceSnapshot, Unit> onSuccess,
      Function2<? super String, ? super String, Unit> onError) {
    VoucherRepository repository = client;
    // Single.defer runs the callable only on subscribe, so each fetchBalance call makes its own
    // request.
    Single single = Single.defer(new PointsBalanceCallable(repository));
    Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer {\n        r…On(Schedulers.io())\n    }");
    Subscription subscription = single.subscribe(new Action1() {
      @Override
      public final void call(Object response) {
        PointsBalanceContract contract = (PointsBalanceContract) response;
        Intrinsics.checkExpressionValueIsNotNull(contract, "it");
        Intrinsics.checkParameterIsNotNull(contract, "response");
        WalletBalanceResponse expiredWalletBalance = null;
        // Only the first wallet balance entry is kept; an absent or empty list leaves it null.
        if (contract.walletBalances != null && !((Collection) contract.walletBalances).isEmpty()) {
          expiredWalletBalance = contract.walletBalances.get(0);
        }
        BalanceSnapshot snapshot;
        // A non-empty error list marks a partial response. For example, errors naming only
        // tokens_balance, with pointsBalance 250, give a snapshot of 250 points and -1 tokens.
        if (!contract.error.isEmpty()) {
          long points = 0L;
          long tokens = 0L;
          // The first failed balance entity is reported as -1; both stay 0 when none is named.
          Iterator<RewardsErrorBody> iterator = contract.error.iterator();
          while (iterator.hasNext()) {
            RewardsErrorBody body = iterator.next();
            if (body.entity != null && Intrinsics.areEqual(body.entity, "points_balance")) {
              points = -1L;
              tokens = contract.tokensBalance;
              break;
            }
            if (body.entity != null && Intrinsics.areEqual(body.entity, "tokens_balance")) {
              points = contract.pointsBalance;
              tokens = -1L;
              break;
            }
          }

          snapshot = new BalanceSnapshot(points, tokens, expiredWalletBalance);
        } else {
          snapshot = new BalanceSnapshot(contract.pointsBalance, contract.tokensBalance, expiredWalletBalance);
        }

        // The caller receives the snapshot before the cache is written; a null onSuccess skips
        // straight to saving.
        Function1 callback = onSuccess;
        if (callback != null) {
          callback.invoke(snapshot);
        }

        PointsPreferences saveBalance = prefs;
        // The cache stores the response's own balances, not the snapshot's -1 markers, so the
        // getters can return values from a response that also carried errors.
        long pointsBalance = contract.pointsBalance;
        long tokenBalance = contract.tokensBalance;
        WalletBalanceResponse walletBalanceResponse = snapshot.response;
        SharedPreferences.Editor editor = saveBalance.sharedPreferences.edit();
          editor.putLong(saveBalance.balanceKey, pointsBalance);
          editor.putLong(saveBalance.tokenKey, tokenBalance);
          // A missing wallet entry or balance stores 0 as the expiry balance; a missing expiry
          // date is stored as an empty string.
          Long expiryBalance = walletBalanceResponse != null ? walletBalanceResponse.balance : null;
          if (expiryBalance != null) {
              if (editor.putLong(saveBalance.expiryBalanceKey, expiryBalance.longValue()) == null) {
                  editor.putLong(saveBalance.expiryBalanceKey, 0);
              }
          } else {
              editor.putLong(saveBalance.expiryBalanceKey, 0);
          }
          String expiryDate = walletBalanceResponse != null ? walletBalanceResponse.expiryDate : null;
          if (expiryDate == null || editor.putString(saveBalance.expiryDateKey, expiryDate) == null) {
              editor.putString(saveBalance.expiryDateKey, "");
          }
          // apply commits all four keys together in memory and writes them to disk in the
          // background.
          editor.apply();
      }
    }, new Action1() {
      @Override
      public final void call(Object err) {
        Throwable error = (Throwable) err;
          // Only HTTP errors are parsed for a body; when the parsed error list is absent or empty,
          // onError gets two empty strings, the same as for any other failure.
          if(error instanceof HttpException) {
              RewardsErrorContract errorContract = CurrencyFormatter3.INSTANCE.parseErrorContract((HttpException) error, gson);
              List errors = errorContract != null ? errorContract.errors : null;

              if(errors != null && !errors.isEmpty()) {
                  RewardsErrorBody errorBody = errorContract.errors.get(0);
                  Function2 callback = onError;

                  if(callback != null) {
                    callback.invoke(errorBody.messageTitle, errorBody.message);
                }
              } else {
                  Function2 callback = onError;

                  if(callback != null) {
                    callback.invoke("", "");
                  }
              }
          } else {
              Function2 callback = onError;

              if(callback != null) {
                callback.invoke("", "");
              }
          }
      }
    });
    this.subscriptions.add(subscription);
  }

  /**
   * Returns the points stored by the last successful fetch, or -1 if nothing has been stored yet.
   */
  public final long getPointsBalance() {
    PointsPreferences preferences = this.prefs;
    String key = this.prefs.balanceKey;
    Intrinsics.checkParameterIsNotNull(key, "key");
    return preferences.sharedPreferences.getLong(key, -1);
  }

  /**
   * Same lookup for tokens under its own key; returns -1 when never stored.
   */
  public final long getTokensBalance() {
    PointsPreferences preferences = this.prefs;
    String key = this.prefs.tokenKey;
    Intrinsics.checkParameterIsNotNull(key, "key");
    return preferences.sharedPreferences.getLong(key, -1);
  }

  /** Remembers when the user last opened My Vouchers. */
  public final void storeVisitTime(String time) {
    // Stored under its own key, separate from the balance keys, and applied asynchronously.
    prefs.sharedPreferences.edit().putString(prefs.lastVisitTimeKey, time).apply();
  }
}
