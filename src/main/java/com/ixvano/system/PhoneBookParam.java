/*
 * An empty public class with no fields or methods beyond the default constructor.
 */
package com.ixvano.system;

public class PhoneBookParam {
}
