/*
 * Resolves format-string resources through a held Context, filling the placeholder with one string
 * argument.
 */
package com.brasanix.view.hmscal;

import android.content.Context;

public class StringProvider {
    public final Context mContext;

    public StringProvider(Context context) {
        mContext = context;
    }

    public String provideFormattedString(int id, String arg) {
        return mContext.getString(id, arg);
    }
}
