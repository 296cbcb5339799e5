// Stand-in for the Nanorep client SDK's NRChanneling: only the members this app calls.
package com.welrolix.nanoclient.Channeling;

public abstract class NRChanneling {
}
