package capture;

/** Stand-in for the view whose content capture the support library reports. */
public class ContentCaptureTarget {
}
