package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import multime.MultiME;

/**
 * A file sent to a contact: recipient, id, file path and description. fromArchive marks one read
 * back from the archive.
 */
public final class Message {
    public String to;
    public String id;
    public String path;
    public String description;
    public boolean fromArchive;

    public Message(String to, String id, String path, String description) {
        this.to = to;
        this.id = id;
        this.path = path;
        this.description = description;
    }

    /**
     * Reads what write wrote.
     */
    public Message(DataInputStream in) throws IOException {
        this(in.readUTF(), in.readUTF(), in.readUTF(), in.readUTF());
    }

    public final void write(DataOutputStream out) throws IOException {
        out.writeUTF(to);
        out.writeUTF(id);
        out.writeUTF(path);
        out.writeUTF(description);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Message");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("Message");
    }
}
