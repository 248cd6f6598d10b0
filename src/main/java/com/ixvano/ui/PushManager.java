/*
 * Public class with no members and no behavior.
 */
package com.ixvano.ui;

public class PushManager {

}
