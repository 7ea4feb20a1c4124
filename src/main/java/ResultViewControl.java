/*
 * Loads pages into the web view and offers the words of the last search as buttons. displayHtml
 * and openUrl both pass through doDisplayHtml, which sends "displayHtml:" by selector name to
 * webViewWrapper. titleLoaded adds the URL in the field and the page title to subListControl's
 * history. setSearchedString splits a query into words and gives each word a cell in
 * searchButtonMatrix, and a click on a cell calls searchSearchWord, which sends "searchWord:" to
 * the wrapper. openPageWithBrowser hands the field's URL to NSWorkspace.
 */
import com.apple.cocoa.application.NSButtonCell;
import com.apple.cocoa.application.NSCell;
import com.apple.cocoa.application.NSMatrix;
import com.apple.cocoa.application.NSTextField;
import com.apple.cocoa.application.NSWorkspace;
import com.apple.cocoa.foundation.NSBundle;
import com.apple.cocoa.foundation.NSSelector;
import com.apple.cocoa.foundation.NSTimer;
import com.apple.cocoa.foundation._private.NSObjectiveCSelector;

import java.net.URL;
import java.util.Vector;

public class ResultViewControl {
    public WebViewWrapper webViewWrapper;
    public NSTextField urlTextField;

    private NSTimer updateTimer;

    SubListControl  subListControl;
    SearchControl   searchControl;
    NSMatrix        searchButtonMatrix;
    
    public void awakeFromNib() {
	urlTextField.setToolTip(NSBundle.localizedString("InputUrlToSearch"));
	// One row and no columns, so no word buttons show until setSearchedString runs.
	searchButtonMatrix.renewRowsAndColumns(1,0);
    }

    public void displayHtml(String surl) {
	// The field is set before loading because titleLoaded reads it back to record this URL in the
	// history.
	urlTextField.setStringValue(surl);
	doDisplayHtml(surl);
    }
    
    public void openUrl(Object sender) {
	String surl = urlTextField.stringValue().trim();
	if (surl.indexOf("://") == -1) {
	    surl = "http://"+surl;
	    urlTextField.setStringValue(surl);
	}
	doDisplayHtml(urlTextField.stringValue());
    }

    private void doDisplayHtml(String surl) {
	try {
	    // The call is sent to WebViewWrapper by selector name. Failures are only logged.
	    NSObjectiveCSelector selector = new NSObjectiveCSelector("displayHtml:");
	    selector.invoke(webViewWrapper, surl);
	} catch (Exception e) {
	    System.err.println(e);
	} 
    }

    public void openPageWithBrowser(Object sender) {
	URL url = null;
	try {
	    // A malformed URL leaves url null, so nothing is opened and the exception is only printed.
	    url = new URL(urlTextField.stringValue());
	} catch (Exception e) {
	    System.out.println(e);
	    // ポップアップを出したほうがいい
	}
	if (url != null) {
	    NSWorkspace.sharedWorkspace().openURL(url);
	}
    }

    public void finishedLoading() {
    }

    public void titleLoaded(String title) {
	// The history entry uses the text in the field, not an address reported by the page.
	subListControl.addHistory(urlTextField.stringValue(), title);
    }
    
    public void pageLoaded(String contents) {
    }

    public void setSearchedString(String searched) {
	Vector words = divideWords(searched);
	
	// One column per word, so a query of three words gives three cells, each reused below with its
	// word as title and searchSearchWord as action.
	searchButtonMatrix.renewRowsAndColumns(1,words.size());
	for(int i=0; i<words.size(); i++) {
	    NSButtonCell bt = (NSButtonCell)searchButtonMatrix.cellAtLocation(0,i);
	    bt.setTitle((String)words.elementAt(i));
	    NSSelector selector = new NSSelector("searchSearchWord",new Class[] {Object.class});
	    bt.setAction(selector);
	    bt.setTarget(this);
	}
	searchButtonMatrix.setNeedsDisplay(true);
    }

    public void searchSearchWord(Object sender) {
	// The matrix is the sender, and the clicked cell is its selected cell, turned off again so it
	// does not stay pressed.
	NSButtonCell scell = (NSButtonCell)((NSMatrix)sender).selectedCell();
	if (scell == null)
	    return;
	String searchStr = scell.title();
	scell.setState( NSCell.OffState );
	if (searchStr == null)
	    return;
	// Empty titles are skipped; divideWords can produce an empty last word.
	if (searchStr.trim().length() == 0)
	    return;
	
	try {
	    NSObjectiveCSelector selector = new NSObjectiveCSelector("searchWord:");
	    selector.invoke(webViewWrapper, searchStr);
	} catch (Exception e) {
	    System.err.println(e);
	} 
    }

    /**
     * Splits on whitespace and drops empty tokens between whitespace runs, but always adds the
     * last token. For "a  b " the result is "a", "b" and "", and empty text gives one empty word.
     */
    public Vector divideWords(String text) {
	char[] chars = text.toCharArray();
	String token="";
	Vector ret = new Vector();
	for (int i=0; i<chars.length; i++) {
	    char ch = chars[i];
	    if (Character.isWhitespace(ch)) {
		if (token.length() > 0) {
		    ret.addElement(new String(token));
		}
		token = "";
	    } else {
		token = token+ch;
	    }
	}
	ret.addElement(token);
	return ret;
    }
}
