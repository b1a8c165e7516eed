package com.calmeza.teentani.Adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.calmeza.teentani.R;

import java.util.ArrayList;

/**
 * The quick-message grid: one cell (layout resource, text in R.id.chattext) per message.
 */
public class MessagesAdapter extends ArrayAdapter<String> {

    public MessagesAdapter(Context context, int resource, ArrayList<String> messages) {
        super(context, resource, R.id.chattext, messages);
    }
}
