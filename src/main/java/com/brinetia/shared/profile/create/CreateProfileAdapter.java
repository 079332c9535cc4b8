/*
 * Pager adapter over the caller's list of setup pages; inserts and removals change that same list.
 * getItemPosition returns POSITION_NONE, so each notifyDataSetChanged rebuilds every page and the
 * changes appear. getItem clamps positions to the list bounds.
 */
package com.brinetia.shared.profile.create;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import java.util.List;

public class CreateProfileAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public CreateProfileAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);

        this.fragments = fragments;
    }

    /**
     * An index above the size appends and a negative index prepends. With 3 pages, index 1 inserts
     * at position 1, and index 5 appends.
     */
    public void addFragmentBefore(Fragment fragment, int index) {
        if (index > fragments.size()) {
            fragments.add(fragment);
        }else if (index < 0) {
            fragments.add(0, fragment);
        }else {
            fragments.add(index, fragment);
        }

        notifyDataSetChanged();
    }

	/**
	 * With 3 pages, index 1 inserts at position 2, and any index of 3 or more appends.
	 */
	public void addFragmentAfter(Fragment fragment, int index) {
		if (index >= fragments.size()) {
            fragments.add(fragment);
        }else if (index < 0) {
            fragments.add(0, fragment);
        }else {
            fragments.add(index + 1, fragment);
        }

        notifyDataSetChanged();
    }

    public void removeFragment(Fragment fragment) {
        // Removes the first equal entry; if the fragment is absent, the list stays the same.
        fragments.remove(fragment);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
		// An empty or null list yields a new blank Fragment.
		if (fragments == null || fragments.isEmpty()) {
			Log.d("CreateProfileAdapter", "getItem: returning empty fragment?!?!?!?");
		    return new Fragment();
		}

        // Positions past the end return the last page, and negative positions return the first.
        if (position >= fragments.size()) {
            return fragments.get(fragments.size() - 1);
        }
        if (position < 0) {
            return fragments.get(0);
        }

        return fragments.get(position);
    }

	@Override
	public int getItemPosition(@NonNull Object object) {
    	return POSITION_NONE;
	}
}
