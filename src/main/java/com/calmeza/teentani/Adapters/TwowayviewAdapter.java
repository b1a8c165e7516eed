/*
 * Shows each EmojiModel as one picture cell, inflating the layout given to the constructor and
 * setting the emoji's drawable resource in it.
 */
package com.calmeza.teentani.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.calmeza.teentani.Models.EmojiModel;
import com.calmeza.teentani.R;

import java.util.ArrayList;

/**
 * The emoji strip: one cell (layout resource, picture in R.id.emojiimage) per emoji.
 */
public class TwowayviewAdapter extends ArrayAdapter<EmojiModel> {

    private int resource;

    public TwowayviewAdapter(Context context, int resource, ArrayList<EmojiModel> emojis) {
        super(context, resource, emojis);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is and only its picture is replaced, so that layout must
        // contain R.id.emojiimage.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.emojiimage);
        image.setImageResource(getItem(position).emoji);
        return convertView;
    }
}
