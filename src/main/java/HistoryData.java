/*
 * Holds one URL and title pair plus an optional list of child entries. The list is created on the
 * first addSubItem call, so getSubItems returns null until then.
 */
import java.util.Vector;

/**
 * Model for table view for web browsing history.
 */
public class HistoryData  {
    private String url;
    private String title;
    private Vector subItems;

    public HistoryData(String _url, String _title) {
        url = _url; title = _title;
    }
    public String getUrl() { return url; }
    public String getTitle() { return title; }
    public void addSubItem(HistoryData item) {
        if (subItems == null) {
            subItems = new Vector();
        }
        subItems.addElement(item);
    }
    public Vector getSubItems() {
        return subItems;
    }
}
