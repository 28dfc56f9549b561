package com.dallatia.model

/**
 * The "feeds" block of a response. No caller reads a field of it.
 */
class Feeds
