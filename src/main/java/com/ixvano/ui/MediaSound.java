package com.ixvano.ui;

/**
 * 音メディアを扱うインターフェイス
 */
public interface MediaSound extends MediaResource {

	/** Audio3Dリソースのリソースプロパティ */
	public static final String AUDIO_3D_RESOURCES = "3d.resources";
}
