/*
 * Loads the user's Safari bookmarks property list once, when the shared instance is built, and
 * flattens it into a list of HistoryData rows that feeds a Cocoa table view. Only the first child
 * of the plist root is read, and each entry beneath it becomes one row. A bookmark becomes a row
 * with its URL, and a folder becomes a row marked with FOLDER_MARK that holds every bookmark found
 * anywhere below it. The table callbacks are read-only: drops and drags are refused and edits are
 * only printed.
 */
import com.apple.cocoa.application.NSDraggingInfo;
import com.apple.cocoa.application.NSPasteboard;
import com.apple.cocoa.application.NSTableColumn;
import com.apple.cocoa.application.NSTableView;
import com.apple.cocoa.foundation.NSArray;
import com.apple.cocoa.foundation.NSData;
import com.apple.cocoa.foundation.NSDictionary;
import com.apple.cocoa.foundation.NSPropertyListSerialization;
import com.apple.cocoa.foundation.NSSystem;

import java.io.File;
import java.util.Vector;

public class BookMarkDataSource implements NSTableView.DataSource {
    private Vector<HistoryData> marklist = new Vector<HistoryData>();
    /**
     * Stored in place of a URL on folder rows, so callers can tell folder rows from bookmark rows.
     */
    public final static String FOLDER_MARK ="$$FOLDER$$";

    public static BookMarkDataSource getInstance() {
        return mySelf;
    }
    /**
     * Created when the class loads, so the bookmark file is read a single time. Later changes to
     * the file are not picked up.
     */
    private static BookMarkDataSource mySelf = new BookMarkDataSource();

    private BookMarkDataSource() {
        readData();
    }

    /**
     * A missing file or a parse failure is only logged and leaves marklist empty, so the table
     * shows zero rows.
     */
    private void readData() {
        String fileName = NSSystem.currentHomeDirectory() + "/Library/Safari/Bookmarks.plist";
        File fp = new File(fileName);
        if (!fp.exists()) {
            System.out.println("can't find book mark at " + fileName);
            return;
        }
        NSDictionary plist = null;
        try {
            plist = (NSDictionary)NSPropertyListSerialization.propertyListFromXMLData(new NSData(fp));
        } catch (Exception e) {
            System.out.println("Error while reading " + fp.toString() + " " + e);
        }
        if (plist != null) {
            // The bookmarks are taken from the first element of the root's Children array, and
            // other top-level children are not read.
            NSDictionary root = getNthChild(plist, 0);
            NSArray val = getChildren(root);
            for (int i = 0; i < val.count(); i ++) {
                NSDictionary item = (NSDictionary)val.objectAtIndex(i);
                if (!isFolder(item)) {
                    marklist.addElement(
                        new HistoryData((String)item.objectForKey("URLString"),getName(item)));
                } else {
                    HistoryData dat = new HistoryData(FOLDER_MARK, getName(item));
                    addSubItems(item, dat);
                    marklist.addElement(dat);
                }
            }
        } 
    }
    /**
     * Nested folders are flattened: a subfolder's bookmarks go straight into dat instead of into a
     * nested row. For example, folder A holding link x and folder B with link y gives A the
     * sub-items x, y in that order.
     */
    private void addSubItems(NSDictionary item, HistoryData dat) {
        NSArray children = getChildren(item);
        for (int i = 0; i < children.count(); i++) {
            NSDictionary sitem = (NSDictionary)children.objectAtIndex(i);
            if (isFolder(sitem)) {
                addSubItems(sitem, dat);
            } else {
                dat.addSubItem(new HistoryData((String)sitem.objectForKey("URLString"), getName(sitem))); 
            }
        }
    }
    private NSArray getChildren(NSDictionary dict) {
        return (NSArray)dict.objectForKey("Children");
    }
    private NSDictionary getNthChild(NSDictionary dict, int n) {
        return (NSDictionary)getChildren(dict).objectAtIndex(n);
    }
    /**
     * Folders keep their name under "Title", and bookmarks keep theirs under "title" inside
     * "URIDictionary". A bookmark without that dictionary gets a null name.
     */
    private String getName(NSDictionary item) {
        if (isFolder(item)) {
            return (String)item.objectForKey("Title");
        } else {
            NSDictionary udict = (NSDictionary)item.objectForKey("URIDictionary");
            if (udict == null) { return null; }
            return (String)udict.objectForKey("title");
        }
    }
    /**
     * Any entry with a "Children" key counts as a folder, even when that array is empty.
     */
    private boolean isFolder(NSDictionary item) {
        if (getChildren(item) == null) { return false; }
        return true;
    }
    /**
     * An index outside the list returns null instead of throwing.
     */
    public HistoryData getNthResult(int index) {
        if (index >=0 && index < marklist.size()) {
            return marklist.elementAt(index);
        } else {
            return null;
        }
    }
    ////////////////////////////
    // implements dataSource
    /////////////////////////////
    public int numberOfRowsInTableView(NSTableView table) {
        return marklist.size();
    }
    public boolean tableViewAcceptDrop(NSTableView table, NSDraggingInfo info, int row, int operation) {
        return false;
    }

    /**
     * The edited value is only printed, and marklist is left unchanged.
     */
    public void tableViewSetObjectValueForLocation(NSTableView table, Object obj, NSTableColumn column, int row) {
        System.out.println(column.toString() + ", " + row + ", " + obj.toString());
    }
    /**
     * The column is not consulted, so every column shows the row's title.
     */
    public Object tableViewObjectValueForLocation(NSTableView table, NSTableColumn column, int row) {
        HistoryData dat = marklist.elementAt(row);
        return dat.getTitle();
    }
    public int tableViewValidateDrop(NSTableView talbe, NSDraggingInfo info, int row, int operation) {
        return NSDraggingInfo.DragOperationNone;
    }
    public boolean tableViewWriteRowsToPasteboard(NSTableView table, NSArray rows, NSPasteboard board) {
        return false;
    }

}
