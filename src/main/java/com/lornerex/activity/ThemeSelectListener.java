/*
 * Saves a position picked in the icon dialog as the theme id, then resends the start action to
 * LorneRexService.
 */
package com.lornerex.activity;

import com.lornerex.datamodel.DialogSelectListener;

class ThemeSelectListener implements DialogSelectListener {

	final MainClickListener parent;

	ThemeSelectListener(final MainClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSelected(int pos) {
		parent.activity.app.setThemeId(pos);
		parent.activity.startLorneRex();
		// Shares clickCount with BackgroundSelectListener.
		if (parent.activity.clickCount++ % 2 == 0) {
			if (parent.activity.helper.getState() == 0) {
			}
		}
	}
}
