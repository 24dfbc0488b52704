/*
 * Lists each host view in a shared vector and invalidates a view subtree recursively.
 */
package platform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import collection.ObjectVector;

/**
 * Stand-in for Compose's host view: each instance registers itself, and invalidateTree redraws the
 * view tree it is given.
 */
public class ComposeHostView extends View {
    public static final ObjectVector instances = new ObjectVector();
    public static Class propertiesClass;
    private boolean showLayoutBounds;

    public ComposeHostView(Context context) {
        super(context);
        synchronized (instances) {
            instances.add(this);
        }
    }

    public boolean getShowLayoutBounds() {
        return showLayoutBounds;
    }

    public void setShowLayoutBounds(boolean show) {
        showLayoutBounds = show;
    }

    public View getRoot() {
        return this;
    }

    public static void invalidateTree(View view) {
        view.invalidate();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) invalidateTree(group.getChildAt(i));
        }
    }
}
