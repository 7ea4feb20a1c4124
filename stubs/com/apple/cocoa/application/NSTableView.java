package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSRect;
import com.apple.cocoa.foundation.NSSelector;

import java.util.Vector;

/**
 * Stand-in for the Cocoa-Java bridge's NSTableView (AppKit, Mac OS X only). It reads its rows
 * from the data source by the informal protocol's method names, and its delegate hears
 * tableViewSelectionDidChange when a row is selected.
 */
public class NSTableView extends NSView {
    /** The informal data source protocol: a marker, as its methods are found by name. */
    public interface DataSource {
    }

    private static final NSSelector numberOfRows =
            new NSSelector("numberOfRowsInTableView", new Class[] {NSTableView.class});
    private static final NSSelector objectValue = new NSSelector("tableViewObjectValueForLocation",
            new Class[] {NSTableView.class, NSTableColumn.class, Integer.TYPE});
    private final Vector<NSTableColumn> columns = new Vector<>();
    private Object dataSource;
    private Object delegate;
    private int selectedRow = -1;

    public NSTableView(NSRect frame) { super(frame); }
    public void addTableColumn(NSTableColumn column) { columns.addElement(column); }
    public void setDataSource(Object source) { dataSource = source; }
    public void setDelegate(Object delegate) { this.delegate = delegate; }
    public int selectedRow() { return selectedRow; }
    public void deselectAll(Object sender) { selectedRow = -1; }

    public int numberOfRows() {
        return dataSource == null ? 0 : (Integer) numberOfRows.invoke(dataSource, this);
    }

    /** Rows are read when shown; a selection past the last row is dropped. */
    public void reloadData() {
        if (selectedRow >= numberOfRows()) {
            selectedRow = -1;
        }
    }

    public void selectRow(int row, boolean byExtendingSelection) {
        selectedRow = row;
        tell(delegate, "tableViewSelectionDidChange");
    }

    public void mouseSelect(String row) { selectRow(Integer.parseInt(row), false); }

    public String toString() {
        StringBuilder rows = new StringBuilder(super.toString());
        for (int row = 0; row < numberOfRows(); row++) {
            rows.append("\n ").append(row).append(':');
            for (NSTableColumn column : columns) {
                rows.append(" [").append(objectValue.invoke(dataSource, new Object[] {this, column, row})).append(']');
            }
        }
        return rows.append("\n selected ").append(selectedRow).toString();
    }
}
