/*
 * Holds an id, title and checked flag, each nullable with a non-null default.
 */
package com.dallatia.profile.model

data class MaturityData(
    var id: Int? = 0,
    var title: String? = "",
    var isChecked: Boolean? = false
)
