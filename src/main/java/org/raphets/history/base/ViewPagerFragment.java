/*
 * Delays a page's first load until the page is really shown, and loads again after its view has
 * been rebuilt.
 */
package org.raphets.history.base;

/**
 * A page of a ViewPager whose pager resumes only the page on screen: its data loads the first time
 * the page is resumed.
 */
public abstract class ViewPagerFragment<T extends BasePresenter> extends BaseFragment<T> {
    private boolean mLoaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!mLoaded) {
            // Set before lazyLoad, so a second resume does not start the load again.
            mLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so when the view is created again its data loads on the next
        // resume.
        mLoaded = false;
    }

    public abstract void lazyLoad();
}
