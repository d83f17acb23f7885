/*
 * Mutable string pair that AnalyticsTracker.trackEvent copies into Firebase and Mixpanel event
 * parameters.
 */
package app.model

class KeyValue(
   var key : String,
    var value: String)
