/*
 * Implements the payment-detail operations on DETAIL_PAGE_PAYMENT_DETAILS with statements bound by
 * hand. Every method passes its work to performBlocking with the owning RoomDatabase and receives
 * a connection. It then prepares one statement, binds the arguments by 1-based position, steps the
 * statement, and closes it in a finally block. Writes pass the read-only flag false and the
 * transaction flag true, while the one read passes read-only true and transaction false. Whole-row
 * inserts go through an insert adapter built once in init, and its column list fixes the positions
 * that its bind method must use.
 */
package com.dallatia.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.dallatia.database.entity.VideoPaymentDetail

import kotlin.reflect.KClass

@Suppress("ktlint:standard:no-multi-spaces", "ktlint:standard:property-naming")
public class VideoPaymentDetailDao_Impl(
  __db: RoomDatabase,
) : VideoPaymentDetailDao {
  /**
   * Taken from the constructor argument of the same name; it supplies the connection for every
   * performBlocking call.
   */
  private val __db: RoomDatabase

  /**
   * Reused for each insert; holds the INSERT OR REPLACE text and the mapping from fields to bind
   * positions.
   */
  private val __insertAdapterOfVideoPaymentDetail: EntityInsertAdapter<VideoPaymentDetail>
  init {
    this.__db = __db
    this.__insertAdapterOfVideoPaymentDetail = object : EntityInsertAdapter<VideoPaymentDetail>() {
      // The 26 column names and the 26 placeholders pair up by order. Adding a column needs a
      // name, a ? and a bind at the matching index. OR REPLACE removes any row that clashes on a
      // unique constraint before inserting the new one.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `DETAIL_PAGE_PAYMENT_DETAILS` (`id`,`coin_package_id`,`total_coins`,`price`,`currency`,`payment_type`,`card_number`,`card_holder_name`,`card_cvv_number`,`card_expiry_month`,`card_expiry_year`,`receipt_id`,`order_id`,`payment_status`,`payment_date`,`vpa_id`,`payment_from`,`slug`,`plan_type`,`payment_failed_message`,`coupon_available`,`coupon_text`,`upgrade`,`video_id`,`sho_type`,`is_donation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions run from 1 to 26 in the order of createQuery's column list; masterDetailId fills
      // the id column.
      protected override fun bind(statement: SQLiteStatement, entity: VideoPaymentDetail) {
        statement.bindLong(1, entity.masterDetailId.toLong())
        statement.bindText(2, entity.coinPackageId)
        statement.bindDouble(3, entity.totalCoins)
        statement.bindDouble(4, entity.price)
        statement.bindText(5, entity.currency)
        statement.bindText(6, entity.paymentType)
        statement.bindText(7, entity.cardNumber)
        statement.bindText(8, entity.cardHolderName)
        statement.bindText(9, entity.cardCvv)
        statement.bindText(10, entity.cardExpiryMonth)
        statement.bindText(11, entity.cardExpiryYear)
        statement.bindText(12, entity.receiptId)
        statement.bindText(13, entity.orderId)
        statement.bindText(14, entity.paymentStatus)
        statement.bindText(15, entity.paymentDate)
        statement.bindText(16, entity.vpaId)
        // Int fields are widened to Long because the SQLite integer bind takes a Long; reads
        // narrow them back with toInt.
        statement.bindLong(17, entity.paymentFrom.toLong())
        statement.bindText(18, entity.slug)
        statement.bindLong(19, entity.planType.toLong())
        statement.bindText(20, entity.failedMessage)
        // Booleans are stored as integers: true binds as 1 and false binds as 0.
        val _tmp: Int = if (entity.isCouponAvailable) 1 else 0
        statement.bindLong(21, _tmp.toLong())
        statement.bindText(22, entity.couponText)
        val _tmp_1: Int = if (entity.isUpgrade) 1 else 0
        statement.bindLong(23, _tmp_1.toLong())
        // The last three fields are nullable, so each one binds SQL NULL when it is absent instead
        // of text or an integer.
        val _tmpVideoID: String? = entity.videoID
        if (_tmpVideoID == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpVideoID)
        }
        val _tmpShoType: Int? = entity.shoType
        if (_tmpShoType == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpShoType.toLong())
        }
        val _tmpIsDonation: Int? = entity.isDonation
        if (_tmpIsDonation == null) {
          statement.bindNull(26)
        } else {
          statement.bindLong(26, _tmpIsDonation.toLong())
        }
      }
    }
  }

  /**
   * The adapter binds the entity and runs the insert. If the new row clashes with an existing one
   * on a unique constraint, the old row is removed first, so the table keeps only the newer
   * values.
   */
  public override fun insertVideoPaymentDetails(paymentDetail: VideoPaymentDetail): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfVideoPaymentDetail.insert(_connection, paymentDetail)
  }

  /**
   * Returns the first row the query yields, or null when the table has no rows. Any further rows
   * are ignored, and without ORDER BY, SQL does not fix which row comes first.
   */
  public override fun getCurrentVideoPaymentDetail(): VideoPaymentDetail? {
    val _sql: String = "SELECT * FROM DETAIL_PAGE_PAYMENT_DETAILS"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by column name, so the column order of SELECT * does not matter. A
        // missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCoinPackageId: Int = getColumnIndexOrThrow(_stmt, "coin_package_id")
        val _columnIndexOfTotalCoins: Int = getColumnIndexOrThrow(_stmt, "total_coins")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfPaymentType: Int = getColumnIndexOrThrow(_stmt, "payment_type")
        val _columnIndexOfCardNumber: Int = getColumnIndexOrThrow(_stmt, "card_number")
        val _columnIndexOfCardHolderName: Int = getColumnIndexOrThrow(_stmt, "card_holder_name")
        val _columnIndexOfCardCvv: Int = getColumnIndexOrThrow(_stmt, "card_cvv_number")
        val _columnIndexOfCardExpiryMonth: Int = getColumnIndexOrThrow(_stmt, "card_expiry_month")
        val _columnIndexOfCardExpiryYear: Int = getColumnIndexOrThrow(_stmt, "card_expiry_year")
        val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receipt_id")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
        val _columnIndexOfPaymentStatus: Int = getColumnIndexOrThrow(_stmt, "payment_status")
        val _columnIndexOfPaymentDate: Int = getColumnIndexOrThrow(_stmt, "payment_date")
        val _columnIndexOfVpaId: Int = getColumnIndexOrThrow(_stmt, "vpa_id")
        val _columnIndexOfPaymentFrom: Int = getColumnIndexOrThrow(_stmt, "payment_from")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfPlanType: Int = getColumnIndexOrThrow(_stmt, "plan_type")
        val _columnIndexOfFailedMessage: Int = getColumnIndexOrThrow(_stmt, "payment_failed_message")
        val _columnIndexOfIsCouponAvailable: Int = getColumnIndexOrThrow(_stmt, "coupon_available")
        val _columnIndexOfCouponText: Int = getColumnIndexOrThrow(_stmt, "coupon_text")
        val _columnIndexOfIsUpgrade: Int = getColumnIndexOrThrow(_stmt, "upgrade")
        val _columnIndexOfVideoID: Int = getColumnIndexOrThrow(_stmt, "video_id")
        val _columnIndexOfShoType: Int = getColumnIndexOrThrow(_stmt, "sho_type")
        val _columnIndexOfIsDonation: Int = getColumnIndexOrThrow(_stmt, "is_donation")
        // step() returning false means the table has no rows, and the result is null. Returning
        // true places the cursor on the first row, which is then mapped field by field.
        val _result: VideoPaymentDetail?
        if (_stmt.step()) {
          val _tmpId: Int
          // Integer columns come back as Long and are narrowed with toInt; a stored value outside
          // the Int range would be truncated.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCoinPackageId: String
          _tmpCoinPackageId = _stmt.getText(_columnIndexOfCoinPackageId)
          val _tmpTotalCoins: Double
          _tmpTotalCoins = _stmt.getDouble(_columnIndexOfTotalCoins)
          val _tmpPrice: Double
          _tmpPrice = _stmt.getDouble(_columnIndexOfPrice)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpPaymentType: String
          _tmpPaymentType = _stmt.getText(_columnIndexOfPaymentType)
          val _tmpCardNumber: String
          _tmpCardNumber = _stmt.getText(_columnIndexOfCardNumber)
          val _tmpCardHolderName: String
          _tmpCardHolderName = _stmt.getText(_columnIndexOfCardHolderName)
          val _tmpCardCvv: String
          _tmpCardCvv = _stmt.getText(_columnIndexOfCardCvv)
          val _tmpCardExpiryMonth: String
          _tmpCardExpiryMonth = _stmt.getText(_columnIndexOfCardExpiryMonth)
          val _tmpCardExpiryYear: String
          _tmpCardExpiryYear = _stmt.getText(_columnIndexOfCardExpiryYear)
          val _tmpReceiptId: String
          _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpPaymentStatus: String
          _tmpPaymentStatus = _stmt.getText(_columnIndexOfPaymentStatus)
          val _tmpPaymentDate: String
          _tmpPaymentDate = _stmt.getText(_columnIndexOfPaymentDate)
          val _tmpVpaId: String
          _tmpVpaId = _stmt.getText(_columnIndexOfVpaId)
          val _tmpPaymentFrom: Int
          _tmpPaymentFrom = _stmt.getLong(_columnIndexOfPaymentFrom).toInt()
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpPlanType: Int
          _tmpPlanType = _stmt.getLong(_columnIndexOfPlanType).toInt()
          val _tmpFailedMessage: String
          _tmpFailedMessage = _stmt.getText(_columnIndexOfFailedMessage)
          val _tmpIsCouponAvailable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsCouponAvailable).toInt()
          // Any nonzero integer reads as true: 1 and 2 both give true, and only 0 gives false.
          _tmpIsCouponAvailable = _tmp != 0
          val _tmpCouponText: String?
          _tmpCouponText = _stmt.getText(_columnIndexOfCouponText)
          val _tmpIsUpgrade: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsUpgrade).toInt()
          _tmpIsUpgrade = _tmp_1 != 0
          // Nullable columns are checked with isNull first, so SQL NULL becomes Kotlin null
          // instead of being read as text or a number.
          val _tmpVideoID: String?
          if (_stmt.isNull(_columnIndexOfVideoID)) {
              _tmpVideoID = null
          } else {
              _tmpVideoID = _stmt.getText(_columnIndexOfVideoID)
          }
          val _tmpShoType: Int?
          if (_stmt.isNull(_columnIndexOfShoType)) {
              _tmpShoType = null
          } else {
              _tmpShoType = _stmt.getLong(_columnIndexOfShoType).toInt()
          }
          val _tmpIsDonation: Int?
          if (_stmt.isNull(_columnIndexOfIsDonation)) {
            _tmpIsDonation = null
          } else {
            _tmpIsDonation = _stmt.getLong(_columnIndexOfIsDonation).toInt()
          }
          // The values are passed in the same order as the insert's column list.
          _result = VideoPaymentDetail(_tmpId,_tmpCoinPackageId,_tmpTotalCoins,_tmpPrice,_tmpCurrency,_tmpPaymentType,_tmpCardNumber,_tmpCardHolderName,_tmpCardCvv,_tmpCardExpiryMonth,_tmpCardExpiryYear,_tmpReceiptId,_tmpOrderId,_tmpPaymentStatus,_tmpPaymentDate,_tmpVpaId,_tmpPaymentFrom,_tmpSlug,_tmpPlanType,_tmpFailedMessage,_tmpIsCouponAvailable,_tmpCouponText,_tmpIsUpgrade,_tmpVideoID,_tmpShoType,_tmpIsDonation)
        } else {
          _result = null
        }
        // This returns from the lambda, not from the method, and the finally block still closes
        // the statement.
        return@performBlocking _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a read
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites payment type, order id and the card columns of the row matched by id; every other
   * column keeps its value.
   */
  public override fun updateVideoPaymentDetail(
    paymentType: String?,
    orderId: String?,
    holderName: String?,
    cardNumber: String?,
    cardExpiryMonth: String?,
    cardExpiryYear: String?,
    cardCvvNumber: String?,
    masterId: Int?,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE DETAIL_PAGE_PAYMENT_DETAILS SET payment_type = ?,order_id = ?, card_holder_name = ? , card_number = ?, card_expiry_month = ?, card_expiry_year = ? ,card_cvv_number=? WHERE id =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // _argIndex follows the order of the ? marks in the SQL, not the parameter names; masterId
      // binds at 8, the WHERE id.
      var _argIndex: Int = 1
      if (paymentType == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, paymentType)
      }
      _argIndex = 2
      if (orderId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, orderId)
      }
      _argIndex = 3
      if (holderName == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, holderName)
      }
      _argIndex = 4
      if (cardNumber == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, cardNumber)
      }
      _argIndex = 5
      if (cardExpiryMonth == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, cardExpiryMonth)
      }
      _argIndex = 6
      if (cardExpiryYear == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, cardExpiryYear)
      }
      _argIndex = 7
      if (cardCvvNumber == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, cardCvvNumber)
      }
      _argIndex = 8
      // A null masterId binds NULL. Because id = NULL is never true in SQL, the update then
      // changes no rows and raises no error.
      if (masterId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, masterId.toLong())
      }
      // A single step runs the UPDATE. The method returns Unit, so the caller is not told whether
      // any row matched.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Overwrites payment type, order id and vpa_id for the row matched by id, leaving the card
   * columns as they were.
   */
  public override fun updateVideoPaymentDetailForVpa(
    paymentType: String?,
    orderId: String?,
    vpaId: String?,
    masterId: Int,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE DETAIL_PAGE_PAYMENT_DETAILS SET payment_type = ?,order_id=?,vpa_id=? WHERE id =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      if (paymentType == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, paymentType)
      }
      _argIndex = 2
      if (orderId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, orderId)
      }
      _argIndex = 3
      if (vpaId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, vpaId)
      }
      _argIndex = 4
      // masterId is non-null here, so it always binds as an integer and has no NULL branch.
      _stmt.bindLong(_argIndex, masterId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Stores the outcome of a payment on one row: receipt id, order id, status, date and failure
   * message.
   */
  public override fun updateVideoPaymentDetailAfterPayment(
    paymentReceiptId: String?,
    paymentOrderId: String?,
    paymentStatus: String?,
    paymentDate: String?,
    masterId: Int?,
    failedMessage: String,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE DETAIL_PAGE_PAYMENT_DETAILS SET receipt_id = ?, order_id = ? , payment_status = ?,payment_date = ?,payment_failed_message = ? WHERE id =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Binding follows the SQL order. masterId is the fifth parameter but binds at 6, after
      // failedMessage at 5.
      var _argIndex: Int = 1
      if (paymentReceiptId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, paymentReceiptId)
      }
      _argIndex = 2
      if (paymentOrderId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, paymentOrderId)
      }
      _argIndex = 3
      if (paymentStatus == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, paymentStatus)
      }
      _argIndex = 4
      if (paymentDate == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, paymentDate)
      }
      _argIndex = 5
      // failedMessage is non-null, so it binds directly as text.
      _stmt.bindText(_argIndex, failedMessage)
      _argIndex = 6
      // As in the other updates, a null masterId matches no row and nothing changes.
      if (masterId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, masterId.toLong())
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * With no WHERE clause every row is removed; running this on an empty table changes nothing.
   */
  public override fun deletePaymentDetails() {
    val _sql: String = "DELETE FROM DETAIL_PAGE_PAYMENT_DETAILS"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports that no type converters are needed, since every field binds with the built-in text,
   * integer, double or null calls.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
