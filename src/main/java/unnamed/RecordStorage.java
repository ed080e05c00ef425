package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import multime.MultiME;

/**
 * Keeps the open "archive" store plus a list of its record ids. Positions in that list are the
 * indexes that load and delete take.
 */
public final class RecordStorage {
    public RecordStore dataRecordStore;
    public Vector recordIds;

    public RecordStorage() {
        // Any failure is swallowed, which can leave dataRecordStore or recordIds null.
        try {
            dataRecordStore = MultiME.openRecordStore("archive", true, "cz");
            int size = dataRecordStore.getNumRecords();
            recordIds = new Vector(size);
            // With no comparator the enumeration order is left to the implementation, so indexes
            // follow whatever order the store returns.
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

    /**
     * Returns null if the record is missing or cannot be parsed.
     */
    public final ArchiveEntry load(int index) {
        ArchiveEntry rec = null;
        try {
            ByteArrayInputStream bytesIn = new ByteArrayInputStream(dataRecordStore.getRecord(recordIdAt(index)));
            DataInputStream dataIn = new DataInputStream(bytesIn);
            rec = new ArchiveEntry(dataIn);
            rec.fromArchive = true;
            dataIn.close();
        } catch (Exception ex) {
        }
        return rec;
    }

    public final void delete(int index) {
        try {
            // The id leaves the list only after the store delete succeeds, which keeps list and
            // store in step.
            dataRecordStore.deleteRecord(recordIdAt(index));
            recordIds.removeElementAt(index);
        } catch (Exception ex) {
        }
    }

    /**
     * Any failure stops the deletes. The id list is emptied either way.
     */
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
            // Integer division rounds down, so 1536 free bytes give 1.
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

    public final void save(ArchiveEntry rec) {
        try {
            saveToStore(rec);
            recordIds.insertElementAt(rec, 0);
        } catch (Exception ex) {
        }
    }

    /**
     * Serializes fully before opening the store, so a write error adds no partial record. It opens
     * and closes its own store handle.
     */
    public static void saveToStore(ArchiveEntry rec) {
        try {
            ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
            DataOutputStream dataOut = new DataOutputStream(bytesOut);
            rec.write(dataOut);
            dataOut.close();
            byte[] recordBytes = bytesOut.toByteArray();
            RecordStore store = MultiME.openRecordStore("archive", true, "cz");
            store.addRecord(recordBytes, 0, recordBytes.length);
            store.closeRecordStore();
        } catch (Exception ex) {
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
