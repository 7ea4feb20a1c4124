/*
 * Tests of searching: each run types a query, clicks the search button and reads the title list,
 * word buttons and button states back from the printed output. Tests that need many results point
 * Session.pages at a folder of generated pages, which the program receives as search.pages.
 */
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class SearchTest {
    /** A folder of pages that each hold "java" once, named so that they rank in order. */
    private static String javaPages(Session session, int count) throws Exception {
        File folder = new File(session.home, "pages");
        folder.mkdirs();
        for (int i = 0; i < count; i++) {
            String name = String.format("page%03d", i);
            Files.writeString(new File(folder, name + ".html").toPath(), "<html><title>" + name + "</title>java</html>");
        }
        return folder.getPath();
    }

    @Test
    public void startSizesThePanes() throws Exception {
        // These frames differ from the ones MainMenu creates (the search pane is 200 wide, not
        // 250; the title scroll view is 441 high, not 491), so this checks the sizes set at start.
        String out = new Session("start").run(
                "show searchPane\nshow resultPane\nshow subListView\nshow titleScrollView\nshow searchButtonMatrix");
        Session.expect(out, "searchPane: frame 0.0 0.0 200.0 700.0", "resultPane: frame 259.0 0.0 891.0 700.0",
                "subListView: frame 0.0 500.0 250.0 200.0", "titleScrollView: frame 0.0 0.0 250.0 441.0",
                "searchButtonMatrix: frame 741.0 0.0 80.0 30.0");
    }

    @Test
    public void searchListsNumberedTitlesAndWordButtons() throws Exception {
        String out = new Session("search").run(Session.SET_KEY, "type inputText java tips\nclick searchButton",
                "show titleListView\nshow searchButtonMatrix\nshow searchButton\nshow moreButton");
        Session.expect(out, "0: [0] [Java tips]\n selected -1", "cells [java] [tips]",
                "searchButton: title , text , state 0, enabled true, image [SButtonImage.tiff", "moreButton: title , text , state 0, enabled true");
    }

    @Test
    public void moreAppendsUntilTheResultsRunOut() throws Exception {
        Session session = new Session("more");
        session.pages = javaPages(session, 12);
        // With twelve pages, the first more adds rows 10 and 11 and leaves the button on; the next
        // more finds nothing and turns it off.
        String out = session.run(Session.SET_KEY, "type inputText java\nclick searchButton", "click moreButton",
                "show titleListView\nshow moreButton", "click moreButton\nshow moreButton");
        Session.expect(out, "9: [9] [page009]\n 10: [10] [page010]\n 11: [11] [page011]\n selected",
                "moreButton: title , text , state 0, enabled true", "moreButton: title , text , state 0, enabled false");
    }

    @Test
    public void aSecondClickStopsTheSearch() throws Exception {
        Session session = new Session("stop");
        session.pages = javaPages(session, 300);
        // Count item 4 is 100, over 300 pages; the second click comes while the button shows
        // stop.tiff, and page099, the hundredth, never being listed shows that the search ended
        // early.
        String out = session.run(Session.SET_KEY, "click countMenu 4\ntype inputText java",
                "click searchButton\nshow searchButton\nclick searchButton", "show titleListView\nshow searchButton\nshow moreButton");
        Session.expect(out, "image [stop.tiff", "image [SButtonImage.tiff", "moreButton: title , text , state 0, enabled false");
        assertFalse(out.contains("[page099]"));
    }

    @Test
    public void searchingWithoutAKeyShowsTheSheet() throws Exception {
        String out = new Session("nokey").run("type inputText java\nclick searchButton");
        Session.expect(out, "A Google key is needed to search.");
        // With the key missing, no request may reach the queue.
        assertFalse(out.contains("put request"));
    }

    @Test
    public void languageMenuAndSimilarSwitchChangeTheResults() throws Exception {
        String out = new Session("options").run(Session.SET_KEY, "type inputText java\nclick langMenu 1\nclick searchButton",
                "show titleListView", "click langMenu 0\nclick similarButton\nclick searchButton", "show titleListView");
        Session.expect(out, "0: [0] [Java 入門]\n selected", "1: [1] [Java 入門]\n 2: [2] [Java tips]");
    }

    @Test
    public void aSearchFaultIsReportedAndEndsTheSearch() throws Exception {
        Session session = new Session("fault");
        // A pages folder that doesn't exist makes the search fail; the search must still end, so
        // the button gets its search image back.
        session.pages = "no/such/folder";
        String out = session.run(Session.SET_KEY, "type inputText java\nclick searchButton", "show searchButton");
        Session.expect(out, "Error occured", "image [SButtonImage.tiff");
    }
}
