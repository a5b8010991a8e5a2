package app.recycler;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentActivity;

public final class FragmentPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;
    
    public FragmentPagerAdapter(FragmentActivity fragmentActivity, ArrayList<Fragment> arrayList) {
        super(fragmentActivity.JUBz(), fragmentActivity.pm6);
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
