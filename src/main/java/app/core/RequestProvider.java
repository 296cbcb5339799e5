package app.core;

import unnamed.Request;

/**
 * Supplies a Request on demand; single-method, so usable as a lambda.
 */
public interface RequestProvider {
    Request getRequest();
}
