/*
 * Holds the search results shown in the title list and serves them to the table view. Results stay
 * in order of arrival, so row n is the nth element added. Column "NO" shows the row index and
 * "TITLE" the result's title with markup tokens removed; other columns show empty text. Drops are
 * refused and edits are only printed.
 */
import com.apple.cocoa.application.NSDraggingInfo;
import com.apple.cocoa.application.NSPasteboard;
import com.apple.cocoa.application.NSTableColumn;
import com.apple.cocoa.application.NSTableView;
import com.apple.cocoa.foundation.NSArray;
import com.google.soap.search.GoogleSearchResultElement;

import cvu.html.HTMLTokenizer;

import java.util.Vector;

public class TitleDataSource {
    /**
     * Each element is a MyResultData wrapping one GoogleSearchResultElement.
     */
    private Vector results = new Vector();

    public void addResult(GoogleSearchResultElement result) {
	results.addElement(new MyResultData(result));
    }

    public int getCount() {
	return results.size();
    }
    
    public void clearResult() {
	results.removeAllElements();
    }

    public GoogleSearchResultElement getNthResult(int n) {
	// Out-of-range indexes, such as -1 when no row is selected, print an error and give null.
	if (n>=0 && n<results.size()) {
	    return ((MyResultData)results.elementAt(n)).getResult();
	}
	System.out.println("error "+n);
	return null;
    }

    // concrete methods
    public int numberOfRowsInTableView(NSTableView table) {
	return results.size();
    }
    
    public boolean tableViewAcceptDrop(NSTableView table, NSDraggingInfo info, int row, int operation) {
	return false;
    }

    public void tableViewSetObjectValueForLocation(NSTableView table, Object obj, NSTableColumn column, int row) {
	System.out.println(column.toString()+", "+row+", "+obj.toString());
    }

    public int tableViewValidateDrop(NSTableView talbe, NSDraggingInfo info, int row, int operation) {
	return NSDraggingInfo.DragOperationNone;
    }

    public boolean tableViewWriteRowsToPasteboard(NSTableView table, NSArray rows, NSPasteboard board) {
	return true;
    }
    
    public Object tableViewObjectValueForLocation(NSTableView table, NSTableColumn column, int row) {
	String identifier = (String)column.identifier();
	if (identifier.equals("NO")) {
	    // Row numbers start at 0, so the first row shows "0".
	    return Integer.toString(row);
	} else if (identifier.equals("TITLE")) {
	    MyResultData item = (MyResultData)results.elementAt(row);
	    String str = item.getTitle();
	    return getPlainString(str);
	}
	return "";
    }
    
    private String getPlainString(String line) {
	// Joins the text of the tokens whose class is cvu.html.TextToken and drops all others; if the
	// tokenizer yields no tokens, the line is returned unchanged.
	HTMLTokenizer ht = new HTMLTokenizer(line);
	String ret = "";
	Vector vect = ht.getTokenVector();
	if (vect.size() != 0) {
	    for(int i=0; i<vect.size(); i++) {
		Object obj = vect.elementAt(i);
		if (obj.getClass().getName().equals("cvu.html.TextToken")) {
		    ret = ret+obj.toString();
		}
	    }
	    return ret;
	} 
	return line;
    }
    
}
