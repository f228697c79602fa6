package com.lornerex.datamodel;

/**
 * Receives the grid position of the item picked in a selection dialog.
 */
public interface DialogSelectListener {
	/**
	 * pos counts from 0 in the order of the dialog's list.
	 */
	void onSelected(int pos);
}
