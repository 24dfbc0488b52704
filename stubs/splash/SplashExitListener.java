package splash;

/** Stand-in for the splash-screen library's exit listener. */
public interface SplashExitListener {
    void onSplashScreenExit(SplashViewProvider provider);
}
