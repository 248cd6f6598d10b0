/*
 * Stores a path, an AccessToken and the StorageDevice the folder belongs to, all set once by the
 * constructor.
 */
package com.ixvano.fs;

import com.ixvano.device.StorageDevice;

/**
 * 外部メディア上のフォルダ
 */
public class Folder {
	private String mPath;
	private AccessToken mToken;
	private StorageDevice mDevice;

	public Folder(String path, AccessToken token, StorageDevice device) {
		mPath = path;
		mToken = token;
		mDevice = device;
	}
}
