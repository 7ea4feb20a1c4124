package com.google.soap.search;

/** Replacement for the fault of Google's SOAP search API, which can't be had. */
public class GoogleSearchFault extends Exception {
    public GoogleSearchFault(String message) { super(message); }
}
