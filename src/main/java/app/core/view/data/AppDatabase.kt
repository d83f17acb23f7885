package app.core.view.data

import android.content.Context

/**
 * Keeps the context, the device's zone id and the moment the component made it.
 */
class AppDatabase(val context: Context, val zoneId: String, val createdAt: Long)
