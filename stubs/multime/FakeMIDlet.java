/*
 * Stand-in for the MultiME runtime (the tool that runs several MIDlets as one); no registry
 * serves it. Here each app runs alone, so its MIDlet is a plain MIDlet.
 */
package multime;

import javax.microedition.midlet.MIDlet;

public abstract class FakeMIDlet extends MIDlet {
}
