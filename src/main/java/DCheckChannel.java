import com.google.soap.search.GoogleSearchResult;

import java.util.LinkedList;

/**
 * Channel between SearchControl and the WorkerThreads: SearchControl queues GSearcher requests,
 * the workers take and run them, and their results go to the monitor. A search is done once no
 * request of it is queued or running.
 */
public class DCheckChannel {
    private static DCheckChannel instance = new DCheckChannel();
    /**
     * One worker keeps the results of a search in the order of their requests.
     */
    private final int numberOfWorkers = 1;
    private LinkedList requests = new LinkedList();
    private int runningCount;
    private SearchControl monitor;

    public static DCheckChannel getInstance() {
        return instance;
    }

    /**
     * The workers are daemons, so they don't keep the program from exiting.
     */
    public void startWorkers() {
        for (int i = 0; i < numberOfWorkers; i++) {
            WorkerThread worker = new WorkerThread("worker" + i);
            worker.setDaemon(true);
            worker.start();
        }
    }

    public void addMonitor(SearchControl searchControl) {
        monitor = searchControl;
    }

    public synchronized void putRequest(GSearcher request) {
        requests.addLast(request);
        notifyAll();
    }

    /**
     * Blocks until a request is queued. The request counts as running until it reports.
     */
    public synchronized GSearcher takeRequest() {
        while (requests.isEmpty()) {
            try {
                wait();
            } catch (InterruptedException e) {
                // Nothing interrupts the workers; the request is waited for again.
            }
        }
        runningCount++;
        return (GSearcher)requests.removeFirst();
    }

    /**
     * An error goes to reportError, a result that isn't at the requested index (foundFlag false) to
     * reportEmptyResult, any other to reportResult.
     */
    public synchronized void reportFinished(GoogleSearchResult result, boolean foundFlag, boolean errorFlag) {
        if (errorFlag) {
            monitor.reportError();
        } else if (!foundFlag) {
            monitor.reportEmptyResult();
        } else {
            monitor.reportResult(result);
        }
        runningCount--;
        if (runningCount == 0 && requests.isEmpty()) {
            monitor.notifySearchDone();
        }
    }

    /**
     * Drops the queued requests. With none running the search ends now; a running one ends it
     * when it reports.
     */
    public synchronized void interruptSearch() {
        requests.clear();
        if (runningCount == 0) {
            monitor.notifySearchDone();
        }
    }
}
