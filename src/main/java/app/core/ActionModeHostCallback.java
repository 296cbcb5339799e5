/*
 * Callback that receives an ActionModeHost event, plus a slot holding an optional SlotValue.
 */
package app.core;

public interface ActionModeHostCallback {

    public interface Slot {
        SlotValue getValue();

        boolean hasValue();

        void setValue(SlotValue slotValue);
    }

    void onEvent(ActionModeHost actionModeHost);
}
