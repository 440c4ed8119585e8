/*
 * Shared RGB color triples, with each component between 0 and 1, that the HUD code passes to
 * setColor and setTextColor. Also gives access to the two shared easing instances used when
 * building move tweens.
 */
package com.game.menu;

public final class Palette {
	public static final float[] colorLight = new float[] { 0.738F, 0.585F, 0.417F };
	public static final float[] colorMid = new float[] { 0.578F, 0.488F, 0.417F };
	public static final float[] colorDark = new float[] { 0.369F, 0.292F, 0.208F };
	public static final float[] colorDeep = new float[] { 0.289F, 0.244F, 0.208F };
	public static final float[] colorRed = new float[] { 0.738F, 0.14F, 0.093F };
	public static final float[] colorGreen = new float[] { 0.48F, 0.601F, 0.289F };
	public static final float[] colorGray = new float[] { 0.9F, 0.9F, 0.9F };

	public static com.a.a.bg.EaseFunction getQuadInEase() {
		return com.a.a.bg.EaseQuadIn.getInstance();
	}

	public static com.a.a.bg.EaseFunction getBackOutEase() {
		return com.a.a.bg.EaseBackOut.getInstance();
	}
}
