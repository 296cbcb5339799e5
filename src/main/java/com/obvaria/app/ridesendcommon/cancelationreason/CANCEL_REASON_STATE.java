/*
 * Enumerates three cases, by name no, one or several cancellation reasons.
 */
package com.obvaria.app.ridesendcommon.cancelationreason;

public enum CANCEL_REASON_STATE {
    NO_REASON,
    SINGLE_REASON,
    MULTIPLE_REASONS
}
