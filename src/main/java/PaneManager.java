/*
 * Controls the main window's layout. The first time the window becomes key, it restores split-view
 * pane sizes saved from the last session, and it saves them again when the window closes. Sizes
 * are kept in NSUserDefaults under searchPaneWidht, subListViewHeight and buttonMatrixWidth, and a
 * stored 0 falls back to 200, 200 and 80. Toggling the settings drawer records the window width
 * before opening, so closing can put that width back. It also activates this application or Safari
 * through short AppleScripts and shows localized alert sheets.
 */
import com.apple.cocoa.application.NSAlertPanel;
import com.apple.cocoa.application.NSDrawer;
import com.apple.cocoa.application.NSMatrix;
import com.apple.cocoa.application.NSScreen;
import com.apple.cocoa.application.NSScrollView;
import com.apple.cocoa.application.NSSplitView;
import com.apple.cocoa.application.NSTextField;
import com.apple.cocoa.application.NSView;
import com.apple.cocoa.application.NSWindow;
import com.apple.cocoa.foundation.NSAppleEventDescriptor;
import com.apple.cocoa.foundation.NSAppleScript;
import com.apple.cocoa.foundation.NSBundle;
import com.apple.cocoa.foundation.NSMutableDictionary;
import com.apple.cocoa.foundation.NSNotification;
import com.apple.cocoa.foundation.NSRect;
import com.apple.cocoa.foundation.NSSelector;
import com.apple.cocoa.foundation.NSSize;
import com.apple.cocoa.foundation.NSUserDefaults;

/**
 * controller for main window pane.
 */
public class PaneManager {
    /**
     * Cleared after the first restore, so later activations of the window don't undo sizes the
     * user has adjusted.
     */
    private boolean startUpFlag = true;
    public NSWindow mainWindow;
    public NSSplitView mainSplitView;
    public NSView searchPane;
    public NSSplitView listSplitView;
    public NSScrollView titleListView;
    public NSView subListView;
    public NSView resultPane;
    public NSSplitView  urlSearchSplitView; 
    public NSTextField urlTextField;
    public NSMatrix searchButtonMatrix;
    
    public NSDrawer settingDrawer;
    /**
     * Recorded only when the drawer opens through toggleSetting, and read back by
     * restoreMainWindowWidth when it closes.
     */
    float originalWindowWidth;
    public SettingControl settingControl;

    public void awakeFromNib() {
    }

    /**
     * Closing passes null to settingControl.setData and then restores the window width. Opening
     * first makes room, then loads the settings, then opens the drawer on the right edge.
     */
    public void toggleSetting(Object sender) {
        if (settingDrawer.state() == NSDrawer.OpenState) {
            settingControl.setData(null);
            settingDrawer.close();
            restoreMainWindowWidth();
        } else {
            adjustWindowSize(settingDrawer, true);
            settingControl.restoreData();
            // 2 = max X edge: the drawer opens on the right side
            settingDrawer.openOnEdge(2);
        }
    }

    /**
     * The width is recorded whenever recordFlag is set, but the window shrinks only when the gap
     * to the screen's visible right edge is smaller than the drawer's minimum content width.
     * Example: the visible frame ends at x 1440, the window spans 200 to 1300 and the drawer
     * minimum is 300. The gap of 140 is under 300, so the total is 1240 and the window becomes 940
     * wide, ending at 1140.
     */
    private void adjustWindowSize(NSDrawer drawer, boolean recordFlag) {
        NSRect rect = NSScreen.mainScreen().visibleFrame();
        NSRect wrect = mainWindow.frame();
        if (recordFlag) {
            originalWindowWidth = wrect.width();
        }
        float dwidth = rect.maxX() - wrect.maxX(); 
        float drawerWidth = drawer.minContentSize().width();
        if (dwidth < drawerWidth) {
            float totalWidth = rect.maxX() - wrect.x();
            setDrawerWidth(drawer, drawerWidth);
            setMainWindowWidth(totalWidth - drawerWidth);
        }
    }
    /**
     * The content is set 10 points narrower than width, keeping its current height, so 300 gives
     * 290.
     */
    private void setDrawerWidth(NSDrawer drawer, float width) {
        NSSize size = drawer.contentSize();
        float dwidth = width - 10;
        drawer.setContentSize(new NSSize(dwidth, size.height()));
    }
    /**
     * Saves the frame under the autosave name "NSWindow Frame name" after restoring, so the
     * remembered frame is the restored one.
     */
    private void restoreMainWindowWidth() {
        setMainWindowWidth(originalWindowWidth);
        mainWindow.saveFrameUsingName("NSWindow Frame name");
    }

        
    /**
     * Keeps the origin and height, so only the right edge moves.
     */
    private void setMainWindowWidth(float value ) {
        NSRect wrect = mainWindow.frame();
        NSRect newRect = new NSRect(wrect.x(), wrect.y(), value, wrect.height());
        mainWindow.setFrame(newRect, true);
    }

    /**
     * Runs only once. In each split view the fixed pane gets its stored size, and the other pane
     * gets the rest minus the divider. Example: a main split 800 wide with a 9-point divider and
     * nothing stored gives a search pane of 200 and a result pane of 591.
     */
    public void windowDidBecomeKey(NSNotification notify) {
        if (!startUpFlag) { return; }
        NSUserDefaults defaults = NSUserDefaults.standardUserDefaults();
        float swidth = defaults.floatForKey("searchPaneWidht");
        if (swidth == 0) { swidth = 200; }
        float totalWidth = mainSplitView.frame().size().width();
        float resultWidth = totalWidth - swidth - mainSplitView.dividerThickness();
        NSSize orgsize = searchPane.frame().size();
        searchPane.setFrameSize(new NSSize(swidth,orgsize.height())) ;
        orgsize = resultPane.frame().size();
        resultPane.setFrameSize(new NSSize(resultWidth,orgsize.height())) ;

        // Same scheme vertically: the sub-list gets the stored height, and the title list takes
        // what remains.
        float slheight = defaults.floatForKey("subListViewHeight");
        if (slheight == 0) { slheight = 200; }
        orgsize = subListView.frame().size();
        float stotalheight = listSplitView.frame().size().height();
        float listheight = stotalheight - slheight - listSplitView.dividerThickness();
        subListView.setFrameSize(new NSSize(orgsize.width(),slheight)) ;
        orgsize = titleListView.frame().size();
        titleListView.setFrameSize(new NSSize(orgsize.width(),listheight)) ;
        
        // Same scheme for the URL row: the button matrix gets the stored width, defaulting to 80,
        // and the text field takes the remainder.
        float mwidth = defaults.floatForKey("buttonMatrixWidth");
        if (mwidth == 0 ) { mwidth = 80; }
        totalWidth = urlSearchSplitView.frame().size().width();
        float urlWidth = totalWidth - mwidth - urlSearchSplitView.dividerThickness(); 
        orgsize = searchButtonMatrix.frame().size();
        searchButtonMatrix.setFrameSize(new NSSize(mwidth,orgsize.height())) ;
        orgsize = urlTextField.frame().size();
        urlTextField.setFrameSize(new NSSize(urlWidth,orgsize.height())) ;
        startUpFlag  = false;
    
    
    }
    /**
     * Activates this application by name through AppleScript. A null result from execute means the
     * script failed, and that is only logged.
     */
    public void bringFront() {
        String str = "tell application \"GLBrowser\" \n";
        str += "activate \n";
        str += "end tell \n";
        NSAppleScript scp = new NSAppleScript(str);
        NSMutableDictionary dict = new NSMutableDictionary();
        NSAppleEventDescriptor dcp = scp.execute(dict);
        if (dcp == null) {
            System.out.println("error has occured ");
        }
    }
    /**
     * Same as bringFront but aimed at Safari.
     */
    public void bringSafariFront() {
        String str = "tell application \"Safari\" \n";
        str += "activate \n";
        str += "end tell \n";
        NSAppleScript scp = new NSAppleScript(str);
        NSMutableDictionary dict = new NSMutableDictionary();
        NSAppleEventDescriptor dcp = scp.execute(dict);
        if (dcp == null) {
            System.out.println("error has occured ");
        }
    }
    /**
     * str is a localization key, not the text shown. The sheet has only an OK button, and its end
     * handler does nothing.
     */
    public void beginAlert(String str) {
        NSAlertPanel.beginAlertSheet("",
                               "OK", null, null, 
                                mainWindow,
                                this,
                                new NSSelector("sheetDidEnd",
                                               new Class[]{NSWindow.class,Integer.TYPE, Object.class}),
                                null,null,NSBundle.localizedString(str));
    }
    public void sheetDidEnd(NSWindow window, int returncode, Object info) {
    }

    /**
     * Stores the three sizes that windowDidBecomeKey reads, under the same key spellings.
     * synchronize writes them out at once so they are in place at the next launch.
     */
    public void windowWillClose(NSNotification aNotification)  {
        NSUserDefaults defaults = NSUserDefaults.standardUserDefaults();
        float swidth = searchPane.frame().size().width();
        float slheight = subListView.frame().size().height();
        float mwidth = searchButtonMatrix.frame().size().width();
        defaults.setFloatForKey(swidth, "searchPaneWidht");
        defaults.setFloatForKey(slheight, "subListViewHeight");
        defaults.setFloatForKey(mwidth, "buttonMatrixWidth");
        defaults.synchronize();
    }

}
