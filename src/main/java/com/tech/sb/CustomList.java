/*
 * Adapts two parallel arrays, sport names and icon resource ids, into list_single rows, putting
 * the name in R.id.txt and the icon with the same index in R.id.img.
 */
package com.tech.sb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.zenbedex.sb.R;

/**
 * One row a sport: its icon and its name.
 */
public class CustomList extends ArrayAdapter<String> {

    private final Integer[] imageId;

    public CustomList(Activity context, String[] sports, Integer[] imageId) {
        super(context, R.layout.list_single, R.id.txt, sports);
        this.imageId = imageId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // super inflates or reuses the row and fills R.id.txt with sports[position]; imageId must
        // have at least as many entries as sports, and the icon is set again on every call.
        View rowView = super.getView(position, view, parent);
        ((ImageView) rowView.findViewById(R.id.img)).setImageResource(imageId[position]);
        return rowView;
    }
}
