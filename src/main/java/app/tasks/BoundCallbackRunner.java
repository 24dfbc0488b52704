/*
 * Turns a task id, a target and an argument into a Runnable, so calls on activities, splash
 * screens, Facebook SDK objects, Cordova bridges, font callbacks and similar can be deferred as
 * one object type. run() switches on the id, casts target and argument to the types that branch
 * expects, then makes one call with them. The pairing of id and types is a contract kept only by
 * the code that builds the runner; a mismatch shows up as ClassCastException when run executes,
 * not at construction.
 */
package app.tasks;


import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.room.M_2;

import capture.ContentCaptureTarget;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.codeless.ViewIndexer$schedule$indexingTask$1;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.login.widget.LoginButton;
import com.getcapacitor.cordova.MockCordovaWebViewImpl;
import com.elrira.app.MainActivity;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

import observers.BoundLifecycleObserver;

import org.apache.cordova.NativeToJsMessageQueue;

import scheduling.TaskScheduler;

import work.WorkItem;

public final class BoundCallbackRunner implements Runnable {
    /**
     * Both fields are held as Object; run() casts them to the types the taskId branch needs.
     */
    public final Object argument;
    public final Object target;
    // Selects which callback run() invokes with target and argument.
    public final int taskId;

    /**
     * Stores the values without checks; for example new BoundCallbackRunner(1, activity, "home")
     * later calls MainActivity.navigateTo(activity, "home").
     */
    public BoundCallbackRunner(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Any id outside 0..21 assumes target is a ResourcesCompat.FontCallback and argument is a
        // Typeface.
        switch (this.taskId) {
            // No branch catches exceptions; only cases 3 and 20 run cleanup through finally.
            case 0:
                MetadataViewObserver.a((View) this.target, (MetadataViewObserver) this.argument);
                return;
            case 1:
                MainActivity.navigateTo((MainActivity) this.target, (String) this.argument);
                return;
            case 2:
                SplashScreenViewProvider provider = (SplashScreenViewProvider) this.target;
                SplashScreen.OnExitAnimationListener listener = (SplashScreen.OnExitAnimationListener) this.argument;
                // Raising the splash view first keeps it drawn above the app content while the
                // listener handles the exit.
                provider.getView().bringToFront();
                listener.onSplashScreenExit(provider);
                return;
            case 3:
                Runnable runnable = (Runnable) this.target;
                M_2 completion = (M_2) this.argument;
                // The finally block calls completion.a() whether the runnable returns or throws;
                // an exception still propagates out of run() after that call.
                try {
                    runnable.run();
                    return;
                } finally {
                    completion.a();
                }
            case 4:
                AccessTokenManager.c((AccessTokenManager) this.target, (AccessToken.AccessTokenRefreshCallback) this.argument);
                return;
            case 5:
                FacebookSdk.d((Context) this.target, (String) this.argument);
                return;
            case 6:
                GraphRequest.Companion.a((ArrayList) this.target, (GraphRequestBatch) this.argument);
                return;
            case 7:
                ProgressOutputStream.b((GraphRequestBatch.OnProgressCallback) this.target, (ProgressOutputStream) this.argument);
                return;
            case 8:
                AppEventQueue.d((AccessTokenAppIdPair) this.target, (AppEvent) this.argument);
                return;
            case 9:
                AppEventQueue.a((AccessTokenAppIdPair) this.target, (SessionEventsState) this.argument);
                return;
            case 10:
                AppEventsLoggerImpl.Companion.b((Context) this.target, (AppEventsLoggerImpl) this.argument);
                return;
            case 11:
                String targetStr = (String) this.target;
                // Parameters go in reverse field order here: the Bundle argument first, the String
                // target second.
                CodelessLoggingEventListener.a((Bundle) this.argument, targetStr);
                return;
            case 12:
                ViewIndexer.b((ViewIndexer) this.target, (ViewIndexer$schedule$indexingTask$1) this.argument);
                return;
            case 13:
                ViewIndexer.a((String) this.target, (ViewIndexer) this.argument);
                return;
            case 14:
                Task.Companion.b((ScheduledFuture) this.target, (TaskCompletionSource) this.argument);
                return;
            case 15:
                LoginButton.b((LoginButton) this.target, (FetchedAppSettings) this.argument);
                return;
            case 16:
                // The String comes from target and the LoginButton from argument, the reverse of
                // case 15.
                LoginButton.c((String) this.target, (LoginButton) this.argument);
                return;
            case 17:
                ((MockCordovaWebViewImpl.CapacitorEvalBridgeMode) this.target).onNativeToJsMessageAvailable((NativeToJsMessageQueue) this.argument);
                return;
            case 18:
                // target must be a FragmentActivity. The new observer is built with id 1, the dispatcher and
                // the host, and is bound to the host's lifecycle.
                ComponentActivity host = (FragmentActivity) this.target;
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) this.argument;
                host.getLifecycle().addObserver(new BoundLifecycleObserver(1, dispatcher, host));
                return;
            case 19:
                ((TaskScheduler) this.target).execute((WorkItem) this.argument);
                return;
            case 20:
                // Same shape as case 3 with roles swapped: the Runnable is the argument and the
                // M_2 object the target, and a() still runs in finally.
                M_2 executor = (M_2) this.target;
                Runnable command = (Runnable) this.argument;
                try {
                    command.run();
                    return;
                } finally {
                    executor.a();
                }
            case 21:
                android.support.v4.media.session.a_2.s((ContentCaptureTarget) this.target, (LongSparseArray) this.argument);
                return;
            default:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
        }
    }
}
