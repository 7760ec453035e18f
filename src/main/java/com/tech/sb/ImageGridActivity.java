/*
 * Reads the photo URL array from the IMAGES extra and shows it in a three-column GridView built in
 * code, one ImageView a cell, filled asynchronously by the ImageLoader inherited from
 * BaseActivity. A tap starts ImagePagerActivity with the same array and the tapped index as
 * IMAGE_POSITION.
 */
package com.tech.sb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * A grid of the photos in the IMAGES extra; a tap opens the pager at that photo.
 */
public class ImageGridActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: BaseActivity initialises the shared ImageLoader here, before any cell
        // calls displayImage.
        super.onCreate(savedInstanceState);
        final String[] imageUrls = getIntent().getStringArrayExtra(Constants.Extra.IMAGES);
        GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        setContentView(gridView);
        // Resource id 0 is harmless because getView is overridden and builds its own views; the
        // array supplies the count and the URLs.
        gridView.setAdapter(new ArrayAdapter<String>(this, 0, imageUrls) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused as it is, and displayImage then loads the URL at this
                // position into it.
                ImageView imageView = convertView == null ? new ImageView(ImageGridActivity.this) : (ImageView) convertView;
                imageLoader.displayImage(imageUrls[position], imageView);
                return imageView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ImageGridActivity.this, ImagePagerActivity.class);
                // The whole array goes along so the pager can page through every photo; position
                // is the grid index, so a tap on the eighth cell sends 7.
                intent.putExtra(Constants.Extra.IMAGES, imageUrls);
                intent.putExtra(Constants.Extra.IMAGE_POSITION, position);
                startActivity(intent);
            }
        });
    }
}
