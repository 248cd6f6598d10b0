/*
 * A single static helper that splits a dimension string into its number and unit and converts them
 * to pixels.
 */
package jp.co.pelvedex.doalib;

/**
 * コードで作るレイアウトの寸法を扱うクラス
 */
public final class DoALayoutCreator {

	/**
	 * "60dp"、"20sp"、"12px" のような寸法をピクセル値にする。
	 * 単位は末尾の英字で、変換は DoADisplayInfo.toPX に任せる。
	 */
	public static int getMetricsValue(String value) {
		// Scans back over trailing letters, so "60dp" splits into 60 and "dp". Anything before the
		// unit that is not a float, such as "dp" alone, makes parseFloat throw
		// NumberFormatException.
		int unit = value.length();
		while (unit > 0 && Character.isLetter(value.charAt(unit - 1))) {
			unit--;
		}
		return DoADisplayInfo.toPX(Float.parseFloat(value.substring(0, unit)), value.substring(unit));
	}
}
