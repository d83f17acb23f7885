package com.brasanix.util

/**
 * The month step of a date calculation went out of range.
 */
class MonthException(message: String) : Exception(message)
