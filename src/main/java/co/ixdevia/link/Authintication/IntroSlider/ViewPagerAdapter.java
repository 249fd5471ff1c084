/*
 * Supplies three intro pages to a ViewPager, each built from the same item layout with an image,
 * title and text taken from three parallel resource arrays at the same index. The page count is
 * the image array's length, so the title and text arrays must hold at least as many entries. Pages
 * are inflated on demand and added to the pager. Each page's view is returned as its own key,
 * which isViewFromObject matches by identity and destroyItem removes.
 */
package co.ixdevia.link.Authintication.IntroSlider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.ixdevia.link.R;

import com.squareup.picasso.Picasso;

public class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    private int[] images = {R.drawable.intro_image1, R.drawable.intro_image2, R.drawable.intro_image3};
    private int[] titles = {R.string.intro1_title, R.string.intro2_title, R.string.intro3_title};
    private int[] texts = {R.string.intro1_text, R.string.intro2_text, R.string.intro3_text};
    private LayoutInflater layoutInflater;



    public ViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Identity comparison works because instantiateItem returns the inflated page view itself
        // as its key.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.introslideritem, null);
        ImageView intro_image = view.findViewById(R.id.intro_imge);
        TextView intro_title = view.findViewById(R.id.intro_title);
        TextView intro_text = view.findViewById(R.id.intro_text);

                Picasso.get().load(images[position]).into(intro_image);
                intro_title.setText(context.getResources().getString(titles[position]));
                intro_text.setText(context.getResources().getString(texts[position]));

        ViewPager vp = (ViewPager) container;
        // The page must be added to the container here, because the pager does not add the
        // returned object itself.
        vp.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        vp.removeView(view);

    }
}
