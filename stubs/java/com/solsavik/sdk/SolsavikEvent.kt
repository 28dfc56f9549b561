// Stand-in for the outside Solsavik analytics SDK (not served by any registry): the event that
// EventTracker fills and SolsavikEventJsonAdapter reads and writes.
package com.solsavik.sdk

/**
 * One analytics event: its id, the optional purchase fields and the free-form parameters in ev.
 */
class SolsavikEvent(val id: String) {
    var orderId: String? = null
    var productId: String? = null
    var currency: String? = null
    var param1: String? = null
    var param2: String? = null
    var param3: String? = null
    var param4: String? = null
    var param5: String? = null
    var param6: String? = null
    var param7: String? = null
    var param8: String? = null
    var param9: String? = null
    var param10: String? = null
    var couponCode: String? = null
    var discount: Float? = null
    var revenue: Double? = null
    var ev: Map<String, Any> = emptyMap()
}
