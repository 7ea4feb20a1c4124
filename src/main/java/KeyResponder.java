import com.apple.cocoa.application.NSEvent;
import com.apple.cocoa.application.NSMenuItem;
import com.apple.cocoa.application.NSView;
import com.apple.cocoa.foundation._private.NSObjectiveCSelector;

/**
 * Capture keyDown event. this contains keyboard shortcut for web page view
 * so KeyResponder must always have a first responder if you need keyboard
 * shortcut to work.
 */
public class KeyResponder {
    public NSView htmlView;
    public WebViewWrapper webViewWrapper;

    public void awakeFromNib() {
    }
    /**
     * handle keyDown event
     */
    public void keyDown(NSEvent theEvent) {
        String chars = theEvent.charactersIgnoringModifiers().toLowerCase();
        // Caps Lock is masked out so Control-F still works with it on. Any other extra modifier
        // makes the exact comparison fail.
        int flags = theEvent.modifierFlags()& ~NSEvent.AlphaShiftKeyMask;

        // Space and "b" act whatever modifiers are held.
        if (chars.equals(" ")) {
            nextPage();
        } else if (chars.equals("b")) {
            prevPage();
        } else if (chars.equals("f") && flags == NSEvent.ControlKeyMask) {
            System.out.println("going to search");
            try {
                NSMenuItem item = new NSMenuItem();
                // googleSearchMethod: is called by name on webViewWrapper, with a fresh menu item
                // as the sender. Any failure is only logged.
                NSObjectiveCSelector selector = new NSObjectiveCSelector("googleSearchMethod:");
                selector.invoke(webViewWrapper, item);
            } catch (Exception e) {
                System.err.println(e);
            }
        }
    }
    public void nextPage() {
        scrollHtmlView("scrollPageDown:");
    }
    public void prevPage() {
        scrollHtmlView("scrollPageUp:");
    }
    /**
     * The scroll message is sent to htmlView by name, as googleSearchMethod: is. Any failure is only
     * logged.
     */
    private void scrollHtmlView(String name) {
        try {
            NSObjectiveCSelector selector = new NSObjectiveCSelector(name);
            selector.invoke(htmlView, this);
        } catch (Exception e) {
            System.err.println(e);
        }
    }

}
