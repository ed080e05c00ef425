package unnamed;

/**
 * What ConfirmForm runs when the user says yes.
 */
public interface ConfirmListener {
    public abstract void onConfirm();
}
