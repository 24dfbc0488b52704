/*
 * Wraps a parameterless call chosen by an integer id into a Runnable, so calls into Facebook SDK
 * classes and a layout refresh can be scheduled by id alone. The only branch with its own logic
 * refreshes layout-bounds debug drawing on every tracked ComposeHostView. Ids without a branch,
 * including 16 set by the font-callback constructor, make run() return at once.
 */
package app.tasks;

import android.os.Build;

import androidx.core.content.res.ResourcesCompat;

import collection.ObjectVector;

import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.instrument.anrreport.ANRDetector;

import platform.ComposeHostView;
import platform.LayoutBoundsSettings;

public final class SdkTaskRunner implements Runnable {

    /**
     * Ids 0 through 15 have branches; any other value, negative included, falls to the empty
     * default.
     */
    public final int taskId;

    public SdkTaskRunner(int taskId) {
        this.taskId = taskId;
    }

    private final void doNothing() {
    }

    // Arguments are ignored; the id 16 has no branch, so run() does nothing.
    public SdkTaskRunner(ResourcesCompat.FontCallback callback, int taskId) {
        this.taskId = 16;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                MetadataIndexer.a();
                return;
            case 1:
                ModelManager.c();
                return;
            case 2:
                ModelManager.b();
                return;
            case 3:
                ModelManager.a();
                return;
            case 4:
                SuggestedEventsManager.a();
                return;
            case 5:
                ANRDetector.a();
                return;
            case 6:
                // Refresh the layout-bounds debug setting on every registered host view.
                ObjectVector views = ComposeHostView.instances;
                // Locking the shared vector means code that also locks it cannot change items or
                // size during the loop.
                synchronized (views) {
                    // Below API 30 each view's flag is refreshed from LayoutBoundsSettings, and
                    // only views whose flag changed are invalidated.
                    if (Build.VERSION.SDK_INT < 30) {
                        // Only the first size slots of items are live entries, so the loop stops
                        // there.
                        Object[] items = views.items;
                        int size = views.size;
                        for (int index = 0; index < size; index++) {
                            ComposeHostView view = (ComposeHostView) items[index];
                            boolean showLayoutBounds = view.getShowLayoutBounds();
                            Class propertiesClass = ComposeHostView.propertiesClass;
                            view.setShowLayoutBounds(LayoutBoundsSettings.isShowingLayoutBounds());
                            // For example a view that was false and now reads true is redrawn,
                            // while one that stays true is skipped.
                            if (showLayoutBounds != view.getShowLayoutBounds()) {
                                ComposeHostView.invalidateTree(view.getRoot());
                            }
                        }
                    } else {
                        // On API 30 and above no per-view flag is updated; every registered root
                        // is invalidated so it redraws.
                        Object[] allItems = views.items;
                        int count = views.size;
                        for (int position = 0; position < count; position++) {
                            ComposeHostView.invalidateTree(((ComposeHostView) allItems[position]).getRoot());
                        }
                    }
                }
                return;
            case 7:
                AnalyticsUserIDStore.a();
                return;
            case 8:
                AppEventQueue.f();
                return;
            case 9:
                AppEventQueue.c();
                return;
            case 10:
                AppEventsLoggerImpl.Companion.a();
                return;
            case 11:
                UserDataStore.c();
                return;
            case 12:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
                return;
            case 13:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.b();
                return;
            case 14:
                ActivityLifecycleTracker.e();
                return;
            case 15:
                ActivityLifecycleTracker.a();
                return;
            default:
                return;
        }
    }
}
