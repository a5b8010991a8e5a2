/*
 * ViewPager2 adapter whose pages are the given fragments, managed by the host's child fragment
 * manager and lifecycle. The list is stored as passed rather than copied, so page count and order
 * follow it.
 */
package app.recycler;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;
    
    public FragmentPagerAdapter(Fragment host, ArrayList<Fragment> arrayList) {
        super(host.getChildFragmentManager(), host.getLifecycle());
        this.fragments = arrayList;
    }
    
    @Override
    public Fragment createFragment(int i) {
        return this.fragments.get(i);
    }
    
    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
