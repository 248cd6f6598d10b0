/*
 * A checked exception with only a no-argument constructor, so it carries no message.
 */
package com.ixvano.util;

/**
 * JAR形式のデータが不正な場合に発生する例外
 */
public class JarFormatException extends Exception {
	public JarFormatException() {
	}
}
