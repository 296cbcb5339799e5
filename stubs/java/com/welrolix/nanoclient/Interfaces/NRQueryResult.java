// Stand-in for the Nanorep client SDK's NRQueryResult: only the members this app calls.
package com.welrolix.nanoclient.Interfaces;

public interface NRQueryResult {
}
