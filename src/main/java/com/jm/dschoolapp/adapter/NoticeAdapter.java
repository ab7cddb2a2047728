/*
 * Lists notices as title and content rows for the student MainActivity. Every row, whatever notice
 * it shows, sends the user to the schedule tab when tapped.
 */
package com.jm.dschoolapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jm.dschoolapp.R;

import java.util.ArrayList;

public class NoticeAdapter extends BaseAdapter {
	    
	Context context = null;
	private ArrayList items = null;
	private LayoutInflater inflater = null;
    
    public NoticeAdapter(Context context, ArrayList items) {
    	
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
        
    }
    
    @Override
    public int getCount() {
    	
        return items.size();
        
    }
    
    @Override
    public Object getItem(int position) {
    	
        return items.get(position);
        
    }
    
    @Override
    public long getItemId(int position) {
    	
        return position;
        
    }
    
    @Override
    public int getViewTypeCount() {
        
    	return 1;
    }
    
    @SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
    	View v = inflater.inflate(R.layout.__pager2_notice_item, null);
        // Items are String arrays of at least five entries; only index 2 (title) and 4 (content)
        // are used.
        String[] item = (String[])items.get(position);
        
        String title = item[2];
        String content = item[4];
        
        View box = (View)v.findViewById(R.id.box);
        TextView title_info = (TextView)v.findViewById(R.id.title);
        TextView title_content = (TextView)v.findViewById(R.id.content);
        
        title_info.setText(title);
        title_content.setText(content);

		// The listener carries no row data, so which notice was tapped is not passed on, and the
		// context must be the student MainActivity for its cast.
		box.setOnClickListener(new NoticeClickListener(this));
        
		return v;
		
    }
    

}
