package uk.co.zalmeto.app.utils.image;

import android.widget.ImageView;

/**
 * Encapsulates the image loading mechanism of the App.
 */
public interface ImageLoader {

    /**
     * Mode values read by GlideImageLoader to pick the scale transform.
     */
    int MODE_FIT_CENTER = 0;
    int MODE_CENTER_CROP = 1;

    void loadFitCenter(String url, ImageView imageView);

    void loadCenterCrop(String url, ImageView imageView);
}
