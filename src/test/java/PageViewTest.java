/*
 * End-to-end tests of the page view and of the history and bookmark list: each test runs the
 * program through Session with typed commands and checks the printed output with Session.expect.
 * Tests that search first send Session.SET_KEY, since a search without a key only shows a sheet;
 * tests that open a page by address skip it.
 */
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;

public class PageViewTest {
    /**
     * A file URI for a page in the stubs folder, so opening it needs no network.
     */
    private static final String TIPS = new File("stubs/pages/java-tips.html").toPath().toUri().toString();
    private static final String OPEN_TIPS = "type urlTextField " + TIPS + "\nclick urlTextField";

    private static int count(String text, String part) {
        // Limit -1 keeps trailing empty pieces, so the piece count is always the number of
        // occurrences plus one: "aXa" split on "a" gives "", "X", "" and a count of 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void aSelectedResultIsShownAndRecorded() throws Exception {
        String out = new Session("result").run(Session.SET_KEY, "type inputText java\nclick searchButton",
                "select titleListView 0", "show urlTextField\nshow webView\nshow listTableView");
        Session.expect(out, "text " + TIPS + ", state", " title Java tips\n selection 0-0 \n 0: Java tips\n 1: Write small",
                "0: [Java tips]\n selected -1");
    }

    @Test
    public void aTypedUrlWithoutSchemeIsLoadedOverHttp() throws Exception {
        // Port 0 binds a free port, and the handler answers any path with the same fixed-length
        // page.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] page = "<html><title>Served</title><p>over http</p></html>".getBytes();
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            String url = "localhost:" + server.getAddress().getPort() + "/page";
            String out = new Session("typedurl").run("type urlTextField " + url + "\nclick urlTextField", "show urlTextField\nshow webView");
            Session.expect(out, "text http://" + url + ", state", " title Served\n selection 0-0 \n 0: over http");
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aHistoryRowReopensItsPageWithoutANewRow() throws Exception {
        // Selecting title rows 1 then 0 adds history rows newest first; selecting history row 1
        // reopens that page and keeps two rows; selecting title row 1 again adds a third row that
        // repeats an earlier page.
        String out = new Session("history").run(Session.SET_KEY, "type inputText java\nclick searchButton",
                "select titleListView 1", "select titleListView 0", "select listTableView 1",
                "show webView\nshow listTableView", "select titleListView 1", "show listTableView");
        Session.expect(out, " title Java 入門", "0: [Java tips]\n 1: [Java 入門]\n selected 1",
                "0: [Java 入門]\n 1: [Java tips]\n 2: [Java 入門]\n selected");
    }

    @Test
    public void bookmarksOpenAndFoldersPopUpTheirBookmarks() throws Exception {
        Session session = new Session("bookmarks");
        File file = new File(session.home, "Library/Safari/Bookmarks.plist");
        file.getParentFile().mkdirs();
        // The tree is Bar > [Tips, Folder > [Tips again, Nested > [Mirror]]]; the list shows Bar's
        // children, and the pop-up lists the folder's bookmarks, including the nested one.
        String mirror = new File("stubs/pages/java-tips-mirror.html").toPath().toUri().toString();
        Files.writeString(file.toPath(), "<plist><dict><key>Children</key><array><dict><key>Title</key><string>Bar</string>"
                + "<key>Children</key><array>" + bookmark(TIPS, "Tips") + "<dict><key>Title</key><string>Folder</string>"
                + "<key>Children</key><array>" + bookmark(TIPS, "Tips again")
                + "<dict><key>Title</key><string>Nested</string><key>Children</key><array>" + bookmark(mirror, "Mirror")
                + "</array></dict></array></dict></array></dict></array></dict></plist>");
        String out = session.run("click bButton\nshow listTableView", "select listTableView 0", "show webView",
                "select listTableView 1", "select listTableView 1", "show myPopUpMenu\nclick myPopUpMenu 1", "show webView");
        Session.expect(out, "0: [Tips]\n 1: [Folder]\n selected -1", "URL " + TIPS,
                "myPopUpMenu: \n 0: Tips again\n 1: Mirror\nwebView", "URL " + mirror);
    }

    private static String bookmark(String url, String title) {
        return "<dict><key>URLString</key><string>" + url + "</string><key>URIDictionary</key><dict><key>title</key><string>"
                + title + "</string></dict></dict>";
    }

    @Test
    public void wordButtonsFindTheNextOccurrence() throws Exception {
        // The query ends in a space, which yields an empty second word button; clicking it leaves
        // the selection where the second java click put it, at 33-37, so that selection is printed
        // twice.
        String out = new Session("findword").run(Session.SET_KEY, "type inputText java \nclick searchButton",
                "select titleListView 0\nshow searchButtonMatrix", "click searchButtonMatrix 0\nshow webView",
                "click searchButtonMatrix 0\nshow webView", "click searchButtonMatrix 1\nshow webView");
        Session.expect(out, "cells [java] []", "selection 0-4 Java\n");
        assertEquals(2, count(out, "selection 33-37 Java\n"));
    }

    @Test
    public void controlFSearchesForTheSelectedText() throws Exception {
        // The first ctrl-f, with nothing selected, starts no search, so only one search string
        // line is printed, for the selected words.
        String out = new Session("selection").run(Session.SET_KEY, OPEN_TIPS, "key ctrl f",
                "select webView small classes\nkey ctrl f", "show titleListView");
        Session.expect(out, "search string small classes", "0: [0] [Java tips]");
        assertEquals(1, count(out, "search string"));
    }

    @Test
    public void spaceAndBScrollAPage() throws Exception {
        String out = new Session("pagekeys").run(OPEN_TIPS, "resize webView 841 32\nkey space\nshow webView", "key b\nshow webView");
        Session.expect(out, "selection 0-0 \n 2: Name each method for what it does.\n 3: Keep a test beside each Java job.\n",
                "selection 0-0 \n 0: Java tips\n 1: Write small classes in Java.\n");
    }

    @Test
    public void helpOkLoadsTheDownloadPage() throws Exception {
        // OK on the help sheet puts the download address in the URL field and tries to load it;
        // the load failure is printed.
        String out = new Session("helpok").run("click helpMenuItem", "sheet OK\nshow urlTextField");
        Session.expect(out, "text http://downloads.example/", "can't load http://downloads.example/");
    }
}
