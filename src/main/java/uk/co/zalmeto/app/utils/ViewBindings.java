/*
 * Static helpers that apply values to Android views: image loading through Glide, link text
 * without underlines, margin setters and visibility. Each helper acts only on the view it is given
 * and keeps no state. The image loaders and setImageResourceIfValid do nothing when given an empty
 * URL or -1, leaving whatever the view already shows.
 */
package uk.co.zalmeto.app.utils;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import uk.co.zalmeto.app.utils.image.GlideImageLoader;

public class ViewBindings {
    @SuppressLint({"CheckResult"})
    public static void loadCachedImage(ImageView imageView, String imageUrl) {
        // TextUtils.isEmpty treats null as empty, so a null URL is skipped too.
        if (!TextUtils.isEmpty(imageUrl)) {
            new GlideImageLoader().loadFitCenter(imageUrl, imageView);
        }
    }

    public static void loadImage(ImageView imageView, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // Loads the image as a bitmap and caches both the original and the transformed data on
            // disk (DiskCacheStrategy.ALL).
            Glide.with(imageView).asBitmap().load(imageUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }

    public static void setLinkifiedText(TextView textView, int resourceId) {
        // The cast requires the string resource to contain markup; a plain unstyled string
        // resource comes back as a String and would throw ClassCastException.
        SpannedString currentText = (SpannedString) textView.getContext().getResources().getText(resourceId);
        SpannableString spanableText = new SpannableString(currentText);
        // Each URLSpan is replaced by a URLSpanNoUnderline with the same URL over the same start
        // and end. The copy into a SpannableString is needed because a SpannedString cannot be
        // changed.
        URLSpan[] urls = (URLSpan[]) spanableText.getSpans(0, spanableText.length(), URLSpan.class);
        for (URLSpan span : urls) {
            int spanStart = spanableText.getSpanStart(span);
            int spanEnd = spanableText.getSpanEnd(span);
            spanableText.removeSpan(span);
            spanableText.setSpan(new URLSpanNoUnderline(span.getURL()), spanStart, spanEnd, 0);
        }
        textView.setText(spanableText);
    }

    public static void setImageResourceIfValid(ImageView view, int resourceId) {
        if (resourceId != -1) {
            view.setImageResource(resourceId);
        }
    }

    public static void setBottomMargin(View view, float bottomMargin) {
        LayoutParams params = view.getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).bottomMargin = (int) bottomMargin;
            view.requestLayout();
        }
    }

    public static void setRightMargin(View view, float rightMargin) {
        LayoutParams params = view.getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).rightMargin = (int) rightMargin;
            view.requestLayout();
        }
    }

    public static void setLeftMargin(View view, float leftMargin) {
        LayoutParams params = view.getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).leftMargin = (int) leftMargin;
            view.requestLayout();
        }
    }

    public static void setTopMargin(View view, float topMargin) {
        LayoutParams params = view.getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).topMargin = (int) topMargin;
            view.requestLayout();
        }
    }

    public static void setVisible(View view, boolean visible) {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden view takes no layout space.
        view.setVisibility(visible ? 0 : 8);
    }
}
