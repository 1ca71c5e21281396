// Stand-in for the B4A TabStripViewPager library (stubs/): a PagerSlidingTabStrip over a
// ViewPager, each page a loaded layout; raises <name>_PageSelected(position).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * Has no CurrentPage property, unlike B4A's TabStrip, which reads and sets the shown page through
 * it.
 */
public class TabStripViewPager extends ViewWrapper<LinearLayout> {
    public PagerSlidingTabStrip tabStrip;
    private ViewPager pager;
    private final ArrayList<View> pages = new ArrayList<View>();
    private final ArrayList<CharSequence> titles = new ArrayList<CharSequence>();

    @Override
    protected void innerInitialize() {
        Context c = getObject().getContext();
        tabStrip = new PagerSlidingTabStrip(c);
        pager = new ViewPager(c);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return pages.size();
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        getObject().setOrientation(LinearLayout.VERTICAL);
        getObject().addView(tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(48));
        getObject().addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        tabStrip.setViewPager(pager);
        tabStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                ba.raiseEvent(TabStripViewPager.this, eventName + "_pageselected", position);
            }
        });
    }

    public void LoadLayout(String layoutFile, CharSequence tabText) throws Exception {
        FrameLayout page = new FrameLayout(getObject().getContext());
        LayoutBuilder.loadLayout(layoutFile, ba, page);
        pages.add(page);
        titles.add(tabText);
        pager.getAdapter().notifyDataSetChanged();
        tabStrip.notifyDataSetChanged();
    }

    public void ScrollTo(int page, boolean smoothScroll) {
        pager.setCurrentItem(page, smoothScroll);
    }
}
