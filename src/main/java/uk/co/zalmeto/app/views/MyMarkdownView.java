/*
 * StyledWebView with both scrollbars hidden, whose setText passes the text to loadDocument along
 * with the markdown.css stylesheet from the app's assets.
 */
package uk.co.zalmeto.app.views;

import android.content.Context;
import android.util.AttributeSet;

import app.webview.StyledWebView;

public class MyMarkdownView extends StyledWebView {

    public MyMarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
    }

    public void setText(String text) {
        loadDocument(text, "file:///android_asset/markdown.css");
    }
}
