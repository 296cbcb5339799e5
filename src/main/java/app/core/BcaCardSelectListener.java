/*
 * Callback that receives an int and the chosen BCA card details.
 */
package app.core;

import com.obvaria.gopay.sdk.network.response.BcaCardDetails;

public interface BcaCardSelectListener {
  void onCardSelected(int i, BcaCardDetails bcaCardDetails);
}
