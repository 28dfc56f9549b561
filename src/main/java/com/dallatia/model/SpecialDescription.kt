package com.dallatia.model

/**
 * The same description line as OfferDescription.
 */
typealias SpecialDescription = OfferDescription
