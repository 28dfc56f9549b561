package com.dallatia.payment.model

/**
 * The "head" block of a payment token response. No caller reads a field of it.
 */
class TokenHead
