/*
 * Pages a ViewPager through fragments stored in a sparse array keyed by position. instantiateItem
 * writes back whichever fragment instance the FragmentManager actually uses. setItem swaps the
 * whole array and refreshes the pager.
 */
package cn.velvivik.velvivik.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

public class ViewPagerAdapter extends FragmentPagerAdapter {

  private SparseArrayCompat<Fragment> fragments;

  public ViewPagerAdapter(FragmentManager fm, SparseArrayCompat<Fragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    super.destroyItem(container, position, object);
  }

  @Override public int getCount() {
    // Reads the array without a null check, so fragments must be non-null here.
    return fragments.size();
  }

  @Override public Fragment getItem(int position) {
    // The position is used as a key. A missing key, or a position at or beyond the size, yields
    // null.
    if (fragments != null && position < fragments.size()) {
      return fragments.get(position);
    }
    return null;
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    // The parent class may return a fragment that the FragmentManager has restored. Storing it
    // keeps getItem pointing at the live instance.
    fragments.put(position, fragment);
    return fragment;
  }

  public void setItem(SparseArrayCompat<Fragment> fragments) {
    this.fragments = fragments;
    notifyDataSetChanged();
  }
}
