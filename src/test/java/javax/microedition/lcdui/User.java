package javax.microedition.lcdui;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

import net.bytebuddy.agent.ByteBuddyAgent;

import org.microemu.MIDletBridge;
import org.microemu.RecordStoreManager;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.util.MemoryRecordStoreManager;
import org.microemu.util.RecordStoreImpl;
import org.objectweb.asm.ClassAdapter;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodAdapter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import unnamed.AppState;
import unnamed.Browser;

/**
 * Test helper: starts the app in the emulator once per JVM and gives its screens the commands and
 * keys a user would. It sits in lcdui's package to reach a screen's commands and listener.
 */
public final class User {
    public static Browser start() {
        if (AppState.midlet == null) {
            unlockGauges();
            Headless.main(new String[] {"--appclassloader", "system", "--impl", "org.microemu.cldc.file.FileSystem", "unnamed.Browser"});
            ((Common) MIDletBridge.getMicroEmulator()).setRecordStoreManager(new CountedStores());
            while (AppState.canvas == null || current() != AppState.canvas) {
                pause();
            }
        }
        return (Browser) AppState.midlet;
    }

    public static Displayable current() {
        return Display.getDisplay(AppState.midlet).getCurrent();
    }

    /**
     * Waits up to five seconds for the emulator's event thread to show a screen other than
     * before, and returns what is shown then.
     */
    public static Displayable shownAfter(Displayable before) {
        for (int i = 0; i < 100 && current() == before; i++) {
            pause();
        }
        return current();
    }

    /**
     * Shows d and waits until it is current.
     */
    public static void show(Displayable d) {
        Display.getDisplay(AppState.midlet).setCurrent(d);
        while (current() != d) {
            pause();
        }
    }

    public static void command(Displayable d, String label) {
        for (Enumeration e = d.getCommands().elements(); e.hasMoreElements();) {
            Command c = (Command) e.nextElement();
            if (c.getLabel().equals(label)) {
                d.getCommandListener().commandAction(c, d);
                return;
            }
        }
        throw new AssertionError("no command " + label);
    }

    /**
     * Picks a row of an implicit list.
     */
    public static void choose(List list, String row) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(row)) {
                list.setSelectedIndex(i, true);
                list.getCommandListener().commandAction(List.SELECT_COMMAND, list);
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }

    public static void key(Canvas c, int gameAction) {
        c.keyPressed(c.getKeyCode(gameAction));
    }

    /**
     * MicroEmulator's Gauge keeps a preferred size of its own that nothing sets, 0 where MIDP has -1
     * (unlocked), so its Alert refuses every gauge as an indicator. This makes each Gauge
     * constructor set it to -1.
     */
    private static void unlockGauges() {
        Instrumentation instrumentation = ByteBuddyAgent.install();
        instrumentation.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, final String name, Class c, ProtectionDomain d, byte[] bytes) {
                if (!"javax/microedition/lcdui/Gauge".equals(name)) {
                    return null;
                }
                ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
                new ClassReader(bytes).accept(new ClassAdapter(writer) {
                    public MethodVisitor visitMethod(int access, String method, String desc, String sig, String[] exceptions) {
                        MethodVisitor visitor = super.visitMethod(access, method, desc, sig, exceptions);
                        return !method.equals("<init>") ? visitor : new MethodAdapter(visitor) {
                            public void visitInsn(int opcode) {
                                if (opcode == Opcodes.RETURN) {
                                    unlock("prefWidth");
                                    unlock("prefHeight");
                                }
                                super.visitInsn(opcode);
                            }

                            private void unlock(String field) {
                                super.visitVarInsn(Opcodes.ALOAD, 0);
                                super.visitInsn(Opcodes.ICONST_M1);
                                super.visitFieldInsn(Opcodes.PUTFIELD, name, field, "I");
                            }
                        };
                    }
                }, 0);
                return writer.toByteArray();
            }
        });
    }

    /**
     * MicroEmulator closes a record store on its first closeRecordStore, where MIDP keeps it open
     * until it is closed as often as it was opened. These stores count.
     */
    private static final class CountedStores extends MemoryRecordStoreManager {
        private final Hashtable stores = new Hashtable();

        public RecordStore openRecordStore(String name, boolean create) throws RecordStoreNotFoundException {
            CountedStore store = (CountedStore) stores.get(name);
            if (store == null) {
                if (!create) {
                    throw new RecordStoreNotFoundException(name);
                }
                store = new CountedStore(this, name);
                stores.put(name, store);
            }
            store.setOpen(true);
            store.opens++;
            return store;
        }
    }

    private static final class CountedStore extends RecordStoreImpl {
        private int opens;

        CountedStore(RecordStoreManager manager, String name) {
            super(manager, name);
        }

        public void closeRecordStore() throws RecordStoreException {
            if (opens > 0 && --opens > 0) {
                return;
            }
            super.closeRecordStore();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
