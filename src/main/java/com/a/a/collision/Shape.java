/*
 * Subclass of CollisionBase that declares no members of its own.
 */
package com.a.a.collision;

public class Shape extends CollisionBase {
}
