package D2;

/**
 * Stand-in, under its R8-renamed name, for the API 34 helper that DispatchingCallable kind 8
 * applies to ActivityOptions.makeBasic() before it sends a RemoteAction's PendingIntent: x(options)
 * returns the options unchanged.
 */
public class a_2 {
    public static android.app.ActivityOptions x(android.app.ActivityOptions options) {
        return options;
    }
}
