/*
 * Applies a colour picked in the dialog and resends the start action to LorneRexService.
 */
package com.lornerex.activity;

import com.lornerex.datamodel.DialogSelectListener;

class BackgroundSelectListener implements DialogSelectListener {
	final MainClickListener parent;

	BackgroundSelectListener(final MainClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSelected(int pos) {
		// pos indexes getBackgroundColors(); for example, pos 2 stores the third colour as the
		// style.
		parent.activity.app.setStyle(parent.activity.app.getBackgroundColors()[pos].intValue());
		parent.activity.startLorneRex();
		if (parent.activity.clickCount++ % 2 == 0) {
			if (parent.activity.helper.getState() == 0) {
			}
		}
	}
}
