import com.apple.cocoa.application.NSView;
import com.apple.cocoa.webkit.WebView;

/**
 * <code>WebViewWrapper</code> is a wrapper class of
 * Webkit's <code>WebView</code>.
 *
 * It answers the messages that ResultViewControl and KeyResponder send by
 * selector name (displayHtml:, searchWord:, googleSearchMethod:), and tells
 * resultViewControl of each page loaded, as WebKit's load delegate.
 */
public class WebViewWrapper {
    public ResultViewControl resultViewControl;
    public SearchControl searchControl;
    private WebView webView;

    /**
     * Keeps the view that the page is shown in.
     */
    public void setWebView(NSView webView) {
        this.webView = (WebView)webView;
    }

    /**
     * A page that fails to load is not reported, and the view keeps the page it had.
     */
    public void displayHtml(String url) {
        if (!webView.loadURL(url)) {
            return;
        }
        if (webView.mainFrameTitle() != null) {
            resultViewControl.titleLoaded(webView.mainFrameTitle());
        }
        resultViewControl.pageLoaded(webView.text());
        resultViewControl.finishedLoading();
    }

    public void searchWord(String word) {
        webView.searchFor(word);
    }

    /**
     * Searches for the text selected in the page. With no text selected nothing happens.
     */
    public void googleSearchMethod(Object sender) {
        String text = webView.selectedText();
        if (text.length() > 0) {
            searchControl.googleSearch(text);
        }
    }
}
