// Stand-in for the Nanorep client SDK's NRChanneling: only the members this app calls.
package com.welrolix.nanoclient.Channeling;

public abstract class NRChanneling {
    /** The kinds of channeling the app's views and actions tell apart. */
    public enum NRChannelingType {
        OpenCustomURL, ChatForm, PhoneNumber, ContactForm, CustomScript
    }

    public String buttonText;
    public NRChannelingType type;

    public String getButtonText() {
        return buttonText;
    }

    public NRChannelingType getType() {
        return type;
    }
}
