/*
 * An IOException with only a no-argument constructor; StorageDevice.getFolder throws it when the
 * medium is removed.
 */
package com.ixvano.fs;

import java.io.IOException;

/**
 * 外部メディアが見つからない場合に発生する例外
 */
public class MediaNotFoundException extends IOException {
	public MediaNotFoundException() {
	}
}
