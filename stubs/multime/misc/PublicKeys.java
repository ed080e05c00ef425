/*
 * Stand-in for the MultiME runtime (the tool that runs several MIDlets as one); no registry
 * serves it. A screen whose key events the runtime hands back.
 */
package multime.misc;

public interface PublicKeys {
    void __keyPressed(int keyCode);

    void __keyRepeated(int keyCode);

    void __keyReleased(int keyCode);
}
