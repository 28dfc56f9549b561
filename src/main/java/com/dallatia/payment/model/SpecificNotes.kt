/*
 * Notes object for a plan order, serialized as classification and master_details_id.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpecificNotes {
    @Expose
    @SerializedName("classification")
    var classification: String

    /**
     * Serialized under master_details_id, not under planId.
     */
    @Expose
    @SerializedName("master_details_id")
    var planId: String

    /**
     * Sole constructor, so both values are required.
     */
    constructor(classification: String, planId: String) {
        this.classification = classification
        this.planId = planId
    }
}
