package cvu.html;

import java.util.Vector;

/**
 * Replacement for the HTML tokenizer cvu.html, which is not served: splits a page into TagTokens
 * and TextTokens, the text between tags.
 */
public class HTMLTokenizer {
    private final Vector tokens = new Vector();

    public HTMLTokenizer(String html) {
        int at = 0;
        while (at < html.length()) {
            int open = html.indexOf('<', at);
            int close = open < 0 ? -1 : html.indexOf('>', open);
            if (close < 0) {
                tokens.addElement(new TextToken(html.substring(at)));
                break;
            }
            if (open > at) {
                tokens.addElement(new TextToken(html.substring(at, open)));
            }
            tokens.addElement(new TagToken(html.substring(open + 1, close)));
            at = close + 1;
        }
    }

    public Vector getTokenVector() { return tokens; }
}
