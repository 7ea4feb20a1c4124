/*
 * Runs one Google SOAP search and hands the outcome to the DCheckChannel singleton. The API key,
 * the proxy settings and the similar-results filter are read from NSUserDefaults on each call. The
 * start index, result count and language come from the constructor. Only the "search" directive
 * does anything, and other directives return without reporting. A fault reports a null result with
 * true for both flags.
 */
import com.apple.cocoa.foundation.NSUserDefaults;
import com.google.soap.search.GoogleSearch;
import com.google.soap.search.GoogleSearchFault;
import com.google.soap.search.GoogleSearchResult;

/**
 * performs actual search
 */

public class GSearcher {
    String  directive;
    String directiveArg;
    int requestNo;
    int startIndex;
    int langIndex;

    public GSearcher(String _directive,  String _directiveArg, int _requestNo, int _startIndex, int _langIndex) {
        directive = _directive;
        directiveArg =  _directiveArg;
        requestNo = _requestNo;
        startIndex = _startIndex;
        langIndex = _langIndex;
    }
    public void  doSearch() {
        NSUserDefaults defaults = NSUserDefaults.standardUserDefaults();
        String clientKey = defaults.stringForKey("googleKey");
        GoogleSearch s = new GoogleSearch();
        s.setKey(clientKey);
        s.setStartResult(startIndex);
        s.setMaxResults(requestNo);
        // A langIndex of 1 restricts results to Japanese, and any other value leaves the language
        // open.
        if (langIndex == 1) {
            s.setLanguageRestricts("lang_ja");
        }
        // Proxy settings apply only when proxyUse is 1. portNumber must then hold a decimal
        // number, or parseInt throws NumberFormatException, which is not caught here.
        if (defaults.integerForKey("proxyUse") == 1) {
            s.setProxyHost(defaults.stringForKey("proxyAddress"));
            int portNo = Integer.parseInt(defaults.stringForKey("portNumber"));
            s.setProxyPort(portNo);
            s.setProxyUserName(defaults.stringForKey("proxyUserName"));
            s.setProxyPassword(defaults.stringForKey("proxyUserPass"));
        }
        // A similarDisplay of 1 turns Google's duplicate filter off so similar results are shown,
        // and any other value turns the filter on.
        if (defaults.integerForKey("similarDisplay") == 1) {
            s.setFilter(false);
        } else {
            s.setFilter(true);
        }
        try {
            if (directive.equalsIgnoreCase("search")) {
                s.setQueryString(directiveArg);
                GoogleSearchResult r = s.doSearch();
                System.out.println(startIndex + " " + r.getStartIndex());
                boolean foundFlag = true;
                // The returned start index counts from 1. For example, startIndex 10 expects 11;
                // any other value clears foundFlag.
                if (r.getStartIndex() - 1 != startIndex) { foundFlag = false; }
                // On success the third argument is always false, while the fault path below passes
                // true.
                DCheckChannel.getInstance().reportFinished(r, foundFlag, false);
            }   
        } catch (GoogleSearchFault f) {
                System.out.println("The call to the Google Web APIs failed:");
                System.out.println(f.toString());
                DCheckChannel.getInstance().reportFinished(null, true, true);
        }
    
    }
}
