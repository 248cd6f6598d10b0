/*
 * Opens a resource next to class c and wraps it in DoAInputStream. It returns null for a null or
 * empty name or a missing resource.
 */
package jp.co.pelvedex.doalib;

import java.io.InputStream;

public final class DoABinaryReplace{

	private static final boolean DEBUG = false;

	/**
	 * 標準の読み込み
	 */
	public static InputStream getStandardResource(Class<?> c, String name){

		if(name == null || name.length() == 0){
			return null;
		}

	// 1. リソース名が'/'から始まらず、クラスがパッケージに所属していない場合
		if(name.charAt(0) != '/'){
			if((c.getPackage()) == null){
				name = "/" + name;
			}
		}

	// 2. 特定のアプリでは拡張子 .d を .dat に置き換える
		if( DoAActivity.getInstance().APP.equals("ヴァルド") && name.endsWith(".d") ) {
			// For that one app name, every ".d" in the name becomes ".dat".
			name = name.replace(".d", ".dat");
		}

	// 3. リソースを開き、DoAInputStreamで包む
		InputStream tmpStream = c.getResourceAsStream(name);
		if(tmpStream != null){
			tmpStream = new DoAInputStream(tmpStream);
		}
		return tmpStream;
	}
}
