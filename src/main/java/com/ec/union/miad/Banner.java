/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.ec.union.miad;

public class Banner {
}
