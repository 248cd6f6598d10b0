package com.ixvano.fs;

/**
 * フォルダへのアクセス権
 */
public class AccessToken {
}
