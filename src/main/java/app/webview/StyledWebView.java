/*
 * Converts Markdown text to HTML with MarkdownJ and shows it in this WebView, putting a stylesheet
 * link ahead of the markup when a CSS URL is given. Callers use loadDocument, which passes both
 * arguments straight to renderHtml.
 */
package app.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.markdownj.MarkdownProcessor;

public class StyledWebView extends WebView {
    public StyledWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void renderHtml(String text, String cssUrl) {
        String html = new MarkdownProcessor().markdown(text);
        // Prepend a stylesheet link when a CSS URL is given
        if (cssUrl != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("<link rel='stylesheet' type='text/css' href='");
            sb.append(cssUrl);
            sb.append("' />");
            sb.append(html);
            html = sb.toString();
        }
        // The page is loaded as UTF-8 HTML data with a fixed base URL, so any relative URLs in the
        // page resolve against that base.
        loadDataWithBaseURL("fake://", html, "text/html", "UTF-8", null);
    }

    public void loadDocument(String text, String cssUrl) {
        renderHtml(text, cssUrl);
    }
}
