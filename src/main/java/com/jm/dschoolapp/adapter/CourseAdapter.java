/*
 * Renders student-side course rows from String arrays and opens course details on tap. Each row
 * shows name, teacher, times, place, changes and info, a star image picked from a rating string, a
 * price raised by the logged-in user's aid amount, and a remote header image loaded through
 * Universal Image Loader. The context must be the student MainActivity, because both the price
 * line and the click listener cast it to reach its user.
 */
package com.jm.dschoolapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.config.AppConfig;
import com.jm.dschoolapp.student.MainActivity;

import java.util.ArrayList;

public class CourseAdapter extends BaseAdapter {
	    
	Context context = null;
	private ArrayList items = null;
	private LayoutInflater inflater = null;
	
    public CourseAdapter(Context context, ArrayList items) {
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
        
    	View v = inflater.inflate(R.layout.__pager2_course_item, null);
        // Each item is a String array of at least ten entries: 0 id, 1 name, 2 teacher, 3 star, 4
        // times, 5 place, 6 changes, 7 info, 8 base price, 9 image path.
        String[] item = (String[])items.get(position);
        
        String id = item[0];
        String name = item[1];
        String teacher = item[2];
        String star = item[3];
        String times = item[4];
        String place = item[5];
        String changes = item[6];
        String info = item[7];
        // The base price must parse as an int or NumberFormatException is thrown; for example
        // "3000" with an aid price of 200 displays as "3200起".
        int price = Integer.parseInt(item[8])+ ((MainActivity) context).user.getAidPrice();
        String imgpath = "https://"+AppConfig.serverAddress+"/"+AppConfig.appPath+"/"+item[9];
        
        View box = (View)v.findViewById(R.id.box);
        TextView title_info = (TextView)v.findViewById(R.id.name);
        TextView title_teacher = (TextView)v.findViewById(R.id.detail);
        TextView title_times = (TextView)v.findViewById(R.id.post_time);
        TextView title_place = (TextView)v.findViewById(R.id.addressorschool);
    	TextView title_changes = (TextView)v.findViewById(R.id.time);
    	TextView title_info2 = (TextView)v.findViewById(R.id.info);
    	TextView title_price = (TextView)v.findViewById(R.id.price);
        ImageView title_star = (ImageView)v.findViewById(R.id.star_img);
        ImageView title_img = (ImageView)v.findViewById(R.id.header);
        
        title_info.setText(name);
        title_teacher.setText(teacher);
        title_times.setText(times);
        title_place.setText(place);
        title_changes.setText(changes);
        title_info2.setText(info);
        title_price.setText(price+"起");
        
        // Only the exact strings "1" to "5" choose a star image; anything else, such as "0", "4.5"
        // or " 5", falls back to stars_0.
        if(star.equals("5")) {
            
        	title_star.setImageResource(R.drawable.stars_5);
            
        } else if(star.equals("4")) {
            
        	title_star.setImageResource(R.drawable.stars_4);
            
        } else if(star.equals("3")) {
            
        	title_star.setImageResource(R.drawable.stars_3);
            
        } else if(star.equals("2")) {
           
        	title_star.setImageResource(R.drawable.stars_2);
            
        } else if(star.equals("1")) {
            
        	title_star.setImageResource(R.drawable.stars_1);
            
        } else {
           
        	title_star.setImageResource(R.drawable.stars_0);
           
        }
        
    	// Shows a placeholder while loading and an error image on failure; RGB_565 uses two bytes
    	// per pixel instead of four, and memory plus disk caching avoids downloading again when
    	// rows are redrawn.
    	DisplayImageOptions options = new DisplayImageOptions.Builder()
    		.showImageOnLoading(R.drawable.ic_empty)
    	    .showImageOnFail(R.drawable.ic_error)
    	    .cacheInMemory(true)
    	    .cacheOnDisk(true)
    	    .bitmapConfig(Bitmap.Config.RGB_565)
    	    .build();
        
        // 加载头像图片
        ImageLoader.getInstance().displayImage(imgpath, title_img, options);
        
        // Each row gets its own listener holding that row's id and star string for the details
        // screen.
        box.setOnClickListener(new CourseClickListener(this, id, star));
        
		return v;
    }

}
