/*
 * Drives the rewards balance through callbacks. loadPoints shows a shimmer and asks the repository
 * for the balance. It then turns tokens and points into a state code plus value for each view, and
 * sends expiry data only when a remote flag allows it. Companion helpers build display initials,
 * route to a deep link or a fallback, and choose between showing and hiding the expiry tip.
 */
package app.core

import com.obvaria.rewards.core.WalletBalanceResponse

class RewardsPointsPresenter(private val rewardsApi: PointsBalanceRepository, private val remoteConfig: LocalizedStringProvider) {
    var scrollHelper: Int = 0

    /** The balance last shown by the count-up animation, its next start value. */
    var currentPoints: Int = 0
    private var shimmerDismissed: Boolean = false

    /**
     * Tokens of -1 give (1, -1), 0 gives (0, 0) and any other value gives (2, tokens). Points map
     * the same way to codes 4, 3 and 5, so a balance of 250 points gives pointsView(5, 250).
     */
    fun loadPoints(
        pointsView: (Int, Long) -> Unit,
        tokenView: (Int, Long) -> Unit,
        pointsExpiryView: (WalletBalanceResponse?) -> Unit,
        serverError: () -> Unit,
        shimmerView: () -> Unit,
        dismissShimmerView: () -> Unit
    ) {
        shimmerView.invoke()
        rewardsApi.fetchBalance(
            { pointsModel ->
                dismissShimmerView.invoke()
                if (pointsModel.tokens == -1L) {
                    tokenView.invoke(1, -1L)
                } else if (pointsModel.tokens == 0L) {
                    tokenView.invoke(0, 0L)
                } else {
                    tokenView.invoke(2, pointsModel.tokens)
                }

                if (pointsModel.points == -1L) {
                    pointsView.invoke(4, -1L)
                } else if (pointsModel.points == 0L) {
                    pointsView.invoke(3, 0L)
                } else {
                    pointsView.invoke(5, pointsModel.points)
                }

                if (remoteConfig.provider.getBoolean("points_expiry_enabled", false)) {
                    pointsExpiryView.invoke(pointsModel.response)
                } else {
                    pointsExpiryView.invoke(null)
                }
                shimmerDismissed = true
            },
            { _, _ ->
                serverError.invoke()
                dismissShimmerView.invoke()
            })
    }

    companion object {
        /**
         * Null gives an empty string. The first word is kept whole with its first letter
         * upper-cased. The second and third words each add a space and their upper-cased initial,
         * and later words are dropped, so "JOHN ronald reuel tolkien" becomes "John R R".
         */
        fun toInitials(name: String?): String {
            if (name == null) {
                return ""
            }
            val names = name.toLowerCase().replace("\\s+", "", false).split(" ")
            val initialsBuilder = StringBuilder()

            names.forEachIndexed { i, str ->
                if (i == 0) {
                    initialsBuilder.append(str.capitalize())
                } else {
                    if (str.length > 0 && i < 3) {
                        initialsBuilder.append(" ")
                        initialsBuilder.append(str[0].toString().capitalize())
                    }
                }
            }

            return initialsBuilder.toString()
        }

        fun openDeepLink(deepLink: String?, launchDeepLink: (String) -> Unit, launchDefault: () -> Unit) {
            // Only null or empty counts as missing, so a blank string such as " " still goes to
            // launchDeepLink.
            if (deepLink.isNullOrEmpty()) {
                launchDefault.invoke()
            } else {
                launchDeepLink.invoke(deepLink!!)
            }
        }

        fun showExpiryTip(expiryTips: Boolean, expiryToolTip: () -> Unit, hideExpiryTips: () -> Unit) {
            if (expiryTips) {
                expiryToolTip()
            } else {
                hideExpiryTips()
            }
        }
    }

}
