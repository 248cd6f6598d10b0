package com.ixvano.device;

/**
 * Runtime exception with one of the status codes below, 0 to 5. Any other int is accepted and kept
 * as is.
 */
public class DeviceException extends RuntimeException {
	
	/** Undefined Error */
	public static final int UNDEFINED = 0;

	/**
	 * The API was called during other uncompleted API operations that 
	 * need exclusive control
	 */
	public static final int ILLEGAL_STATE = 1;

	/** There are insufficient resources */
	public static final int NO_RESOURCES = 2;

	/** The desired device is busy */
	public static final int BUSY_RESOURCE = 3;

	/** Other race conditions than BUSY_RESOURCE */
	public static final int RACE_CONDITION = 4;

	/** Mutually-excluded methods called during uncompleted API operations */
	public static final int INTERRUPTED = 5;
	
	
	/**
	 * Stays 0 (UNDEFINED) when the no-argument constructor is used.
	 */
	private int mStatus = 0;

	public DeviceException() {
		
	}

	public DeviceException(int status) {
		super();
		mStatus  = status;
	}

	public DeviceException(int status, String msg) {
		super(msg);
		mStatus  = status;
	}

	public int getStatus() {
		return mStatus;
	}
}
