package android.support.v4.media.session;

/** Stand-in for an R8-merged support-library class: the content-capture call that the app posts; s does nothing here. */
public class a_2 {
    public static void s(capture.ContentCaptureTarget target, android.util.LongSparseArray values) {
    }
}
