package cvu.html;

/** Replacement for cvu.html's TagToken: what stands between < and >. */
public class TagToken {
    private final String tag;

    public TagToken(String tag) { this.tag = tag; }

    /** The name in lower case, with / in front for an end tag: "title", "/title". */
    public String getName() { return tag.trim().split("\\s+")[0].toLowerCase(); }

    public String toString() { return "<" + tag + ">"; }
}
