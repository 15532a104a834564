/*
 * Declares a chainable API for showing a FloatingMagnetView over a FrameLayout or an activity:
 * each attach, detach, add, remove and setter method returns a FloatingView, and getView returns
 * the floating view itself.
 */
package com.cyrovo.common.view.floatview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IFloatingView {
    FloatingView attach(FrameLayout frameLayout);//添加view到容器中

    FloatingView detach(FrameLayout frameLayout);//从容器中移除view

    FloatingView attach(Activity activity);//附加到指定的activity

    FloatingView detach(Activity activity);//从activity中移除

    FloatingMagnetView getView();//获取此floatView

    FloatingView add();//添加视图

    FloatingView remove();//移除


    FloatingView listener(MagnetViewListener magnetViewListener);//设置监听

    FloatingView layoutParams(ViewGroup.LayoutParams params);//设置layout参数

}
