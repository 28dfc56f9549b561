/*
 * Holds a location lookup result as nullable strings that default to empty, with latitude and
 * longitude kept as text.
 */
package com.dallatia.server

data class Location(
        var city: String? = "",
        var country: String? = "",
        var countryCode: String? = "",
        var region: String? = "",
        var zip: String? = "",
        var lat: String? = "",
        var lon: String? = "",
        var query: String? = "",
        var timezone: String? = "",
        var regionName: String? = ""
)
