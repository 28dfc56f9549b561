package standin.backend

import java.time.Instant

/**
 * Records the payment of a pending order, as the payment provider would; false if unknown or already paid.
 * Test code alone marks an order paid: the stand-in backend and checkout leave every order unpaid.
 */
fun StandInBackend.recordPayment(orderId: String?): Boolean = synchronized(state) {
    val order = state.orders.firstOrNull { it.id == orderId && it.paid == null } ?: return false
    order.paid = Instant.now()
    order.status = "paid"
    true
}
