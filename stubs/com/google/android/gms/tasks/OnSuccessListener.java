// Stands for Play services tasks' OnSuccessListener (not served): called with a task's result when it succeeds.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
