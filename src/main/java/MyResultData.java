/*
 * Wraps one Google search result element so a list can show its title, and keeps the whole element
 * for getResult.
 */
import com.google.soap.search.GoogleSearchResultElement;

/**
 * model for search result.
 */
public class MyResultData  {
    private GoogleSearchResultElement result;
    private String type;

    public MyResultData(GoogleSearchResultElement result) {
        this.result = result;
        type = "U";
    }
    public GoogleSearchResultElement getResult() {
        return result;
       
    }
    public String getTitle() {
        return result.getTitle();
    }
    
}
