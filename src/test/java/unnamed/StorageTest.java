/*
 * Tests that RecordStorage keeps saved messages in the "archive" record store across instances,
 * and that UsageStats turns the MPJCGPRS property into session traffic and carries the synced
 * total into the next run. The UsageStats tests reset its static state before reading it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.User;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

public class StorageTest {
    @Before
    public void start() {
        User.start();
    }

    @Test
    public void archiveKeepsMessagesAcrossInstances() throws Exception {
        RecordStorage storage = new RecordStorage();
        storage.clear();
        storage.save(new Message("ann", "1", "file:///root1/a", "first"));
        assertEquals("ann", storage.load(0).to);
        // The newest save goes to index 0, so earlier messages move up one place.
        storage.save(new Message("bob", "2", "file:///root1/b", "second"));
        assertEquals("bob", storage.load(0).to);
        assertEquals("ann", storage.load(1).to);

        storage = new RecordStorage();
        assertEquals(2, storage.size());
        // Messages read back by a new instance carry the fromArchive flag.
        assertTrue(storage.load(0).fromArchive);
        String both = storage.load(0).description + storage.load(1).description;
        // The test leaves the order after reloading open, so either order passes.
        assertTrue(both.equals("firstsecond") || both.equals("secondfirst"));
        // An index past the end gives null instead of throwing.
        assertNull(storage.load(5));
        assertTrue(storage.getFreeKb() > 0);

        storage.delete(0);
        assertEquals(1, storage.size());
        // A fresh instance also sees one message, so the delete reached the record store.
        assertEquals(1, new RecordStorage().size());
        storage.clear();
        assertEquals(0, storage.size());
        assertEquals(0, records("archive"));
    }

    @Test
    public void usageCountersCountFromTheFirstReading() {
        UsageStats.staticClinitSuperClone();
        System.setProperty("MPJCGPRS", "5000");
        // The first reading is the baseline, so it gives 0; the next one gives 7300 - 5000 = 2300.
        assertEquals(0, UsageStats.updateSessionTraffic());
        System.setProperty("MPJCGPRS", "7300");
        assertEquals(2300, UsageStats.updateSessionTraffic());
    }

    @Test
    public void aBadPropertyTurnsToTheConnectionCounterForGood() {
        UsageStats.staticClinitSuperClone();
        Client client = AppCore.getInstance().client;
        client.connection = null;
        System.setProperty("MPJCGPRS", "none");
        // With "none" and no connection the result is 0; after that, the valid "100" is ignored
        // and the connection's count of 42 is returned.
        assertEquals(0, UsageStats.updateSessionTraffic());
        client.connection = new Connection();
        client.connection.trafficCount = 42;
        System.setProperty("MPJCGPRS", "100");
        assertEquals(42, UsageStats.updateSessionTraffic());
        client.connection = null;
    }

    @Test
    public void syncStoresTheTotalForTheNextRun() {
        UsageStats.staticSuperCleaningRoutine();
        UsageStats.staticClinitSuperClone();
        long before = UsageStats.getInstance().getTotalTraffic();
        UsageStats.sessionTraffic = 500;
        UsageStats.getInstance().sync();
        // the same session synced again stores its grown counter once
        UsageStats.sessionTraffic = 800;
        UsageStats.getInstance().sync();
        // With 500 and then 800 the total grows by 800, not by 1300.
        assertEquals(before + 800, UsageStats.getInstance().getTotalTraffic());
        // The reset and reload act as the next run, so the total must come back from storage.
        UsageStats.staticSuperCleaningRoutine();
        UsageStats.staticClinitSuperClone();
        assertEquals(before + 800, UsageStats.getInstance().getTotalTraffic());
    }

    private static int records(String name) throws Exception {
        // Passing true creates a missing store, so a missing store counts as 0 records instead of
        // failing.
        RecordStore store = RecordStore.openRecordStore(name, true);
        int count = store.getNumRecords();
        store.closeRecordStore();
        return count;
    }
}
