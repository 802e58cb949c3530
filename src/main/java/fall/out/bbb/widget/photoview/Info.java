/*
 * Holds copies of a PhotoView's image and view rectangles in screen coordinates, written by
 * getInfo and read by transformTo.
 */
package fall.out.bbb.widget.photoview;

import android.graphics.RectF;

/**
 * PhotoView 某一时刻的位置信息：图片和控件在屏幕上的区域，用于两个 PhotoView 之间的过渡动画
 */
public class Info {
    /** 图片在屏幕上的区域 */
    final RectF imgRect = new RectF();
    /** 控件在屏幕上的区域 */
    final RectF widgetRect = new RectF();

    Info(RectF imgRect, RectF widgetRect) {
        this.imgRect.set(imgRect);
        this.widgetRect.set(widgetRect);
    }
}
