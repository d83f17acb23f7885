package app.model

/**
 * A marker interface with no members, so callers must cast to a concrete tracker to record
 * anything.
 */
interface Tracker
{
}
