/*
 * Turns a tap on a list row into an action picker dialog whose choice is handled by an
 * ActionChosenListener bound to that row's position.
 */
package com.lornerex.activity.main;

import android.view.View;
import android.widget.AdapterView;

import com.lornerex.dialog.ActionSelectDialog;

/**
 * Control click action
 */
class ListItemClickListener implements AdapterView.OnItemClickListener 
{
    final PageFragment fragment;
	
    ListItemClickListener(PageFragment fragment) 
    {
    	this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		final ActionSelectDialog actionSelect = new ActionSelectDialog(fragment.getActivity());
		actionSelect.setListener(new ActionChosenListener(this, position));
	}
	
}
