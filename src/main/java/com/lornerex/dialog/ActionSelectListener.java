/*
 * Receives the position, in ActionConstants.getActionList(), of the action picked in
 * ActionSelectDialog.
 */
package com.lornerex.dialog;

public interface ActionSelectListener {
	void onSelected(int position);
}
