package com.a.a.ah;

/**
 * Engine stand-in: a menu item. It is a touch area (its {@code a(x, y)} is the menu's hit test)
 * with an id ({@link #b()}); the menu scene calls {@link #e()} when a touch selects it and
 * {@link #h()} when the touch lets it go.
 */
public interface a extends com.a.a.ad.b.c {
    int b();

    void e();

    void h();
}
