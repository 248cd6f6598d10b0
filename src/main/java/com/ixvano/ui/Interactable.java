/*
 * Lets a component be enabled or disabled and request input focus.
 */
package com.ixvano.ui;

/**
 * ユーザーが操作できるコンポーネント
 */
public interface Interactable {
	public void setEnabled(boolean enabled);

	public void requestFocus();
}
