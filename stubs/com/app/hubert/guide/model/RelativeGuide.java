// Stand-in for NewbieGuide's relative guide (com.app.hubert.guide.model.RelativeGuide): a guide layout
// placed on one side (gravity) of the highlighted view, padding px away; subclasses may shift it in
// offsetMargin.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RelativeGuide {

    /** Where the guide layout goes inside the overlay (a FrameLayout): margins and gravity. */
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    private final int layout;
    private final int gravity;
    private final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Inflates the guide layout into {@code viewGroup} beside {@code rect}, the highlighted view's bounds there. */
    public View getGuideLayout(ViewGroup viewGroup, RectF rect, View highLight) {
        View guide = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        MarginInfo marginInfo = new MarginInfo();
        switch (gravity) {
            case Gravity.LEFT:
                marginInfo.gravity = Gravity.RIGHT | Gravity.TOP;
                marginInfo.rightMargin = (int) (viewGroup.getWidth() - rect.left + padding);
                marginInfo.topMargin = (int) rect.top;
                break;
            case Gravity.RIGHT:
                marginInfo.gravity = Gravity.LEFT | Gravity.TOP;
                marginInfo.leftMargin = (int) (rect.right + padding);
                marginInfo.topMargin = (int) rect.top;
                break;
            case Gravity.TOP:
                marginInfo.gravity = Gravity.LEFT | Gravity.BOTTOM;
                marginInfo.bottomMargin = (int) (viewGroup.getHeight() - rect.top + padding);
                marginInfo.leftMargin = (int) rect.left;
                break;
            default: // Gravity.BOTTOM
                marginInfo.gravity = Gravity.LEFT | Gravity.TOP;
                marginInfo.topMargin = (int) (rect.bottom + padding);
                marginInfo.leftMargin = (int) rect.left;
                break;
        }
        offsetMargin(marginInfo, viewGroup, highLight);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(guide.getLayoutParams());
        params.gravity = marginInfo.gravity;
        params.setMargins(marginInfo.leftMargin, marginInfo.topMargin, marginInfo.rightMargin, marginInfo.bottomMargin);
        guide.setLayoutParams(params);
        return guide;
    }

    /** Lets a subclass move the guide layout; the default keeps it where it is. */
    protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }
}
