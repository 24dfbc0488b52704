package fonts;

import android.graphics.Typeface;

/** Stand-in for the core library's font callback: told when a font has loaded. */
public abstract class FontLoadCallback {
    public abstract void onFontLoaded(Typeface typeface);
}
