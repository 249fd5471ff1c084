/*
 * Supplies the two pages of the representative orders tabs from one loaded model. Page 0 is a
 * `ProposedOffersFragment` built with the offered orders, and page 1 is a `MyOffersFragment` built
 * with the accepted orders. Page titles come from two string resources kept in the same order as
 * the pages.
 */
package co.ixdevia.link.orders.RepresentativeOrders;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.ixdevia.link.Data.Remote.Models.Order.RepresentativeOrdersOfferedAndAcceptModel.RepresentativeOrdersOfferedAndAcceptModel;
import co.ixdevia.link.R;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    /**
     * The index into this array equals the page position, so the entries must stay in the same
     * order as the cases in `getItem`.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.RepresentativeProposedOffersTitleTabed, R.string.RepresentativeMyOffersTitleTabed};
    private final Context mContext;
    RepresentativeOrdersOfferedAndAcceptModel model;

    public TabsPagerAdapter(Context context, FragmentManager fm, RepresentativeOrdersOfferedAndAcceptModel model) {
        super(fm);
        mContext = context;
        this.model = model;
    }

    @Override
    public Fragment getItem(int position) {
        // A position other than 0 or 1 returns null. `getCount` returning 2 keeps the pager from
        // asking for such a position.
        Fragment fragment = null;
        switch (position){
            case 0:
                fragment = new ProposedOffersFragment(model.getData().getOfferedOrdered());
                break;
            case 1:
                fragment = new MyOffersFragment(model.getData().getAcceptedOrdered());
                break;
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 1 throws `ArrayIndexOutOfBoundsException` here.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // Show 2 total pages.
        return 2;
    }
}
