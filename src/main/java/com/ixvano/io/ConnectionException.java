/*
 * An IOException carrying an integer status, which stays 0 when the no-argument constructor is
 * used.
 */
package com.ixvano.io;

import java.io.IOException;

/**
 * 通信・入出力の状態を示すステータス付きの例外
 */
public class ConnectionException extends IOException {
	private int mStatus;

	public ConnectionException() {
	}

	public ConnectionException(int status) {
		mStatus = status;
	}

	public int getStatus() {
		return mStatus;
	}
}
