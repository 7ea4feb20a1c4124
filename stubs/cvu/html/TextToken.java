package cvu.html;

/** Replacement for cvu.html's TextToken: the text between two tags. */
public class TextToken {
    private final String text;

    public TextToken(String text) { this.text = text; }
    public String toString() { return text; }
}
