/*
 * Keeps an in-memory list of recently visited pages, newest first and capped at maxHistoryNumber,
 * and serves it to a Cocoa table view. A single shared instance is built at class load and starts
 * empty. Callers add entries with addHistoryData and read them back with getNthResult. Every
 * column shows the entry's title. Drops and drags are refused, and edits are only printed.
 */
import com.apple.cocoa.application.NSDraggingInfo;
import com.apple.cocoa.application.NSPasteboard;
import com.apple.cocoa.application.NSTableColumn;
import com.apple.cocoa.application.NSTableView;
import com.apple.cocoa.foundation.NSArray;

import java.util.Vector;

public class HistoryDataSource implements NSTableView.DataSource {
    /**
     * Cap on stored rows: with 10, the eleventh add drops the oldest entry.
     */
    private int maxHistoryNumber = 10;
    private Vector historyList = new Vector();

    public static HistoryDataSource getInstance() {
        return mySelf;
    }
    private static HistoryDataSource mySelf = new HistoryDataSource();

    private HistoryDataSource() {
    }

    public void addHistoryData(String url, String title) {
        // The newest entry goes first, so row 0 is always the latest and earlier rows shift down
        // by one; a row past maxHistoryNumber is dropped. Repeated URLs are kept as separate rows.
        historyList.add(0, new HistoryData(url, title));
        if (historyList.size() > maxHistoryNumber) {
            historyList.setSize(maxHistoryNumber);
        }
    }
    /**
     * An index outside the list returns null instead of throwing.
     */
    public HistoryData getNthResult(int index) {
        if (index >=0 && index < historyList.size()) {
            return (HistoryData)historyList.elementAt(index);
        }
        return null;
    }
    ///
    //*  datasource implementation
    ///

    public int numberOfRowsInTableView(NSTableView table) {
        return historyList.size();
    }
    public boolean tableViewAcceptDrop(NSTableView table, NSDraggingInfo info, int row, int operation) {
        return false;
    }

    public void tableViewSetObjectValueForLocation(NSTableView table, Object obj, NSTableColumn column, int row) {
        System.out.println(column.toString() + ", " + row + ", " + obj.toString());
    }
    /**
     * Rows outside the list yield an empty string, and the column is ignored.
     */
    public Object tableViewObjectValueForLocation(NSTableView table, NSTableColumn column, int row) {
        if (row >=0 && row < historyList.size()) {
            HistoryData dat =(HistoryData) historyList.elementAt(row);
            return dat.getTitle();
        } else {
            return "";
        }
    }
    public int tableViewValidateDrop(NSTableView talbe, NSDraggingInfo info, int row, int operation) {
        return NSDraggingInfo.DragOperationNone;
    }
    public boolean tableViewWriteRowsToPasteboard(NSTableView table, NSArray rows, NSPasteboard board) {
        return false;
    }

}
