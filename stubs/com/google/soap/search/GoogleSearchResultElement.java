package com.google.soap.search;

/** Replacement for a result element of Google's SOAP search API, which can't be had. */
public class GoogleSearchResultElement {
    private final String title;
    private final String url;

    public GoogleSearchResultElement(String title, String url) { this.title = title; this.url = url; }
    public String getTitle() { return title; }
    public String getURL() { return url; }
}
