package com.lornerex.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lornerex.LorneRexApplication;
import com.lornerex.adapter.ActionAdapter;
import com.lornerex.datamodel.ActionItem;
import com.lornerex.settings.SettingsStore;
import com.touch.easytouchtouch.styleios.styleios.R;

import java.util.ArrayList;

/**
 * One settings page: page 0 edits the main panel ("list_main"), page 1 the device panel
 * ("list_setting"), as a 3x3 grid; a tap lets the user choose another action for that slot.
 */
public class PageFragment extends Fragment
{
	int page;
	SettingsStore storage;
	ArrayList<ActionItem> actionList = new ArrayList<>();
	ActionAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Any page other than 0 is treated as the device panel.
		page = getArguments().getInt("page");
		storage = SettingsStore.get(getActivity());
		// Filled before the adapter exists, so the grid's first draw already has the items.
		refresh();
		GridView grid = (GridView) inflater.inflate(R.layout.page_fragment_layout, container, false);
		adapter = new ActionAdapter(getActivity(), 0, actionList);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new ListItemClickListener(this));
		return grid;
	}

	/**
	 * Reads the page's stored list, or its default, into actionList itself, so the adapter keeps
	 * showing the same list object.
	 */
	void refresh()
	{
		LorneRexApplication app = (LorneRexApplication) getActivity().getApplicationContext();
		ArrayList<ActionItem> stored = storage.getList(page == 0 ? "list_main" : "list_setting");
		// Cleared and refilled rather than replaced, since the adapter holds this list object.
		actionList.clear();
		if (stored != null)
		{
			actionList.addAll(stored);
		} else
		{
			// The defaults are copied in, so changing a slot here leaves the app's default list as
			// it was; the items themselves are the same objects.
			actionList.addAll(page == 0 ? app.getSlotActions() : app.getActionPool());
		}
	}
}
