/*
 * Plan order body holding amount, currency and notes.
 */
package com.dallatia.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SpecificPlanOrderDetail(
) {


   @Expose
   @SerializedName("amount")
   var amount: Double? = null
      /**
       * Only setAmount can change it, and always to a non-null value.
       */
      private set

   /**
    * INR unless setCurrency replaces it.
    */
   @Expose
   @SerializedName("currency")
   private var currency = "INR"

   @Expose
   @SerializedName("notes")
   var notes: SpecificNotes? = null

   fun setAmount(amount: Double) {
      this.amount = amount
   }

   fun setCurrency(currency: String) {
      this.currency = currency
   }
}
