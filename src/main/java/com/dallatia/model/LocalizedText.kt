package com.dallatia.model

/**
 * A text keyed by language. No caller reads a field of it.
 */
class LocalizedText
