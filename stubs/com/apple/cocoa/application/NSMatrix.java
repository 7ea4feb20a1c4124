package com.apple.cocoa.application;

import com.apple.cocoa.foundation.NSRect;

import java.util.Vector;

/**
 * Stand-in for the Cocoa-Java bridge's NSMatrix (AppKit, Mac OS X only): a grid of NSButtonCells
 * made on renewRowsAndColumns, one of them selected. A click sends the selected cell's action,
 * or the matrix's when the cell has none, with the matrix as sender.
 */
public class NSMatrix extends NSControl {
    private final Vector<NSCell> cells = new Vector<>();
    private int columns;
    private int selected = -1;

    public NSMatrix(NSRect frame) { super(frame); }

    public void renewRowsAndColumns(int rows, int columns) {
        this.columns = columns;
        while (cells.size() < rows * columns) {
            cells.addElement(new NSButtonCell());
        }
        cells.setSize(rows * columns);
        selected = -1;
    }
    public NSCell cellAtLocation(int row, int column) { return cells.elementAt(row * columns + column); }
    public void selectCellAtLocation(int row, int column) { selected = row * columns + column; }
    public NSCell selectedCell() { return selected >= 0 && selected < cells.size() ? cells.elementAt(selected) : null; }

    public void performClick(Object sender) {
        NSCell cell = selectedCell();
        if (cell != null && cell.action() != null) {
            cell.performClick(this);
        } else {
            super.performClick(sender);
        }
    }

    public String toString() {
        StringBuilder titles = new StringBuilder();
        for (NSCell cell : cells) {
            titles.append(" [").append(cell.title()).append("]");
        }
        return "frame " + frame() + ", cells" + titles + ", selected " + selected;
    }
}
