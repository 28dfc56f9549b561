/*
 * Declares the operations on the DETAIL_PAGE_PAYMENT_DETAILS table: insert or replace a whole row,
 * read one row, three partial updates matched on id, and delete every row.
 */
package com.dallatia.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dallatia.database.entity.VideoPaymentDetail

@Dao
interface VideoPaymentDetailDao {
    /**
     * A row that clashes on a unique constraint is replaced, not rejected, so a repeated insert
     * leaves the newer values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideoPaymentDetails(paymentDetail: VideoPaymentDetail)

    /**
     * There is no WHERE or ORDER BY, so this returns one row of the table, or null when the table
     * is empty.
     */
    @Query("SELECT * FROM DETAIL_PAGE_PAYMENT_DETAILS")
    fun getCurrentVideoPaymentDetail(): VideoPaymentDetail?

    @Query("UPDATE DETAIL_PAGE_PAYMENT_DETAILS SET payment_type = :paymentType,order_id = :orderId, card_holder_name = :holderName , card_number = :cardNumber, card_expiry_month = :cardExpiryMonth, card_expiry_year = :cardExpiryYear ,card_cvv_number=:cardCvvNumber WHERE id =:masterId")
    fun updateVideoPaymentDetail(paymentType:String?,orderId:String?,holderName:String?,cardNumber:String?,cardExpiryMonth:String?,cardExpiryYear:String?,cardCvvNumber:String?,masterId:Int?)

    /**
     * Only payment type, order id and vpa_id change; the card columns keep their stored values.
     */
    @Query("UPDATE DETAIL_PAGE_PAYMENT_DETAILS SET payment_type = :paymentType,order_id=:orderId,vpa_id=:vpaId WHERE id =:masterId")
    fun updateVideoPaymentDetailForVpa(paymentType:String?,orderId:String?,vpaId:String?,masterId:Int)

    /**
     * Records the result of a payment on one row. masterId comes before failedMessage in the
     * parameter list, but the SQL binds it last.
     */
    @Query("UPDATE DETAIL_PAGE_PAYMENT_DETAILS SET receipt_id = :paymentReceiptId, order_id = :paymentOrderId , payment_status = :paymentStatus,payment_date = :paymentDate,payment_failed_message = :failedMessage WHERE id =:masterId")
    fun updateVideoPaymentDetailAfterPayment(paymentReceiptId: String?, paymentOrderId: String?, paymentStatus: String?, paymentDate: String?, masterId: Int?, failedMessage: String)

    /**
     * Removes every row, because the statement has no WHERE clause.
     */
    @Query("DELETE FROM DETAIL_PAGE_PAYMENT_DETAILS")
    fun deletePaymentDetails()
}
