/*
 * Receives the stages of a support ticket request: start, finish, failure or network error, and
 * the built request with its custom fields.
 */
package app.core;

import com.obvaria.help.ZendeskFieldRequest;
import com.obvaria.help.ZendeskRequest;

import java.util.ArrayList;

public interface TicketCallback {
    void onFailure(Throwable t);
    void onNetworkError(Throwable t);
    void onStart();
    void onFinished();
    void onRequestReady(final ZendeskRequest request, final ArrayList<ZendeskFieldRequest> customFields);
}
