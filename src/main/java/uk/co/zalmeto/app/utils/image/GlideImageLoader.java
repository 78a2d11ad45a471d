/*
 * Loads remote images into ImageViews as bitmaps with Glide. The fit-center and center-crop entry
 * points share one request setup and differ only in the scaling mode passed to buildRequest.
 */
package uk.co.zalmeto.app.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader implements ImageLoader {

    @SuppressWarnings("CheckResult")
    private RequestBuilder<Bitmap> buildRequest(Context context, String url, int displayMode) {
        // AT_MOST downsampling keeps decoded bitmaps no larger than the target size, and
        // DiskCacheStrategy.ALL caches both the source and the transformed images on disk.
        RequestOptions options = new RequestOptions()
                .downsample(DownsampleStrategy.AT_MOST)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Any mode other than the two constants leaves the request without a scaling transform.
        if (displayMode == MODE_FIT_CENTER) {
            options = options.fitCenter();
        } else if (displayMode == MODE_CENTER_CROP) {
            options = options.centerCrop();
        }

        final RequestBuilder<Bitmap> builder = Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options);

        return builder;
    }

    @Override
    public void loadFitCenter(String url, ImageView imageView) {
        // A null view is ignored silently, because its context is needed to start the request.
        if (imageView == null) {
            return;
        }

        buildRequest(imageView.getContext(), url, MODE_FIT_CENTER)
                .into(imageView);

    }

    @Override
    public void loadCenterCrop(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }

        buildRequest(imageView.getContext(), url, MODE_CENTER_CROP)
                .into(imageView);

    }
}
