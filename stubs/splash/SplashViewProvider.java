package splash;

import android.view.View;

/** Stand-in for the splash-screen library's view provider: the splash view, through impl. */
public class SplashViewProvider {
    public final Impl impl;

    public SplashViewProvider(View splashView) {
        this.impl = new Impl(splashView);
    }

    public static class Impl {
        private final View splashView;

        Impl(View splashView) {
            this.splashView = splashView;
        }

        public View getSplashView() {
            return splashView;
        }
    }
}
