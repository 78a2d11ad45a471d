package uk.co.zalmeto.app.views;

import android.content.Context;
import android.util.AttributeSet;

import us.feras.mdv.MarkdownView;

public class MyMarkdownView extends MarkdownView {

    public MyMarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scroll bars are switched off in both directions.
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
    }

    public void setText(String text) {
        // Markdown is rendered with the stylesheet from the app's assets.
        loadMarkdown(text, "file:///android_asset/markdown.css");
    }
}
