package com.brasanix.util

/**
 * The year step of a date calculation went out of range.
 */
class YearException(message: String) : Exception(message)
