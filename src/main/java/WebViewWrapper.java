import com.apple.cocoa.application.NSView;

/**
 * <code>WebViewWrapper</code> is a wrapper class of
 * Webkit's <code>WebView</code>.
 *
 * The class is simply a wrapper, and has nothing but setWebView()
 * function.
 */
public class WebViewWrapper {
    /**
     * Does nothing with the view it receives.
     */
    public void setWebView(NSView webView) {
    }
}
