/*
 * A RandomAccessFile opened on a path for a FileEntity. Closing it always calls the owner's
 * closedataOutput, even when the underlying close throws, so the owner's output slot is freed in
 * every case.
 */
package com.ixvano.io;

import com.ixvano.device.StorageDevice;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * FileEntity から開かれるデータ出力。閉じると FileEntity の出力枠を空ける。
 */
public class FileDataOutput extends RandomAccessFile {
	private FileEntity mOwner;

	public FileDataOutput(String path, String mode, StorageDevice device, FileEntity owner) throws IOException {
		super(path, mode);
		mOwner = owner;
	}

	@Override
	public void close() throws IOException {
		try {
			super.close();
		} finally {
			mOwner.closedataOutput();
		}
	}
}
