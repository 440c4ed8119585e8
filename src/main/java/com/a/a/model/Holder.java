/*
 * Holds an empty nested class Item; neither declares any members.
 */
package com.a.a.model;

public final class Holder {
	public static class Item {
	}
}
