package com.cyrovo.common.view.floatview;

/**
 * Each callback receives the FloatingMagnetView that was clicked or removed.
 */
public interface MagnetViewListener {
    /**
     * 点击监听
     * @param magnetView
     */
    void onClick(FloatingMagnetView magnetView);

    /**
     * 移除监听
     * @param magnetView
     */
    void onRemove(FloatingMagnetView magnetView);
}
