package com.cyrovo.common.view.placeholder;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A class which provides corp sizes to be used by the source Drawable for the target Drawable.
 */
public interface CorpSizeMatcher {
    /**
     * Returns the bounds the source Drawable should use when it is drawn into the target
     * rectangle.
     */
    public abstract Rect getBounds(Drawable source, Rect target);

    /**
     * A factory which provides a specific matcher for each pair of source and target Drawables.
     */
    public abstract class MatcherFactory {
        public abstract CorpSizeMatcher getMatcher(Drawable source, Rect target);
    }
}
