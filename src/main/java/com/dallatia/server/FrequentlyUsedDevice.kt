/*
 * Holds one device's location details, coordinates, timezone, an integer type, optional user agent
 * and browser, and a query string, all kept private.
 */
package com.dallatia.server

data class FrequentlyUsedDevice(
    private var country: String,
    private var zip: String,
    private var countryCode: String,
    private var coordinates: List<Double>,
    private var regionName: String,
    private var city: String,
    private var region: String,
    private var timezone: String,
    private var type: Int,
    private var userAgent: String? = "",
    private var browser: String? = "",
    private var query: String
)
