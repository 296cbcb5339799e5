/*
 * Builds a LaunchConfig with a brand and two customer-care identifiers, chosen from the host's app
 * type. The app type's name selects one of three branches. Its lowercased build type selects
 * staging names for "nightly", "integration" and "debug" (level 1) and production names for any
 * other build type (level 2). The builder's constructor is private, so the companion's from is the
 * only way to obtain a populated config.
 */
package app.core

class LaunchConfig {
    /**
     * All three fields are set only by Builder.from; reading one that was never set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customerCare: String
    lateinit var customerCareBhs: String
    lateinit var brand: String

    /**
     * Called as LaunchConfig.Builder.from(host); the class itself cannot be instantiated.
     */
    class Builder private constructor() {
        companion object {

            fun from(launcher: OrderServiceHost): LaunchConfig {
                var level = 0
                val config = LaunchConfig()
                val appType = launcher.orderSummaryContract.map.appType
                // Lowercasing lets "Debug" or "DEBUG" match "debug"; for example, "Release"
                // becomes "release", falls to else and gives level 2.
                val env = appType.buildType.toLowerCase()

                // Brands other than "Gojek", "GojekSingapore" and "Obrivia" return a config whose
                // lateinit fields were never set, so reading any of them throws.
                when (appType.name) {
                    "Gojek" -> {
                        config.brand = "gojek"
                        when (env) {
                            "nightly", "integration" -> {
                                level = 1
                            }
                            "debug" -> {
                                level = 1
                            }
                            else -> {
                                level = 2
                            }
                        }

                        // Level 1 picks the staging identifiers and level 2 the production ones;
                        // the branches above only ever set 1 or 2.
                        when (level) {
                            0, 1 -> {
                                config.customerCareBhs = "customercarebhsstaging"
                                config.customerCare = "customercarestaging"
                            }
                            2 -> {
                                config.customerCareBhs = "customercarebhs"
                                config.customerCare = "customercare"
                            }
                        }

                        return config
                    }
                    "GojekSingapore" -> {
                        // This branch shares the first branch's brand value but writes one
                        // identifier into both care fields.
                        config.brand = "gojek"
                        when (env) {
                            "nightly", "integration" -> {
                                level = 1
                            }
                            "debug" -> {
                                level = 1
                            }
                            else -> {
                                level = 2
                            }
                        }

                        // Staging and production each use the same string for both fields here.
                        when (level) {
                            0, 1 -> {
                                config.customerCareBhs = "customersgstaging"
                                config.customerCare = "customersgstaging"
                            }
                            2 -> {
                                config.customerCareBhs = "customersg"
                                config.customerCare = "customersg"
                            }
                        }

                        return config
                    }
                    "Obrivia" -> {
                        // Obrivia takes its own brand and care names, again one value for both
                        // fields.
                        config.brand = "gojekvogue"
                        when (env) {
                            "nightly", "integration" -> {
                                level = 1
                            }
                            "debug" -> {
                                level = 1
                            }
                            else -> {
                                level = 2
                            }
                        }

                        // The level is mapped to staging or production names in the same way as in
                        // the other two branches.
                        when (level) {
                            0, 1 -> {
                                config.customerCareBhs = "voguecustomervnstaging"
                                config.customerCare = "voguecustomervnstaging"
                            }
                            2 -> {
                                config.customerCareBhs = "voguecustomervn"
                                config.customerCare = "voguecustomervn"
                            }
                        }

                        return config
                    }
                    else -> return config
                }
            }
        }
    }
}
