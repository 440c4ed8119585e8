package com.game.menu;

import com.melberel.turkeyseason.MusicController;

/**
 * Menu sprite with a 16 x 16 icon child that is shown while the button is not selected.
 */
public final class ToggleButton2 extends com.game.core.item.SpriteMenuItem {
	private boolean selected, pressed, useAltIcon;
	private com.game.core.sprite.Sprite icon;
	
	public ToggleButton2(int toggleButtonID, com.game.core.region.TextureRegion texture, boolean altIcon) {
		super(toggleButtonID, texture);
		useAltIcon = altIcon;
		icon = new com.game.core.sprite.Sprite(16.0f, 16.0f, Assets.toggleIconTexture);
		refreshIcon();
		attachChild(icon);
	}
	
	private void refreshIcon() {
		// Update sprite visible status according to current state
		if (useAltIcon) {			
			icon.setVisible(selected ? false : true);
		} else {
			icon.setVisible(selected ? false : true);
		}
	}
	
	public final void setSelected(boolean newSelected) {
		// Store new state and refresh icon
		selected = newSelected;
		refreshIcon();
	}
	
	public final void toggle() {
		// Flip state and refresh icon
		selected = selected ? false : true;
		refreshIcon();
	}
	
	public final boolean isSelected() {
		// Return current state
		return selected;
	}
	
	@Override
	public final void onSelected() {
		if (!pressed) {
			MusicController.vibrate(40);
			pressed = true;
		}
		
		// Tilt the button while it is selected
		setRotation(-15.0f);
	}
	
	@Override
	public final void onUnselected() {
		// Straighten the button again
		setRotation(0.0f);
		pressed = false;
	}
}
