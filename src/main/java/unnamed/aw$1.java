package unnamed;

/**
 * What ConfirmForm runs when the user says yes.
 */
public interface aw$1 {
    public abstract void onConfirm();
}
