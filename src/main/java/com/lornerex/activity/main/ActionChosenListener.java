/*
 * Replaces one row of the page's action list with the action the user picked, saves the list under
 * a key chosen by page, then redraws the page.
 */
package com.lornerex.activity.main;

import android.util.Log;

import com.lornerex.constants.ActionConstants;
import com.lornerex.datamodel.ActionItem;
import com.lornerex.dialog.ActionSelectListener;

class ActionChosenListener implements ActionSelectListener
{
	/**
	 * Row index in the fragment's list that the picked action replaces, fixed when the row is
	 * tapped.
	 */
	final private int position;
	final ListItemClickListener parent;
	
	ActionChosenListener(ListItemClickListener parent, int position)
	{
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onSelected(int pos) 
	{
		// Removing and then inserting at the same index keeps the list size and the order of the
		// other rows; e.g. position 2 and pos 5 put the sixth built-in action in row 2.
		parent.fragment.actionList.remove(position);
		parent.fragment.actionList.add(position, ActionConstants.getActionList().get(pos));
		
		// Only pages 0 and 1 are saved; any other page is changed in memory only.
		switch(parent.fragment.page)
		{
			case 0:	
				parent.fragment.storage.putList("list_main", parent.fragment.actionList);
				for(ActionItem item : parent.fragment.actionList)
				{
					if(item == null)
					{
						Log.d("TEST", "Save action NULL");
					} else
					{
						Log.d("TEST", "Save action " + item.getName());
					}
				}	
				
				break;
			case 1:	
				parent.fragment.storage.putList("list_setting", parent.fragment.actionList);
				break;
		}
					
		
		parent.fragment.refresh();
		parent.fragment.adapter.notifyDataSetChanged();
	}
}
