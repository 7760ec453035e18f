/*
 * Shows the photo URL array from the IMAGES extra in a ViewPager built in code, one ImageView a
 * page, loaded through the shared ImageLoader, and opens at the IMAGE_POSITION extra, or at page 0
 * when it is absent.
 */
package com.tech.sb;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One photo of the IMAGES extra a page, starting at IMAGE_POSITION.
 */
public class ImagePagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] imageUrls = getIntent().getStringArrayExtra(Constants.Extra.IMAGES);
        ViewPager pager = new ViewPager(this);
        setContentView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key object instantiateItem returns is the page's own ImageView, so identity
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new view is built for each page the pager asks for; destroyItem removes it
                // from the container when the page is dropped.
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                imageLoader.displayImage(imageUrls[position], imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the position falls within getCount.
        pager.setCurrentItem(getIntent().getIntExtra(Constants.Extra.IMAGE_POSITION, 0));
    }
}
