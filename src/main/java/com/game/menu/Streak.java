/*
 * Shows a "Streak!" text panel that slides down from y -100 to streakHeight when a positive streak
 * is set, and back up when it drops to zero or below, each move a 0.25 s linear tween. The last
 * value passed to any instance is kept in a static field.
 */
package com.game.menu;

public final class Streak extends TextPanel {
	private static float lastValue = 0.0f;
	
	private float offsetY;
	
	private com.game.core.modifier.MoveModifier riseTween, fallTween;
	
	public Streak(float x, float streakHeight) {
		super(x, -100.0f, Assets.buttonFont, "Streak!", com.game.core.text.HorizontalAlign.CENTER);		
		offsetY = streakHeight;
		
		riseTween = new com.game.core.modifier.MoveModifier(0.25f, x, x, -100.0f, offsetY, com.game.core.easing.LinearEase.getInstance());
		fallTween = new com.game.core.modifier.MoveModifier(0.25f, x, x, offsetY, -100.0f, com.game.core.easing.LinearEase.getInstance());
				
		setScale(0.7f);
	}
	
	public static float getLastValue() {
		return lastValue;
	}
	
	public final void setStreak(float streak) {
		if (streak > 0) {
			// -50 is the y that separates hidden from shown; a positive streak while already shown
			// only updates the text.
			if (getY() < -50) {
				// Slide in only while the panel is hidden above the screen
				riseTween.reset();
				clearModifiers();
				registerModifier(riseTween);
			}
			
			// A streak of 2 is formatted with one decimal as "2.0" and then passed through
			// CommaLabel.withCommas after "Streak! x".
			setText("Streak! x" + CommaLabel.withCommas("" + String.format("%.1f", Float.valueOf(streak))));
		} else if (getY() > -50) {
			// Slide out only while the panel is shown
			fallTween.reset();
			clearModifiers();
			registerModifier(fallTween);
		}
		
		// Stored even when zero or negative, for getLastValue.
		lastValue = streak;
	}
}
