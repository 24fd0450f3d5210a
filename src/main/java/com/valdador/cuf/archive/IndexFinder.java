/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.valdador.cuf.archive;

public class IndexFinder {
}
