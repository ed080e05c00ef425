package unnamed;

/**
 * Takes the path a file browser chose.
 */
public interface ActionHandler {
    public abstract void setPath(String path);
}
