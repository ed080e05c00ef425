/*
 * Keeps the archive record store open and mirrors its record ids in recordIds, so callers address
 * records by list position instead of by id. load and delete map a position to an id, and save
 * writes through saveToStore and puts the new id at position 0. The static helpers treat any named
 * store as a list in which position i is record id i + 1, opening and closing the store on each
 * call. Most methods catch every Exception and fall back to null, 0 or no change.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import multime.MultiME;

public final class RecordStorage {
    public RecordStore dataRecordStore;
    public Vector recordIds;

    public RecordStorage() {
        try {
            dataRecordStore = MultiME.openRecordStore("archive", true, "cz");
            int size = dataRecordStore.getNumRecords();
            recordIds = new Vector(size);
            // With no filter and no comparator the enumeration order is left to the platform, so
            // positions need not follow id order.
            RecordEnumeration enumeration = dataRecordStore.enumerateRecords(null, null, false);
            while (enumeration.hasNextElement()) {
                recordIds.addElement(new Integer(enumeration.nextRecordId()));
            }
        } catch (Exception ex) {
        }
    }

    public final int size() {
        return recordIds.size();
    }

    private int recordIdAt(int index) {
        return ((Integer) recordIds.elementAt(index)).intValue();
    }

    public final Message load(int index) {
        Message rec = null;
        try {
            ByteArrayInputStream bytesIn = new ByteArrayInputStream(dataRecordStore.getRecord(recordIdAt(index)));
            DataInputStream dataIn = new DataInputStream(bytesIn);
            rec = new Message(dataIn);
            // Any failure, including a position outside the list, leaves rec null, so the caller
            // gets null.
            rec.fromArchive = true;
            dataIn.close();
        } catch (Exception ex) {
        }
        return rec;
    }

    public final void delete(int index) {
        try {
            // The store is changed first, so when deleteRecord throws, the id stays in the list
            // and both still agree.
            dataRecordStore.deleteRecord(recordIdAt(index));
            recordIds.removeElementAt(index);
        } catch (Exception ex) {
        }
    }

    public final void clear() {
        try {
            int i = -1;
            final int size = dataRecordStore.getNumRecords();
            do {
                i++;
                dataRecordStore.deleteRecord(recordIdAt(i));
            } while (size != i);
        } catch (Exception ex) {
        }
        try {
            recordIds.removeAllElements();
        } catch (Exception ex) {
        }
    }

    public final int getFreeKb() {
        try {
            // Integer division rounds down: 5000 free bytes report 4.
            return dataRecordStore.getSizeAvailable() / 1024;
        } catch (Exception ex) {
            return 0;
        }
    }

    public final void close() {
        try {
            dataRecordStore.closeRecordStore();
        } catch (Exception ex) {
        }
        dataRecordStore = null;
    }

    public final void save(Message rec) {
        try {
            // addRecord hands out the store's next id, so it is read before the save.
            int id = dataRecordStore.getNextRecordID();
            saveToStore(rec);
            // Inserting at 0 keeps the newest record first in the list.
            recordIds.insertElementAt(new Integer(id), 0);
        } catch (Exception ex) {
        }
    }

    public static void saveToStore(Message rec) {
        try {
            ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
            DataOutputStream dataOut = new DataOutputStream(bytesOut);
            rec.write(dataOut);
            dataOut.close();
            byte[] recordBytes = bytesOut.toByteArray();
            // Opens a separate handle on the archive store and closes it in finally, so it works
            // whether or not an instance has the store open.
            RecordStore store = MultiME.openRecordStore("archive", true, "cz");
            try {
                store.addRecord(recordBytes, 0, recordBytes.length);
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * A stream over record index of store (record ids start at 1), or null when there is none.
     */
    public static DataInputStream openInput(String store, int index) {
        try {
            RecordStore recordStore = MultiME.openRecordStore(store, false, "cz");
            try {
                // getRecord returns its own copy of the bytes, so the stream stays readable after
                // the store is closed.
                return new DataInputStream(new ByteArrayInputStream(recordStore.getRecord(index + 1)));
            } finally {
                recordStore.closeRecordStore();
            }
        } catch (Exception ex) {
            return null;
        }
    }

    public static DataOutputStream newOutput() {
        return new RecordOutput();
    }

    /**
     * The bytes written to a newOutput stream become record index of store, replacing the record
     * when it is there.
     */
    public static void save(DataOutputStream stream, String store, int index, boolean create) {
        try {
            // Only a stream from newOutput can be cast here; any other leads to a caught
            // ClassCastException and nothing is stored.
            byte[] recordBytes = ((RecordOutput) stream).toByteArray();
            RecordStore recordStore = MultiME.openRecordStore(store, create, "cz");
            try {
                // Replaces only an existing position; otherwise it appends at the store's next id,
                // so with 3 records and no deletions, index 5 is stored at id 4, not id 6.
                if (recordStore.getNumRecords() > index) {
                    recordStore.setRecord(index + 1, recordBytes, 0, recordBytes.length);
                } else {
                    recordStore.addRecord(recordBytes, 0, recordBytes.length);
                }
            } finally {
                recordStore.closeRecordStore();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Exposes the ByteArrayOutputStream held in the inherited out field, so save can take the
     * written bytes.
     */
    private static final class RecordOutput extends DataOutputStream {
        RecordOutput() {
            super(new ByteArrayOutputStream());
        }

        byte[] toByteArray() {
            return ((ByteArrayOutputStream) out).toByteArray();
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cz");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("cz");
    }
}
