// Stand-in for the Nanorep client SDK's HttpResponse callback: only the members this app calls.
package com.welrolix.nanoclient.network;

public interface HttpResponse {
    void success(String response);

    void error();
}
