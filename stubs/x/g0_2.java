package x;

/**
 * Stand-in, under its R8-renamed name, for the content renderer that PanelComposeLambda's last case
 * composes: a(key, composer, changed) draws nothing here.
 */
public class g0_2 {
    public void a(Object key, androidx.compose.runtime.Composer composer, int changed) {
    }
}
