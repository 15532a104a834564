// Stand-in for NewbieGuide's controller (com.app.hubert.guide.core.Controller): a dimmed overlay added
// to the activity's decor view that leaves each page's highlighted views uncovered and shows their
// guide layouts; every tap moves to the next page, and after the last one the overlay goes and
// onRemoved is called.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import java.util.ArrayList;
import java.util.List;

public class Controller {

    private static final int BACKGROUND_COLOR = 0xB3000000;

    private final Activity activity;
    private final String label;
    private final List<GuidePage> pages;
    private final OnGuideChangedListener listener;
    private GuideLayout guideLayout;
    private int current = -1;

    Controller(Activity activity, String label, List<GuidePage> pages, OnGuideChangedListener listener) {
        this.activity = activity;
        this.label = label;
        this.pages = new ArrayList<>(pages);
        this.listener = listener;
    }

    public void show() {
        if (guideLayout != null || pages.isEmpty()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        guideLayout = new GuideLayout(activity);
        guideLayout.setTag(label);
        guideLayout.setClickable(true);
        guideLayout.setOnClickListener(v -> showPage(current + 1));
        decor.addView(guideLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShowed(this);
        }
        showPage(0);
    }

    /** Shows page {@code index}; past the last page the guide is removed. */
    public void showPage(int index) {
        if (guideLayout == null) {
            return;
        }
        if (index >= pages.size()) {
            remove();
            return;
        }
        current = index;
        // The overlay fills the decor view, so the decor's size and position stand for its own
        // before its first layout.
        ViewGroup decor = (ViewGroup) guideLayout.getParent();
        guideLayout.removeAllViews();
        guideLayout.holes.clear();
        for (HighLight highLight : pages.get(index).getHighLights()) {
            RectF rect = highLight.getRectF(decor);
            guideLayout.holes.add(new Hole(highLight.getShape(), rect));
            if (highLight.getRelativeGuide() != null) {
                guideLayout.addView(highLight.getRelativeGuide().getGuideLayout(decor, rect, highLight.getView()));
            }
        }
        guideLayout.invalidate();
    }

    public void remove() {
        if (guideLayout == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) guideLayout.getParent();
        if (parent != null) {
            parent.removeView(guideLayout);
        }
        guideLayout = null;
        if (listener != null) {
            listener.onRemoved(this);
        }
    }

    /** A highlighted area: its shape and bounds in the overlay. */
    private static class Hole {
        final HighLight.Shape shape;
        final RectF rect;

        Hole(HighLight.Shape shape, RectF rect) {
            this.shape = shape;
            this.rect = rect;
        }
    }

    /** The overlay: dims everything except the current page's highlights. */
    private static class GuideLayout extends FrameLayout {

        final List<Hole> holes = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(BACKGROUND_COLOR);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (Hole hole : holes) {
                RectF rect = hole.rect;
                if (hole.shape == HighLight.Shape.CIRCLE) {
                    float radius = Math.max(rect.width(), rect.height()) / 2;
                    path.addCircle(rect.centerX(), rect.centerY(), radius, Path.Direction.CW);
                } else {
                    path.addRect(rect, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
