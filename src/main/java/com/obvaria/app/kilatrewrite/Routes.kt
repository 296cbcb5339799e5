package com.obvaria.app.kilatrewrite

/**
 * Hold the route polylines required to draw.
 */
data class Routes(val instantRoutePolyline: String?, val sameDayRoutePolyline: String?)
