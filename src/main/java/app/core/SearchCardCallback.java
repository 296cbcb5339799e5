/*
 * Callback interface through which a SearchCard is handed to its receiver.
 */
package app.core;

import com.obvaria.app.poisearch.SearchCard;

public interface SearchCardCallback {
   void onSearchCard(SearchCard card);
}
