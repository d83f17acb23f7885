// Stand-in for Play Core tasks: called with the exception of a task that failed; no Play Store is reached.
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
