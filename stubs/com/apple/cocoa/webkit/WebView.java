package com.apple.cocoa.webkit;

import com.apple.cocoa.application.NSView;
import com.apple.cocoa.foundation.NSRect;

import cvu.html.HTMLTokenizer;
import cvu.html.TagToken;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for WebKit's WebView, the renderer, which is not rebuilt here. It loads a page with
 * java.net.URL (file: and http:) and keeps its URL, its title and its text (tags dropped, a line
 * for each line of the page that holds text), a selection and a scroll position in lines; a page
 * is as many lines as the frame's height holds, 16 high each.
 */
public class WebView extends NSView {
    private static final float lineHeight = 16;
    private String url;
    private String title;
    private String text = "";
    private int selectionStart;
    private int selectionEnd;
    private int topLine;

    public WebView(NSRect frame) { super(frame); }
    public String mainFrameURL() { return url; }
    public String mainFrameTitle() { return title; }
    public String text() { return text; }
    public String selectedText() { return text.substring(selectionStart, selectionEnd); }

    /** false, with the error printed, when the page can't be read; the old page stays. */
    public boolean loadURL(String address) {
        String html;
        try {
            URLConnection connection = new URL(address).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException | IllegalArgumentException e) {
            System.out.println("can't load " + address + ": " + e);
            return false;
        }
        StringBuilder page = new StringBuilder();
        String pageTitle = null;
        boolean inTitle = false;
        for (Object token : new HTMLTokenizer(html).getTokenVector()) {
            if (token instanceof TagToken) {
                inTitle = ((TagToken) token).getName().equals("title");
            } else if (inTitle) {
                pageTitle = token.toString().trim();
            } else {
                page.append(token);
            }
        }
        url = address;
        title = pageTitle;
        text = Arrays.stream(page.toString().split("\n")).map(String::trim).filter(line -> !line.isEmpty())
                .collect(Collectors.joining("\n"));
        selectionStart = selectionEnd = topLine = 0;
        return true;
    }

    /** Selects the next occurrence after the selection, case-insensitively, wrapping round. */
    public boolean searchFor(String string) {
        Matcher matcher = Pattern.compile(Pattern.quote(string), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(text);
        if (!matcher.find(selectionEnd) && !matcher.find(0)) {
            return false;
        }
        selectionStart = matcher.start();
        selectionEnd = matcher.end();
        return true;
    }

    /** Selects the first occurrence of the text, as a mouse would; none when it isn't there. */
    public void mouseSelect(String string) {
        int at = text.indexOf(string);
        selectionStart = Math.max(at, 0);
        selectionEnd = at < 0 ? 0 : at + string.length();
    }

    public void scrollPageDown(Object sender) { scrollToLine(topLine + linesInView()); }
    public void scrollPageUp(Object sender) { scrollToLine(topLine - linesInView()); }

    private void scrollToLine(int line) {
        topLine = Math.max(0, Math.min(line, text.split("\n").length - linesInView()));
    }

    private int linesInView() { return Math.max(1, (int) (frame().height() / lineHeight)); }

    public String toString() {
        String[] lines = text.split("\n");
        StringBuilder view = new StringBuilder("URL " + url + "\n title " + title + "\n selection " + selectionStart + "-" + selectionEnd + " " + selectedText());
        for (int i = topLine; i < Math.min(lines.length, topLine + linesInView()); i++) {
            view.append("\n ").append(i).append(": ").append(lines[i]);
        }
        return view.toString();
    }
}
