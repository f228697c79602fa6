package com.lornerex.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

public class MainPagerAdapter extends FragmentStatePagerAdapter
{
	public MainPagerAdapter(FragmentManager fm) 
	{
		super(fm);
	}
	
	// POSITION_NONE, so pages are always recreated
	@Override
    public int getItemPosition(Object object)  
	{
        // Returning POSITION_NONE for every object makes the pager treat all pages as changed and
        // rebuild them on each notifyDataSetChanged.
        return POSITION_NONE;
    }

	@Override
	public Fragment getItem(int position) 
	{
		// Each page is a new PageFragment that gets its index in the "page" argument, which
		// selects the list it shows.
		Fragment fragment = new PageFragment();
		Bundle args = new Bundle();
		args.putInt("page", position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() 
	{
		// The pager has exactly two pages, matching pages 0 and 1 handled by ActionChosenListener.
		return 2;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) 
	{
		Log.d("TEST", "remove");
		View v = (View) object;
	    ((ViewPager) container).removeView(v);
	}

}
