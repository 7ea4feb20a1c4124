/*
 * The first three tests run the program twice on one Session home and check that settings, pane
 * sizes and the list mode come back at the second start. The last two check the help sheet's
 * Cancel button and which addresses the browser button passes on.
 */
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SettingsTest {
    @Test
    public void theDrawerSavesTheSettingsForTheNextStart() throws Exception {
        Session session = new Session("settings");
        // The two spaces before my-key are eaten by the command split, but the trailing one
        // reaches the field, and the next start shows my-key without it. The window is 880 wide
        // while the drawer is open and 1000 after it closes.
        String out = session.run("resize mainWindow 1000 700\nclick settingButton\nshow mainWindow\nshow settingDrawer",
                "type gkeyTextField  my-key \ntype portTextField 8080\nclick proxyButton\nclick settingButton\nshow mainWindow",
                "click countMenu 2\nclick similarButton");
        Session.expect(out, "mainWindow: frame 100.0 50.0 880.0 700.0", "settingDrawer: open",
                "mainWindow: frame 100.0 50.0 1000.0 700.0");
        out = session.run("show mainWindow\nclick settingButton\nshow gkeyTextField\nshow portTextField\nshow proxyButton\nshow countMenu\nshow similarButton");
        Session.expect(out, "mainWindow: frame 100.0 50.0 1000.0 700.0", "gkeyTextField: title , text my-key, state 0", "portTextField: title , text 8080,",
                "proxyButton: title , text , state 1", "items [10, 20, 30, 50, 100], selected 2", "similarButton: title , text , state 1");
    }

    @Test
    public void resizedPanesComeBackAtTheNextStart() throws Exception {
        Session session = new Session("layout");
        session.run("resize searchPane 300 700\nresize subListView 250 120\nresize searchButtonMatrix 60 30");
        // The search pane grew by 100 from its start width of 200, and the result pane shrank by
        // 100, from 891 to 791.
        String out = session.run("show searchPane\nshow resultPane\nshow subListView\nshow searchButtonMatrix");
        Session.expect(out, "searchPane: frame 0.0 0.0 300.0 700.0", "resultPane: frame 259.0 0.0 791.0 700.0",
                "subListView: frame 0.0 500.0 250.0 120.0", "searchButtonMatrix: frame 741.0 0.0 60.0 30.0");
    }

    @Test
    public void theListModeIsKeptAcrossAStart() throws Exception {
        Session session = new Session("listmode");
        String out = session.run("click bButton");
        // With no bookmarks file the switch still records the mode, so the next run starts with
        // bButton on.
        Session.expect(out, "can't find book mark at " + session.home + "/Library/Safari/Bookmarks.plist");
        out = session.run("show bButton", "click hButton\nshow hButton\nshow bButton");
        Session.expect(out, "bButton: title , text , state 1", "hButton: title , text , state 1", "bButton: title , text , state 0");
    }

    @Test
    public void helpCancelDoesNothing() throws Exception {
        String out = new Session("helpcancel").run("click helpMenuItem", "sheet Cancel\nshow urlTextField");
        // Cancel is the second button, so the sheet's delegate hears return code 1 - 1 = 0, and
        // the URL field stays empty.
        Session.expect(out, "OK opens the download page in the page view. [OK, Cancel, null]", "urlTextField: title , text , state");
    }

    @Test
    public void theBrowserOpensOnlyAWellFormedUrl() throws Exception {
        String out = new Session("browser").run("type urlTextField http://example.org/a\nclick browserButton",
                "type urlTextField no url\nclick browserButton");
        Session.expect(out, "open in the browser: http://example.org/a", "java.net.MalformedURLException: no protocol: no url");
        assertFalse(out.contains("open in the browser: no url"));
    }
}
