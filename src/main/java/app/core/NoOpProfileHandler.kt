/*
 * Profile callback that discards the fetched customer profile, for callers that need no result, as
 * in SplashPresenter.
 */
package app.core

import com.obvaria.app.api.customer.CustomerProfileResponse

object NoOpProfileHandler: (CustomerProfileResponse) -> Unit {
    override fun invoke(p1: CustomerProfileResponse) {}
}
