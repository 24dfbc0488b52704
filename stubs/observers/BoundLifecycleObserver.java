package observers;

import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the activity library's observer that, once the activity is created, hands the
 * dispatcher the activity's back-invoked dispatcher (API 33 and up).
 */
public class BoundLifecycleObserver implements LifecycleEventObserver {
    private final int id;
    private final OnBackPressedDispatcher dispatcher;
    private final ComponentActivity activity;

    public BoundLifecycleObserver(int id, OnBackPressedDispatcher dispatcher, ComponentActivity activity) {
        this.id = id;
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
        }
    }
}
