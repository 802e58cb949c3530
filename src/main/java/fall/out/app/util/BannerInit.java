/*
 * Provides image-loading listeners that resize a view to the loaded bitmap's aspect ratio once the
 * image arrives. Both keep the width fixed and set height to width × image height ÷ image width.
 * They skip null or zero-width bitmaps so the division can't fail.
 */
package fall.out.app.util;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片加载完成后按图片宽高比调整显示高度
 */
public final class BannerInit {

    /**
     * 活动图：图片按给定宽度显示
     */
    public static ImageLoadingListener createDisplayer(final double width) {
        return new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (view == null || loadedImage == null || loadedImage.getWidth() <= 0) {
                    return;
                }
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null) {
                    // Double math, then truncation, e.g. width 720 with a 600×300 image gives 360.
                    params.height = (int) (width * loadedImage.getHeight() / loadedImage.getWidth());
                    view.setLayoutParams(params);
                }
            }
        };
    }

    /**
     * 轮播图：轮播区域的高度随图片调整
     */
    public static ImageLoadingListener createLoadingListener(final FrameLayout container, final ViewPager pager,
                                                             final int screenWidth) {
        return new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage == null || loadedImage.getWidth() <= 0) {
                    return;
                }
                // Integer math truncates, e.g. a screen 1080 wide and a 750×300 image give 1080 ×
                // 300 / 750 = 432.
                int height = screenWidth * loadedImage.getHeight() / loadedImage.getWidth();
                ViewGroup.LayoutParams params = container.getLayoutParams();
                // Container and pager each get the new height, and each is only updated when its
                // height differs, so images with the same ratio don't trigger another layout.
                if (params != null && params.height != height) {
                    params.height = height;
                    container.setLayoutParams(params);
                }
                ViewGroup.LayoutParams pagerParams = pager.getLayoutParams();
                if (pagerParams != null && pagerParams.height != height) {
                    pagerParams.height = height;
                    pager.setLayoutParams(pagerParams);
                }
            }
        };
    }
}
