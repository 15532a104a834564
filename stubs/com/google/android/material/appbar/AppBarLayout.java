// Stand-in for Material Components' AppBarLayout (com.google.android.material.appbar.AppBarLayout), which
// is not served here. The app has no app bar; SmartRefreshLayout's DesignUtil names this class (it looks for
// one inside a CoordinatorLayout), and the JVM's verifier needs it to exist. No collapsing is rebuilt, so no
// offset ever changes and a listener is never called.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    /** How far the bar can scroll away: all of its height. */
    public int getTotalScrollRange() {
        return getHeight();
    }
}
