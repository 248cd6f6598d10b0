package com.ixvano.ui;

/**
 * An event which indicates that a usage error has occurred on class which is related to display.
 */
public class UIException extends RuntimeException {
    /**
     * Not defined
     */
    public static final int UNDEFINED          = 0;
    /**
     * Illegal status
     */
    public static final int ILLEGAL_STATE = 1;
    /**
     * No more available free resources
     */
    public static final int NO_RESOURCES = 2;
    /**
     * Cannot process since other image processing is running
     */
    public static final int BUSY_RESOURCE = 3;
    /**
     * Unsupported format
     */
    public static final int UNSUPPORTED_FORMAT = 4;

    /**
     * Last number of the UIException's status.
     */
    protected static final int STATUS_LAST     = 63;
    /**
     * Head number of the UIException's status.
     */
    protected static final int STATUS_FIRST    = 0;

    /**
     * Represents public UIException with UNDEFINED status.
     */
    public UIException() {
        // STATUS_FIRST and STATUS_LAST bound the status range at 0 to 63. No constructor checks
        // the value, so any int is stored.
        this(UNDEFINED);
    }

    /**
     * Represents public UIException with the specified status.
     * @param status
     */
    public UIException(int status) {
        this(status, null);
    }

    /**
     * Represents public UIException with the specified status and message.
     * @param status
     * @param s
     */
    public UIException(int status, String s) {
        // Only the message goes to RuntimeException. The status is kept separately and returned by
        // getStatus.
        super(s);
        mStatus = status;
    }

    /**
     *  Returns the status of the UIException.
     *  @return The status of the UIException
     */
    public int getStatus() {
        return mStatus;
    }

    private int mStatus;
}
