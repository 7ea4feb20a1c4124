/*
 * Shows either the browsing history or the bookmarks in one table and opens the chosen entry. Two
 * buttons switch the table's data source and store the mode under "subListMode". addHistory
 * records pages reported by resultViewControl. Selecting a row starts a short timer; when it
 * fires, the entry's URL is shown through resultViewControl, or a folder entry's sub-items are
 * offered in a pop-up menu whose items call openItem.
 */
import com.apple.cocoa.application.NSButtonCell;
import com.apple.cocoa.application.NSCell;
import com.apple.cocoa.application.NSMenu;
import com.apple.cocoa.application.NSMenuItem;
import com.apple.cocoa.application.NSTableView;
import com.apple.cocoa.foundation.NSArray;
import com.apple.cocoa.foundation.NSNotification;
import com.apple.cocoa.foundation.NSRunLoop;
import com.apple.cocoa.foundation.NSSelector;
import com.apple.cocoa.foundation.NSTimer;
import com.apple.cocoa.foundation.NSUserDefaults;

import java.util.Vector;

public class SubListControl {
    public NSButtonCell hButton;
    public NSButtonCell bButton;
    public NSTableView listTableView;
    public NSMenu myPopUpMenu;
    
    /**
     * Both modes are non-zero, so a stored 0, which integerForKey returns for a missing key, means
     * never set and falls back to history.
     */
    private final int HISTORY_MODE=-1;
    private final int BK_MODE=1;

    private NSTimer titleSelectionTimer;

    public  ResultViewControl resultViewControl;

    /**
     * Cleared when a history row is opened, so the page loaded from history is not recorded again.
     */
    private boolean historyRecordFlag;
    
    public void awakeFromNib() {
	int val = NSUserDefaults.standardUserDefaults().integerForKey("subListMode");
	if (val == 0)
	    val = HISTORY_MODE;
	
	if (val == HISTORY_MODE) {
	    // Calling the button action with a null sender also sets the button states and stores the
	    // mode.
	    hButtonPressed(null);
	} else if (val == BK_MODE) {
	    bButtonPressed(null);
	}
	historyRecordFlag = true;
    }
    
    public void hButtonPressed(Object sender) {
	hButton.setState(NSCell.OnState);
	bButton.setState(NSCell.OffState);
	listTableView.setDataSource(HistoryDataSource.getInstance());
	NSUserDefaults.standardUserDefaults().setIntegerForKey(HISTORY_MODE, "subListMode");
	// A row index from one list has no meaning in the other, so the selection is cleared.
	listTableView.deselectAll(null);
    }

    public void bButtonPressed(Object sender) {
	hButton.setState(NSCell.OffState);
	bButton.setState(NSCell.OnState);
	listTableView.setDataSource(BookMarkDataSource.getInstance());
	NSUserDefaults.standardUserDefaults().setIntegerForKey(BK_MODE, "subListMode");
	listTableView.deselectAll(null);
    }

    private int currentMode() {
	// The mode comes from the button state, not from the stored default.
	if (hButton.state() == NSCell.OnState) {
	    return HISTORY_MODE;
	}
	return BK_MODE;
    }

    public void addHistory(String url, String title) {
	if (historyRecordFlag) {
	    HistoryDataSource.getInstance().addHistoryData(url, title);
	    // In bookmark mode the table shows no history, so it is not reloaded; only its selection
	    // is cleared.
	    if (currentMode() == HISTORY_MODE) {
		listTableView.reloadData();
	    } else if (currentMode() == BK_MODE) {
		// changed the selection ?
		listTableView.deselectAll(this);
	    }
	}
	// Reset after every call, so after a history entry is opened just that one page goes
	// unrecorded.
	historyRecordFlag = true;
    }
    
    // Listen table selection
    public void tableViewSelectionDidChange(NSNotification aNotification) {
	if (titleSelectionTimer != null) {
	    titleSelectionTimer.invalidate();
	}
	titleSelectionTimer = new NSTimer(0.1,this,new NSSelector("titleSelectionTimerFired",new Class[0]) , null, true);
	NSRunLoop.currentRunLoop().addTimerForMode(titleSelectionTimer, "NSDefaultRunLoopMode");
    }
    
    public void tableViewSelected(Object sender) {
    }

    public void titleSelectionTimerFired() {
	int index = listTableView.selectedRow();
	// No selected row just stops the timer.
	if (index == -1) {
	    titleSelectionTimer.invalidate();
	    return;
	}
	HistoryData result = null;
	if (currentMode() == HISTORY_MODE) {
	    result = HistoryDataSource.getInstance().getNthResult(index);
	    if (result != null) {
		// A found history entry is about to be loaded; the flag makes the next addHistory skip it.
		historyRecordFlag = false;
	    }
	} else if (currentMode() == BK_MODE) {
	    result = BookMarkDataSource.getInstance().getNthResult(index);
	}

	if (result != null) {
	    // The URL "$$FOLDER$$" marks a folder whose sub-items are offered in a context menu
	    // instead of loading a page.
	    if (result.getUrl().equals("$$FOLDER$$")) {
		// pop-up
		NSArray items = myPopUpMenu.itemArray();
		int num = items.count();
		for(int i=0; i<num; i++) {
		    myPopUpMenu.removeItem( (NSMenuItem)items.objectAtIndex(0) );
		}
		// Each sub-item becomes a menu item titled with its title, holding its URL as represented
		// object and calling openItem on this object.
		Vector subItems = result.getSubItems();
		for(int i=0; i<subItems.size(); i++) {
		    HistoryData sitem = (HistoryData)subItems.elementAt(i);
		    NSSelector selector = new NSSelector("openItem",new Class[] {Object.class});
		    NSMenuItem mitem = new NSMenuItem(sitem.getTitle(), selector, "");
		    mitem.setTarget(this);
		    mitem.setRepresentedObject(sitem.getUrl());
		    myPopUpMenu.addItem(mitem);
		}
		NSMenu.popUpContextMenu(myPopUpMenu, null, listTableView);
	    } else {
	    resultViewControl.displayHtml(result.getUrl());
	    }
	}
        titleSelectionTimer.invalidate();
    }

    /**
     * The sender is the menu item; its represented object is the URL stored when the menu was
     * built.
     */
    public void openItem(Object mitem) {
	String surl = (String)((NSMenuItem)mitem).representedObject();
	resultViewControl.displayHtml(surl);
    }
}
