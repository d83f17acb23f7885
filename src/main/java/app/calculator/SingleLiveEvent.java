package app.calculator;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An observable that only notifies its observer after an explicit call to setValue() or call().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public abstract class SingleLiveEvent<T> extends MutableLiveData<T> {

    public static final String TAG = "SingleLiveEvent";

    /**
     * Set by each setValue and cleared by the first observer callback that consumes it, so a value
     * is delivered at most once.
     */
    public final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public void observe(final LifecycleOwner owner, final Observer<? super T> observer) {

        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // Forward only values that are still pending
        super.observe(owner, t -> {
                // compareAndSet lets only one wrapped observer win a given value; later observers
                // and re-deliveries after lifecycle changes see false and skip it.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
        });

    }

    /**
     * Fires the event with a null payload.
     */
    public void call() {
        setValue(null);
    }

    @Override
    public void setValue(T t) {
        mPending.set(true);
        super.setValue(t);
    }

}
