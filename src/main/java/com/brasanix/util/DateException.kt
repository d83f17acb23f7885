package com.brasanix.util

/**
 * A day, week, hour or minute step of a date calculation went out of range.
 */
class DateException(message: String) : Exception(message)
