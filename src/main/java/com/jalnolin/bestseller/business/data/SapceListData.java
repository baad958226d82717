/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.jalnolin.bestseller.business.data;

public class SapceListData {
}
