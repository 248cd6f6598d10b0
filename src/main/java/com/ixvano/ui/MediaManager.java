package com.ixvano.ui;

import android.util.Log;

import com.ixvano.lang.IterationAbortedException;

import java.io.InputStream;

/**
 * メディアリソースを管理するクラス。
 */
public final class MediaManager {

	/**
	 * メディアリソース（画像／音）のデータからMediaDataインスタンスを生成する。
	 * スタブ実装のため常にnullを返す。
	 *
	 * @param location URL。
	 * @return 常にnull。
	 */
	public static final MediaData getData(String location) {
		// スタブ実装
		Log.v("DoAStub", "MediaManager.getData");
		// Always null. Callers must handle a null result.
		return null;
	}

	/**
	 * メディアリソース（画像／音）のデータからMediaDataインスタンスを生成する。
	 * スタブ実装のため常にnullを返す。
	 *
	 * @param is データを取得するInputStream。
	 * @return 常にnull。
	 */
	public static final MediaData getData(InputStream is) {
		// スタブ実装
		Log.v("DoAStub", "MediaManager.getData");
		return null;
	}

	/**
	 * メディアリソース（画像／音）のデータからMediaDataインスタンスを生成する。
	 * スタブ実装のため常にnullを返す。
	 *
	 * @param data データ。
	 * @return 常にnull。
	 */
	public static final MediaData getData(byte[] data) {
		// スタブ実装
		Log.v("DoAStub", "MediaManager.getData");
		return null;
	}

	/**
	 * MediaImageインスタンスを返却する。
	 * 
	 * @param location 画像URL。
	 * 
	 * @return MediaImageのインスタンス。
	 * @throws NullPointerException 引数がNullの場合に発生。
	 * @throws IllegalArgumentException 引数が空文字列の場合に発生。
	 * @throws UIException データの取得に失敗した場合に発生。
	 */
	public static final com.ixvano.ui.MediaImage getImage( String location ){
        // The NullPointerException, IllegalArgumentException and UIException documented above come
        // from the MediaImageImpl constructor.
        return new MediaImageImpl(location);
	}

	/**
	 * InputStreamから画像データを読み込み、MediaImageインスタンスを返却する。
	 * 
	 * @param is 画像データを取得するInputStream。
	 * 
	 * @return MediaImageのインスタンス。
	 * @throws NullPointerException 引数がNullの場合に発生。
	 * @throws UIException 画像データとして解釈できない場合に発生。
	 */
	public static final com.ixvano.ui.MediaImage getImage( InputStream is ){
        // A null stream throws before any decoding.
        return new MediaImageImpl(is);
	}

	/**
	 * 画像データを読み込み、MediaImageインスタンスを返却する。
	 * @param data 画像データ。
	 * @return MediaImageのインスタンス。
	 * @throws NullPointerException 引数がNullの場合に発生。
	 * @throws UIException 画像データとして解釈できない場合に発生。
	 */
	public static final com.ixvano.ui.MediaImage getImage(byte[] data) {
        return new MediaImageImpl(data);	
    }

	/**
	 * ストリーミング画像のインスタンスを返却する。
	 * スタブ実装のため常にnullを返す。
	 * 
	 * @param location URL。
	 * @param boundary 画像データのpart
	 * @return 常にnull。
	 */
	public static final MediaImage getStreamingImage(String location,
			String boundary) {
		// スタブ実装
		Log.v("DoAStub", "MediaManager.getStreamingImage");
		return null;
	}

	/**
	 * 音データを読み込み、MediaSoundインスタンスを返却する。
	 * 
	 * @param location URL。
	 * 
	 * @return MediaSoundのインスタンス。
	 */
	public static final com.ixvano.ui.MediaSound getSound(String location) {
		// Loading and error behaviour come entirely from MediaSoundImpl.
		return new MediaSoundImpl(location);
	}

	/**
	 * InputStreamから音データを読み込み、MediaSoundインスタンスを返却する。
	 * 
	 * @param is 音データを取得するInputStream。
	 * 
	 * @return MediaSoundのインスタンス。
	 */
	public static final MediaSound getSound(InputStream is) {
		return new MediaSoundImpl(is);
	}

	/**
	 * 音データを読み込み、MediaSoundインスタンスを返却する。
	 * 
	 * @param data 音データ。
	 * 
	 * @return MediaSoundのインスタンス。
	 */
	public static final MediaSound getSound(byte[] data) {
		return new MediaSoundImpl(data);
	}

	/**
	 * AvatarDataインスタンスを返却する。
	 * スタブ実装のため常にnullを返す。
	 * 
	 * @param location AvatarDataのURL。
	 * @return 常にnull。
	 */
	public static final com.ixvano.ui.AvatarData getAvatarData(
			String location) {
		// スタブ実装
		Log.v("DoAStub", "MediaManager.getAvatarData");
		return null;
	}

	/**
	 * InputStreamからAvatarDataインスタンスを返却する。
	 * スタブ実装のため常にnullを返す。
	 * 
	 * @param is
	 *            AvatarDataを取得するInputStream。
	 * @return 常にnull。
	 */
	public static final AvatarData getAvatarData(InputStream is) {
		// スタブ実装
		Log.v("DoAStub", "MediaManager.getAvatarData");
		return null;
	}

	/**
	 * AvatarDataインスタンスを返却する。
	 * スタブ実装のため常にnullを返す。
	 * 
	 * @param data AvatarDataのデータ。
	 * @return 常にnull。
	 */
	public static final AvatarData getAvatarData(byte[] data) {
		// スタブ実装
		Log.v("DoAStub", "MediaManager.getAvatarData");
		return null;
	}

	/**
	 * メディアリソースを使用中にする。
	 * 
	 * @param resources メディアリソースを格納した配列。
	 * @param useOnce 使用後に解放するかどうかを指定する。
	 */
	public static final void use(MediaImage[] resources, boolean useOnce)
			throws IterationAbortedException {
		// スタブ実装
		Log.v("DoAStub", "MediaManager.use");
	}

	/**
	 * メディアリソースを使用中にする。
	 * 
	 * @param resources
	 *            メディアリソースを格納した配列。
	 * @param useOne
	 *            使用後に解放するかどうかを指定する。
	 */
	public static final void use(MediaSound[] resources, boolean useOne)
			throws IterationAbortedException {
		// スタブ実装
		Log.v("DoAStub", "MediaManager.use");
	}

	/**
	 * 空のMediaImageを生成する。
	 * @param width 画像の幅。
	 * @param height 画像の高さ。
	 */
	public static final MediaImage createMediaImage(int width, int height) {
		// The sizes are passed through unchecked.
		return new MediaImageImpl(width, height);
	}

	/**
	 * 空のMediaSoundを生成する。
	 * @param initialSize 初期サイズ（単位はバイト）
	 */
	public static final MediaSound createMediaSound(int initialSize) {
		return new com.ixvano.ui.MediaSoundImpl(initialSize);
	}

	/**
	 * Only static members are used, so no instance is ever created.
	 */
	private MediaManager() {
	}
}
