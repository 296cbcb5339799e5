/*
 * Hands out the SendDeps instance so callers can reach injection without knowing its
 * implementation.
 */
package com.obvaria.app.kilatrewrite.deps;

public interface SendRewriteDepsProvider {
	SendDeps provideSendRewriteDeps();
}
