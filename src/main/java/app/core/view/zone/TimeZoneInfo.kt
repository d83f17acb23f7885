package app.core.view.zone

/**
 * One zone of the list: its id and the text the list shows for it.
 */
class TimeZoneInfo(val mTzId: String, val displayName: String)
