/*
 * Builds the main window, its panes, tables, buttons, menus, settings drawer and controllers in
 * code, then wires them together. main takes one instance through a fixed sequence. setUpViews
 * fills in menus, columns, button types and the search image. connectOutlets stores views and
 * controllers in the controllers' fields, and connectActions points each control at a controller
 * method and sets delegates and the first responder. awake calls awakeFromNib and shows the
 * window, and run then blocks on the event loop.
 */
import com.apple.cocoa.application.NSApplication;
import com.apple.cocoa.application.NSButton;
import com.apple.cocoa.application.NSButtonCell;
import com.apple.cocoa.application.NSCell;
import com.apple.cocoa.application.NSControl;
import com.apple.cocoa.application.NSDrawer;
import com.apple.cocoa.application.NSImage;
import com.apple.cocoa.application.NSImageRep;
import com.apple.cocoa.application.NSMatrix;
import com.apple.cocoa.application.NSMenu;
import com.apple.cocoa.application.NSMenuItem;
import com.apple.cocoa.application.NSPopUpButton;
import com.apple.cocoa.application.NSProgressIndicator;
import com.apple.cocoa.application.NSScrollView;
import com.apple.cocoa.application.NSSecureTextField;
import com.apple.cocoa.application.NSSplitView;
import com.apple.cocoa.application.NSTableColumn;
import com.apple.cocoa.application.NSTableView;
import com.apple.cocoa.application.NSTextField;
import com.apple.cocoa.application.NSView;
import com.apple.cocoa.application.NSWindow;
import com.apple.cocoa.foundation.NSBundle;
import com.apple.cocoa.foundation.NSRect;
import com.apple.cocoa.foundation.NSSelector;
import com.apple.cocoa.foundation.NSSize;
import com.apple.cocoa.webkit.WebView;

/**
 * The start, in place of the MainMenu nib: creates the nib's objects, connects their outlets,
 * actions and delegates as the nib did, wakes the controllers and runs the event loop. Each field
 * is named as the outlet that holds it, and the event loop's commands use those names.
 */
public class MainMenu {
    // Main window: a search pane (title list above the sub list) left of the result pane (URL
    // field and word buttons above the page).
    NSWindow mainWindow = new NSWindow(new NSRect(100, 50, 1100, 700));
    /**
     * These rectangles are only starting frames: at start the search pane reports a width of 200,
     * not 250, and panes resized in an earlier run come back at their saved sizes.
     */
    NSSplitView mainSplitView = new NSSplitView(new NSRect(0, 0, 1100, 700));
    NSView searchPane = new NSView(new NSRect(0, 0, 250, 700));
    NSTextField inputText = new NSTextField();
    NSButton searchButton = new NSButton();
    NSButton moreButton = new NSButton();
    NSProgressIndicator progressIndicator = new NSProgressIndicator();
    NSPopUpButton langMenu = new NSPopUpButton();
    NSButton settingButton = new NSButton();
    NSSplitView listSplitView = new NSSplitView(new NSRect(0, 50, 250, 650));
    NSScrollView titleScrollView = new NSScrollView(new NSRect(0, 0, 250, 491));
    NSTableView titleListView = new NSTableView(new NSRect(0, 0, 250, 491));
    NSView subListView = new NSView(new NSRect(0, 500, 250, 150));
    /**
     * These are cells, not controls: connect() and the click command use them directly as NSCell,
     * and their state (0 or 1) records which list mode is on.
     */
    NSButtonCell hButton = new NSButtonCell();
    NSButtonCell bButton = new NSButtonCell();
    NSTableView listTableView = new NSTableView(new NSRect(0, 0, 250, 130));
    /**
     * It is not placed in any view here; the sub list fills it with the bookmarks under a folder
     * row, as the bookmark test's myPopUpMenu output shows.
     */
    NSMenu myPopUpMenu = new NSMenu();
    NSView resultPane = new NSView(new NSRect(259, 0, 841, 700));
    NSSplitView urlSearchSplitView = new NSSplitView(new NSRect(0, 0, 841, 30));
    NSTextField urlTextField = new NSTextField(new NSRect(0, 0, 732, 30));
    NSMatrix searchButtonMatrix = new NSMatrix(new NSRect(741, 0, 100, 30));
    NSButton browserButton = new NSButton();
    /**
     * Starts at y 30, after the 30-high URL row, and takes the remaining 670 of the 700-high
     * result pane.
     */
    WebView webView = new WebView(new NSRect(0, 30, 841, 670));
    NSMenuItem helpMenuItem = new NSMenuItem();
    // Settings drawer
    NSDrawer settingDrawer = new NSDrawer(new NSSize(300, 400), 2);
    NSTextField gkeyTextField = new NSTextField();
    NSTextField paddressTextField = new NSTextField();
    NSTextField portTextField = new NSTextField();
    NSButton proxyButton = new NSButton();
    NSTextField userNameTextField = new NSTextField();
    NSSecureTextField userPassTextField = new NSSecureTextField();
    NSPopUpButton countMenu = new NSPopUpButton();
    NSButton similarButton = new NSButton();
    // Controllers
    GLBrowser glBrowser = new GLBrowser();
    PaneManager paneManager = new PaneManager();
    SearchControl searchControl = new SearchControl();
    ResultViewControl resultViewControl = new ResultViewControl();
    SubListControl subListControl = new SubListControl();
    SettingControl settingControl = new SettingControl();
    KeyResponder keyResponder = new KeyResponder();
    WebViewWrapper webViewWrapper = new WebViewWrapper();

    /**
     * The order matters: outlets and actions are set before any awakeFromNib, and run() comes last
     * because it blocks until standard input ends or reads quit, then closes the key window.
     */
    public static void main(String[] args) throws Exception {
        MainMenu nib = new MainMenu();
        nib.setUpViews();
        nib.connectOutlets();
        nib.connectActions();
        nib.awake();
        NSApplication.sharedApplication().run(nib);
    }

    private void setUpViews() {
        // Two columns, NO and TITLE, give the numbered rows that the search tests read as "0: [0]
        // [Java tips]"; the history list has only a TITLE column, read as "0: [Java tips]".
        titleListView.addTableColumn(new NSTableColumn("NO"));
        titleListView.addTableColumn(new NSTableColumn("TITLE"));
        listTableView.addTableColumn(new NSTableColumn("TITLE"));
        langMenu.addItemWithTitle("Any Language");
        langMenu.addItemWithTitle("Japanese");
        // Indexes 0 to 4 map to these counts in order, so click countMenu 4 selects 100, and the
        // settings test reads the selection back as an index, selected 2.
        String[] counts = {"10", "20", "30", "50", "100"};
        for (int i = 0; i < counts.length; i++) {
            countMenu.addItemWithTitle(counts[i]);
        }
        // Radio and switch types give these buttons an on/off state, which the settings and
        // list-mode tests read as state 0 or 1.
        hButton.setButtonType(NSButton.RadioButton);
        bButton.setButtonType(NSButton.RadioButton);
        proxyButton.setButtonType(NSButton.SwitchButton);
        similarButton.setButtonType(NSButton.SwitchButton);
        NSImage image = new NSImage();
        // A null type means the name carries its own extension; the search tests check this file
        // name to tell the idle button from the running one, whose image is stop.tiff.
        image.addRepresentation(NSImageRep.imageRepWithContentsOfFile(NSBundle.mainBundle().pathForResource("SButtonImage.tiff", null)));
        searchButton.setImage(image);
        settingDrawer.setMinContentSize(new NSSize(300, 400));
        // The nib's autosave name for the window's frame
        mainWindow.setFrameUsingName("NSWindow Frame name");
    }

    private void connectOutlets() {
        // Each block fills one controller's fields, and several controllers point at one another:
        // resultViewControl and searchControl hold each other, and webViewWrapper holds both.
        glBrowser.paneManager = paneManager;
        glBrowser.historyTable = listTableView;
        glBrowser.resultViewControl = resultViewControl;
        glBrowser.mainWindow = mainWindow;

        paneManager.mainWindow = mainWindow;
        paneManager.mainSplitView = mainSplitView;
        paneManager.searchPane = searchPane;
        paneManager.listSplitView = listSplitView;
        // The pane manager's titleListView outlet gets the scroll view, not the table, while
        // searchControl's outlet of the same name gets the table itself.
        paneManager.titleListView = titleScrollView;
        paneManager.subListView = subListView;
        paneManager.resultPane = resultPane;
        paneManager.urlSearchSplitView = urlSearchSplitView;
        paneManager.urlTextField = urlTextField;
        paneManager.searchButtonMatrix = searchButtonMatrix;
        paneManager.settingDrawer = settingDrawer;
        paneManager.settingControl = settingControl;

        searchControl.inputText = inputText;
        searchControl.progressIndicator = progressIndicator;
        searchControl.titleListView = titleListView;
        searchControl.langMenu = langMenu;
        searchControl.moreButton = moreButton;
        searchControl.searchButton = searchButton;
        searchControl.resultViewControl = resultViewControl;
        searchControl.paneManager = paneManager;

        resultViewControl.webViewWrapper = webViewWrapper;
        resultViewControl.urlTextField = urlTextField;
        resultViewControl.subListControl = subListControl;
        resultViewControl.searchControl = searchControl;
        resultViewControl.searchButtonMatrix = searchButtonMatrix;

        subListControl.hButton = hButton;
        subListControl.bButton = bButton;
        subListControl.listTableView = listTableView;
        subListControl.myPopUpMenu = myPopUpMenu;
        subListControl.resultViewControl = resultViewControl;

        settingControl.mainWindow = mainWindow;
        settingControl.gkeyTextField = gkeyTextField;
        settingControl.paddressTextField = paddressTextField;
        settingControl.portTextField = portTextField;
        settingControl.proxyButton = proxyButton;
        settingControl.userNameTextField = userNameTextField;
        settingControl.userPassTextField = userPassTextField;
        settingControl.countMenu = countMenu;
        settingControl.settingDrawer = settingDrawer;
        settingControl.similarButton = similarButton;

        // The key responder gets the page view under the name htmlView; key commands reach it
        // because it is made first responder in connectActions.
        keyResponder.htmlView = webView;
        keyResponder.webViewWrapper = webViewWrapper;

        webViewWrapper.setWebView(webView);
        webViewWrapper.resultViewControl = resultViewControl;
        webViewWrapper.searchControl = searchControl;
    }

    private void connectActions() {
        connect(searchButton, searchControl, "doSearch");
        connect(inputText, searchControl, "doSearch");
        connect(moreButton, searchControl, "moreSearch");
        connect(urlTextField, resultViewControl, "openUrl");
        connect(browserButton, resultViewControl, "openPageWithBrowser");
        connect(hButton, subListControl, "hButtonPressed");
        connect(bButton, subListControl, "bButtonPressed");
        connect(settingButton, paneManager, "toggleSetting");
        NSControl[] settingFields = {gkeyTextField, paddressTextField, portTextField, userNameTextField, userPassTextField};
        for (int i = 0; i < settingFields.length; i++) {
            connect(settingFields[i], settingControl, "setData");
        }
        connect(countMenu, settingControl, "countChanged");
        connect(similarButton, settingControl, "similarSelected");
        connect(helpMenuItem, glBrowser, "showHelp");

        // The window tells the pane manager of its changes, and each table tells its controller
        // when rows are selected, which is how selecting a title or history row opens a page.
        mainWindow.setDelegate(paneManager);
        titleListView.setDelegate(searchControl);
        listTableView.setDelegate(subListControl);
        // Key commands go to the window's first responder, so ctrl-f, space and b reach
        // keyResponder.
        mainWindow.makeFirstResponder(keyResponder);
    }

    /**
     * The action method takes the sender, as every action of the nib does.
     */
    private void connect(Object control, Object target, String action) {
        // A control hands over its cell; anything else, such as the two radio cells or the help
        // menu item, must itself be an NSCell or the cast fails.
        NSCell cell = control instanceof NSControl ? ((NSControl)control).cell() : (NSCell)control;
        cell.setTarget(target);
        cell.setAction(new NSSelector(action, new Class[] {Object.class}));
    }

    private void awake() {
        glBrowser.awakeFromNib();
        paneManager.awakeFromNib();
        searchControl.awakeFromNib();
        resultViewControl.awakeFromNib();
        subListControl.awakeFromNib();
        keyResponder.awakeFromNib();
        mainWindow.makeKeyAndOrderFront(this);
    }
}
