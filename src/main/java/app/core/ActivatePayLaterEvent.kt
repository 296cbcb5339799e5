package app.core

/**
 * Tracked when the user activates PayLater from the consent sheet; segmentedPricing is left out
 * when null.
 */
class ActivatePayLaterEvent(
    val introSheet: String,
    val sourceDetail: String,
    val serviceType: String,
    val plActivatedTimestamp: String,
    val segmentedPricing: String?,
    val defaultPlanLimit: String,
    val defaultPlanPrice: String,
    val defaultPlanName: String
) : AnalyticsEvent2("PayLater Activated", LinkedHashMap<String, Any>().apply {
    put("IntroSheet", introSheet)
    put("SourceDetail", sourceDetail)
    put("ServiceType", serviceType)
    put("PLActivatedTimestamp", plActivatedTimestamp)
    segmentedPricing?.let { put("SegmentedPricing", it) }
    put("DefaultPlanLimit", defaultPlanLimit)
    put("DefaultPlanPrice", defaultPlanPrice)
    put("DefaultPlanName", defaultPlanName)
})
