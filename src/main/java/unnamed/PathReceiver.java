/*
 * Takes a path and an int mode chosen by the caller.
 */
package unnamed;

public interface PathReceiver {
    public abstract void setPath(String path, int mode);
}
