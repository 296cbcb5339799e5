/*
 * Callback that hands one selected SearchItem to its implementer.
 */
package app.core;

import com.obvaria.gopay.kyc.searchItem.model.SearchItem;

public interface SearchItemListener {
    void onSearchItemSelected(SearchItem searchItem);
}
