/*
 * Runs Google searches through a request queue and fills the title list with the results. doSearch
 * starts a new search or, while one is running, interrupts it. gsearch splits the count from the
 * "countNo" default into GSearcher requests of at most ten and puts them on DCheckChannel, from
 * which WorkerThread takes and runs them. reportResult appends result elements to titleDataSource
 * and passes the query to resultViewControl, and notifySearchDone restores the idle state.
 * searchIndex keeps the offset of the next result, so moreSearch continues where the last search
 * ended.
 */
import com.apple.cocoa.application.NSButton;
import com.apple.cocoa.application.NSImage;
import com.apple.cocoa.application.NSImageRep;
import com.apple.cocoa.application.NSPopUpButton;
import com.apple.cocoa.application.NSProgressIndicator;
import com.apple.cocoa.application.NSTableView;
import com.apple.cocoa.application.NSTextField;
import com.apple.cocoa.foundation.NSBundle;
import com.apple.cocoa.foundation.NSNotification;
import com.apple.cocoa.foundation.NSRunLoop;
import com.apple.cocoa.foundation.NSSelector;
import com.apple.cocoa.foundation.NSTimer;
import com.apple.cocoa.foundation.NSUserDefaults;
import com.google.soap.search.GoogleSearchResult;
import com.google.soap.search.GoogleSearchResultElement;

public class SearchControl {
    public NSTextField inputText;
    public NSProgressIndicator progressIndicator;
    public NSTableView titleListView;
    public NSPopUpButton langMenu;
    public NSButton    moreButton;
    public NSButton    searchButton;

    private TitleDataSource titleDataSource;
    public ResultViewControl resultViewControl;
    /**
     * Upper limit of results per request; larger counts are split in gsearch.
     */
    private final int maxNumberOfSearch = 10;
    /**
     * Offset of the next result to request, reset to 0 by doSearch and advanced by gsearch.
     */
    private int searchIndex;

    public PaneManager paneManager;
    /**
     * Decides whether More is enabled when a search ends; gsearch sets it, an interruption or an
     * empty result clears it.
     */
    private boolean moreFlag;
    private NSTimer titleSelectionTimer;

    /**
     * True from gsearch until notifySearchDone, making doSearch act as a stop button meanwhile.
     */
    private boolean searchingFlag;

    public  void awakeFromNib() {
	progressIndicator.setStyle(NSProgressIndicator.SpinningStyle);
	progressIndicator.setUsesThreadedAnimation(true);
	titleDataSource = new TitleDataSource();
	titleListView.setDataSource(titleDataSource);

	// Registers this object as a monitor with the shared channel.
	DCheckChannel.getInstance().addMonitor(this);
	moreButton.setEnabled(false);
	searchingFlag = false;

	inputText.setToolTip(NSBundle.localizedString("InputTextToSearch"));
    }

    /**
     * true shows the search image, false the stop image that gsearch sets while requests run.
     */
    private void setSearchButtonImage(boolean flag) {
	NSBundle bundle = NSBundle.mainBundle();
	NSImage image = new NSImage();
	String file = null;
	if (flag) {
	    file = bundle.pathForResource("SButtonImage.tiff", null);
	} else {
	    file = bundle.pathForResource("stop.tiff", null);
	}
	image.addRepresentation(NSImageRep.imageRepWithContentsOfFile(file));
	searchButton.setImage(image);
    }
    // Actions
    public void doSearch(Object sender) {
	if (searchingFlag) {
	    // Clearing moreFlag keeps More disabled once the interrupted search finishes.
	    moreFlag = false;
	    DCheckChannel.getInstance().interruptSearch();
	} else {
	    String clientKey = NSUserDefaults.standardUserDefaults().stringForKey("googleKey");
	    // A missing or empty key shows an alert and starts nothing.
	    if (clientKey == null || clientKey.length()==0) {
		paneManager.beginAlert("needGoogleKey");
		return;
	    }
	    // A new search starts at offset 0 with an empty list.
	    searchIndex = 0;
	    titleDataSource.clearResult();
	    titleListView.reloadData();
	    gsearch();
	}
    }
    
    private void gsearch() {
	setSearchButtonImage(false);
	searchingFlag = true;
	NSUserDefaults sud = NSUserDefaults.standardUserDefaults();
	progressIndicator.startAnimation(this);
	moreButton.setEnabled(false);
	moreFlag = true;

	String clientKey = sud.stringForKey("googleKey");
	if (clientKey==null) {
	    System.out.println("need Google key");
	    return;
	}
	String directive = "search";
	String directiveArg = inputText.stringValue();
	int langIndex = langMenu.indexOfSelectedItem();
	String countStr =  NSUserDefaults.standardUserDefaults().stringForKey("countNo");
	// "countNo" must hold a number; SettingControl stores the count menu's item title under it.
	int rowCount = Integer.parseInt(countStr);
	int requestIndex = searchIndex+rowCount;
	// Queues requests of at most 10 each. With count 25 and searchIndex 0, requests start at 0, 10
	// and 20 (the last for 5), and searchIndex ends at 25.
	while (searchIndex < requestIndex) {
	    int requestNo;
	    if (requestIndex - searchIndex > maxNumberOfSearch) {
		requestNo = maxNumberOfSearch;
	    } else {
		requestNo = requestIndex - searchIndex;
	    }
	    // Each request carries the query, its size, its start offset and the selected language
	    // index.
	    GSearcher sr = new GSearcher(directive, directiveArg, requestNo, searchIndex, langIndex);
	    System.out.println("put request "+searchIndex+" "+requestNo);
	    DCheckChannel.getInstance().putRequest(sr);
	    searchIndex += requestNo;
	}
    }

    // Result reporting
    public void reportResult(GoogleSearchResult result) {
	if (result==null)
	    return;
	resultViewControl.setSearchedString(result.getSearchQuery());
	GoogleSearchResultElement[] results= result.getResultElements();
	for(int i=0; i<results.length; i++) {
	    GoogleSearchResultElement element = results[i];
	    titleDataSource.addResult(element);
	}
	titleListView.reloadData();
	if (titleListView.numberOfRows()>0 && titleListView.selectedRow()==-1) {
	}
    }

    public void notifySearchDone() {
	progressIndicator.stopAnimation(this);
	// More is enabled only if no request reported an empty result and the search was not stopped.
	moreButton.setEnabled(moreFlag);
	setSearchButtonImage(true);
	searchingFlag = false;
    }
    
    // Listen table selection
    public void tableViewSelectionDidChange(NSNotification aNotification) {
	if (titleSelectionTimer != null) {
	    titleSelectionTimer.invalidate();
	}
	// Each selection change restarts the timer, so fast changes load only the last selected row,
	// 0.1 seconds later; the repeating timer is invalidated on its first firing.
	titleSelectionTimer = new NSTimer(0.1,this,new NSSelector("titleSelectionTimerFired",new Class[0]) , null, true);
	NSRunLoop.currentRunLoop().addTimerForMode(titleSelectionTimer, "NSDefaultRunLoopMode");
    }


    public void titleSelectionTimerFired() {
	int index = titleListView.selectedRow();
	// No selection gives row -1, for which getNthResult returns null, so nothing is shown.
	GoogleSearchResultElement result = titleDataSource.getNthResult(index);
	if (result != null) {
	    resultViewControl.displayHtml(result.getURL());
	}
	titleSelectionTimer.invalidate();
    }

    public void reportEmptyResult() {
	moreFlag = false;
    }

    /**
     * searchIndex and the list are kept, so results are appended; after a search for 25, the next
     * requests start at 25.
     */
    public void moreSearch(Object sender) {
	gsearch();
    }

    public void reportError() {
	System.out.println("Error occured");
    }

    /**
     * Puts the text in the field and calls doSearch, which also stops a search still running
     * instead of starting one.
     */
    public void googleSearch(String text) {
	System.out.println("search string "+text);
	inputText.setStringValue(text);
	doSearch(null);
    }
}
