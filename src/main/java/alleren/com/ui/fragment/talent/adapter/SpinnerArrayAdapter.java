/*
 * Adapts a string array for a spinner using the platform's stock spinner layouts, drawing the
 * closed view as grey 14 text and the drop-down rows as black 15 text. Both methods reuse a
 * recycled row when one is passed in, and they reset its text, size and color on every call.
 */
package alleren.com.ui.fragment.talent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class SpinnerArrayAdapter extends ArrayAdapter<String> {
    private Context mContext;
    /**
     * This is the same array that is handed to the superclass, and rows read from it by position,
     * so a position must lie within its length.
     */
    private String[] mStringArray;

    public SpinnerArrayAdapter(Context context, String[] strings) {
        super(context, android.R.layout.simple_spinner_item, strings);
        mContext = context;
        mStringArray = strings;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }


        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setText(mStringArray[position]);
        // A bare float passed to setTextSize is taken as scaled pixels.
        tv.setTextSize(15f);
        tv.setTextColor(Color.BLACK);

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        }

        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setText(mStringArray[position]);
        tv.setTextSize(14f);
        tv.setTextColor(Color.parseColor("#3C3C3C"));


        return convertView;
    }
}
