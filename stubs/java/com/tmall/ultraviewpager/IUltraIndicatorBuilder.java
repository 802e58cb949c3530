// Stand-in for UltraViewPager 1.0.7.8 (com.tmall.ultraviewpager.IUltraIndicatorBuilder).
package com.tmall.ultraviewpager;

import android.graphics.Bitmap;

/**
 * Declares only part of the library's builder setters.
 */
public interface IUltraIndicatorBuilder {

    IUltraIndicatorBuilder setFocusIcon(Bitmap bitmap);

    IUltraIndicatorBuilder setNormalIcon(Bitmap bitmap);

    IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation);

    IUltraIndicatorBuilder setGravity(int gravity);

    IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom);

    void build();
}
