/*
 * Receives the result of a query.
 */
package app.core;

import com.welrolix.nanoclient.Interfaces.NRQueryResult;

public interface QueryResultListener {
    void onQueryResult(NRQueryResult queryResult);
}
