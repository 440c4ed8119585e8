package com.a.a.at;

/**
 * Engine stand-in: texture options (filtering) for an atlas. Nothing is drawn, so they are only
 * kept with the atlas.
 */
public final class c {
    public static final c b = new c();
    public static final c f = new c();

    private c() {
    }
}
