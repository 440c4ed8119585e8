/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.a.a.model;

public final class Token {
}
