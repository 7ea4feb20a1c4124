/*
 * Top controller wired from the nib. On awakening it starts the DCheckChannel workers. Its help
 * action shows a sheet on the main window, and the sheet's default button opens a download page in
 * the result view. sheetDidEnd is reached by name through the NSSelector given to the sheet, so
 * its parameters must match the Class array (NSWindow, int, Object).
 */
import com.apple.cocoa.application.NSAlertPanel;
import com.apple.cocoa.application.NSTableView;
import com.apple.cocoa.application.NSWindow;
import com.apple.cocoa.application.NSWorkspace;
import com.apple.cocoa.foundation.NSArray;
import com.apple.cocoa.foundation.NSBundle;
import com.apple.cocoa.foundation.NSDictionary;
import com.apple.cocoa.foundation.NSSelector;

/**
 * top controller for this application.
 */
public class GLBrowser {
    public PaneManager paneManager;
    public NSTableView  historyTable;
    public ResultViewControl resultViewControl;
    public NSWindow  mainWindow;
    
    public void awakeFromNib() {
        DCheckChannel.getInstance().startWorkers();
    }
    /**
     * Looks through the running applications for one named "Safari" and launches it only when none
     * is found.
     */
    private void launchSafari() {
        boolean launchFlag = false;
        NSArray apps = NSWorkspace.sharedWorkspace().launchedApplications();
        for (int i = 0; i < apps.count(); i ++) {
            NSDictionary dict =(NSDictionary) apps.objectAtIndex(i);
            String str = (String)dict.objectForKey("NSApplicationName");
            if ( str.equals("Safari")) {
                launchFlag = true;
                break;
            }
        }
        if (!launchFlag) {
            NSWorkspace.sharedWorkspace().launchApplication("Safari");
        }
        
    }

    public void showHelp(Object sender) {
        NSAlertPanel.beginAlertSheet("Message",
                                        "OK",
                                        "Cancel",
                                        null,
                                        mainWindow,
                                        this,
                                        new NSSelector("sheetDidEnd",
                                                new Class[]{NSWindow.class, Integer.TYPE, Object.class}),
                                                null,
                                                null,
                                                NSBundle.localizedString("willOpenPage"));
    }
    /**
     * Only the default button opens the page, and Cancel just dismisses the sheet.
     */
    public void sheetDidEnd(NSWindow sheet, int returnCode, Object contextInfo) {
        if (returnCode == NSAlertPanel.DefaultReturn) {
            resultViewControl.displayHtml("http://downloads.example/GLBrowser/download.html");
       }
    }

}
