package app.core.view.zone;

/**
 * Receives the zone tapped in a TimeZoneListFragment.
 */
public interface TimeZoneSelectListener {
    /**
     * Called just before the list closes itself, on the main thread of the tap.
     */
    void onTimeZoneSelected(TimeZoneInfo tzi);
}
