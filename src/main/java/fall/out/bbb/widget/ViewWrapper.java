/*
 * Exposes a target view's layout-param width and height as int getter/setter pairs for property
 * animators; the getters read the params as stored, so they can return MATCH_PARENT or
 * WRAP_CONTENT constants.
 */
package fall.out.bbb.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * 给属性动画用的包装类：把View的宽高包装成 getter/setter
 */
public class ViewWrapper {
    private View target;

    public ViewWrapper(View target) {
        this.target = target;
    }

    public int getWidth() {
        return target.getLayoutParams().width;
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.width = width;
        // Reassigning the params makes the view request a new layout, which only editing the field
        // would not do.
        target.setLayoutParams(params);
    }

    public int getHeight() {
        return target.getLayoutParams().height;
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.height = height;
        target.setLayoutParams(params);
    }
}
