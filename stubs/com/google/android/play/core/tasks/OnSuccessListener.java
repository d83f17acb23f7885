// Stand-in for Play Core tasks: called with the result of a task that succeeded; no Play Store is reached.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
