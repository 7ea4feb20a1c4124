package com.google.soap.search;

/** Replacement for the result of Google's SOAP search API, which can't be had. */
public class GoogleSearchResult {
    private final String searchQuery;
    private final int startIndex;
    private final GoogleSearchResultElement[] resultElements;

    public GoogleSearchResult(String searchQuery, int startIndex, GoogleSearchResultElement[] resultElements) {
        this.searchQuery = searchQuery;
        this.startIndex = startIndex;
        this.resultElements = resultElements;
    }
    public String getSearchQuery() { return searchQuery; }
    /** 1-based index of the first element, 0 when there is none. */
    public int getStartIndex() { return startIndex; }
    public GoogleSearchResultElement[] getResultElements() { return resultElements; }
}
