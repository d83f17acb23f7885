/*
 * Constants tagged with string labels; FROM_TIME_ZONE, TO_TIME_ZONE and SELECTED_CITY share the
 * YMD_VALUES label, so a label does not identify a single constant.
 */
package app.model

enum class CalcType(val label : String)
{
    YMD_VALUES("YMD_Values"),
    DATE_ONLY_VALUES("Date_Only_Values"),
    TIME_ONLY_VALUES("Time_Only_Values"),
    WORKDAYS_VALUES("WorkDays_Values"),
    AGE("Age"),
    HHMM_CALCULATOR("HHMM_Values"),
    TIME_OPERATION("Time_Operation"),
    FROM_TIME_ZONE("YMD_Values"),
    TO_TIME_ZONE("YMD_Values"),
    SELECTED_CITY("YMD_Values");
}
