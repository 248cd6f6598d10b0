/*
 * A RandomAccessFile opened on a path for a FileEntity. Closing it always calls the owner's
 * closedataInput, even when the underlying close throws, so the owner's input slot is freed in
 * every case.
 */
package com.ixvano.io;

import com.ixvano.device.StorageDevice;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * FileEntity から開かれるデータ入力。閉じると FileEntity の入力枠を空ける。
 */
public class FileDataInput extends RandomAccessFile {
	private FileEntity mOwner;

	public FileDataInput(String path, String mode, StorageDevice device, FileEntity owner) throws IOException {
		super(path, mode);
		mOwner = owner;
	}

	@Override
	public void close() throws IOException {
		try {
			super.close();
		} finally {
			mOwner.closedataInput();
		}
	}
}
