/*
 * Holds the fixed texts that the screens and commands use as constants. Loading the class, or
 * calling staticClinitSuperClone, reports the class name to MultiME.classLoaded.
 */
package unnamed;

import multime.MultiME;

/**
 * The texts the screens show.
 */
public final class Strings {
    public static final String OK = "OK";
    public static final String TITLE = "Select path";
    public static final String back = "Back";
    public static final String browse = "Browse";
    public static final String cancel = "Cancel";
    public static final String contactLabel = "Contact";
    public static final String descriptionLabel = "Description";
    public static final String fileLabel = "File";
    public static final String no = "No";
    public static final String queueTitle = "Outgoing";
    public static final String select = "Select";
    public static final String send = "Send";
    public static final String sendFileTitle = "Send file";
    /**
     * VersionInfo.getVersion puts this in parentheses after the build number, as in
     * "0.4.6.1118.398 (MIDP 2.0)".
     */
    public static final String versionSuffix = "MIDP 2.0";
    public static final String yes = "Yes";

    /**
     * Makes the same MultiME.classLoaded report as the static block, so it can be made again
     * without reloading the class.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("Strings");
    }

    /**
     * Empty: there is no static state to clear.
     */
    public static void staticSuperCleaningRoutine() {
    }

    static {
        MultiME.classLoaded("Strings");
    }
}
