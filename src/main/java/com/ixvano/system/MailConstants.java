/*
 * Declares an empty interface; it defines no constants or methods.
 */
package com.ixvano.system;

public interface MailConstants {
}
