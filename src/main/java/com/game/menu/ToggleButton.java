/*
 * A button whose title switches between two texts on a boolean state, and which tilts while
 * pressed and vibrates once per press.
 */
package com.game.menu;

import com.melberel.turkeyseason.MusicController;

public final class ToggleButton extends OptionButton {
	private boolean on;
	private boolean pressed;
	private String onText;
	private String offText;

	public ToggleButton(com.a.a.av.TextureRegion font, String onText, String offText, com.a.a.be.HorizontalAlign alignment) {
		super(4, font, onText, alignment);

		this.onText = onText;
		this.offText = offText;
		// The state starts false, so the title shown is offText even though the superclass was
		// given onText.
		updateLabel();
	}

	private void updateLabel() {
		setTitle(on ? onText : offText);
	}

	public void setOn(boolean on) {
		this.on = on;
		updateLabel();
	}

	public void toggle() {
		on = !on;
		updateLabel();
	}

	@Override
	public void onHover() {
		// pressed limits the vibration to the first hover of a press; onRelease clears it.
		if (!pressed) {
			MusicController.vibrate(40);

			pressed = true;
		}

		setRotation(-15F);
	}

	@Override
	public void onRelease() {
		setRotation(0F);
		pressed = false;
	}

	public boolean isOn() {
		return on;
	}
}
