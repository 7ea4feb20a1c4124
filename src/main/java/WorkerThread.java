/**
 * Endlessly takes search requests from the shared channel and runs each.
 */
public class WorkerThread extends Thread {
    public WorkerThread(String name) {
	super(name);
    }

    public void run() {
	while (true) {
	    GSearcher request = DCheckChannel.getInstance().takeRequest();
	    request.doSearch();
	}
    }
}
