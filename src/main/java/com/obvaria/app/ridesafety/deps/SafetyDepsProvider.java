package com.obvaria.app.ridesafety.deps;

import app.core.SafetyInjector;

/**
 * Implemented by the application: hands the safety screen its injector.
 */
public interface SafetyDepsProvider {
    SafetyInjector getAuthInfo();
}
