package com.dallatia.payment.model

/**
 * The "body" block of a payment token response. No caller reads a field of it.
 */
class TokenBody
