/*
 * Renders teacher-side trainee rows from String arrays: name, info, an icon chosen by sex, a state
 * that decides which of three text fields stay visible, and a remote header image. Tapping a row
 * opens the teacher details screen through the owning TraineeListFragment2, so that fragment
 * receives the result. The context must be the teacher MainActivity, since the click listener
 * casts it to read the user.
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
import com.jm.dschoolapp.teacher.TraineeListFragment2;

import java.util.ArrayList;

public class TeacherCourseAdapter extends BaseAdapter {
	    
	Context context = null;
	private ArrayList items = null;
	private LayoutInflater inflater = null;
	TraineeListFragment2 fragment = null;
	
    public TeacherCourseAdapter(Context context, ArrayList items, TraineeListFragment2 fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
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
        
    	View v = inflater.inflate(R.layout.__teacherast__pager2_course_item, null);
        // Each item is a String array of at least six entries: 0 id, 1 name, 2 sex, 3 info, 4
        // state, 5 image path.
        String[] item = (String[])items.get(position);
        
        String id = item[0];
        String name = item[1];
        String sex = item[2];
        String info = item[3];
        String state = item[4];
        String imgpath = "https://"+AppConfig.serverAddress+"/"+AppConfig.appPath+"/"+item[5];
        
        View box = (View)v.findViewById(R.id.box);
        TextView title_name = (TextView)v.findViewById(R.id.name);
        TextView title_info = (TextView)v.findViewById(R.id.detail);
        TextView title_detail = (TextView)v.findViewById(R.id.addressorschool);
    	TextView title_state = (TextView)v.findViewById(R.id.time);
        // The text of title_rating is never set here, so when it stays visible it keeps whatever
        // the layout provides.
        TextView title_rating = (TextView)v.findViewById(R.id.info);
        ImageView title_img = (ImageView)v.findViewById(R.id.header);
        ImageView title_xin = (ImageView)v.findViewById(R.id.star_img);
        ImageView title_nv = (ImageView)v.findViewById(R.id.star_img2);
        
        title_name.setText(name);
        title_info.setText(info);

        // Only the exact text "男" hides star_img2; any other value, empty included, hides star_img
        // instead, so exactly one of the two icons is always gone.
        if(sex.equals("男")){
        	
            title_nv.setVisibility(View.GONE);
            
        }else{
        	
        	title_xin.setVisibility(View.GONE);
            
        }
        
		// "-9" leaves only addressorschool, "0" to "4" leave only time with a label from 待开始 to
		// 科目四, and "9" leaves only info; any other state keeps all three fields visible.
		if(state.equals("-9")){
        	
        	title_state.setVisibility(View.GONE);
        	title_rating.setVisibility(View.GONE);
            
        }else if(state.equals("0")) {
        	
        	title_detail.setVisibility(View.GONE);
        	title_rating.setVisibility(View.GONE);
        	title_state.setText("待开始");
            
        } else if(state.equals("1")) {
        	
        	title_detail.setVisibility(View.GONE);
        	title_rating.setVisibility(View.GONE);
        	title_state.setText("科目一");
            
        } else if(state.equals("2")) {
           
        	title_detail.setVisibility(View.GONE);
        	title_rating.setVisibility(View.GONE);
        	title_state.setText("科目二");
            
        } else if(state.equals("3")) {
            
        	title_detail.setVisibility(View.GONE);
        	title_rating.setVisibility(View.GONE);
        	title_state.setText("科目三");
           
        } else if(state.equals("4")) {
            
        	title_detail.setVisibility(View.GONE);
        	title_rating.setVisibility(View.GONE);
        	title_state.setText("科目四");
            
        } else if(state.equals("9")) {
            
        	title_detail.setVisibility(View.GONE);
        	title_state.setVisibility(View.GONE);
           
        }

    	// Shows a placeholder while loading and an error image on failure; RGB_565 uses two bytes
    	// per pixel, and both caches avoid fetching the header again on redraw.
    	DisplayImageOptions options = new DisplayImageOptions.Builder()
    		.showImageOnLoading(R.drawable.ic_empty)
    	    .showImageOnFail(R.drawable.ic_error)
    	    .cacheInMemory(true)
    	    .cacheOnDisk(true)
    	    .bitmapConfig(Bitmap.Config.RGB_565)
    	    .build();

        // 加载头像图片
        ImageLoader.getInstance().displayImage(imgpath, title_img, options);
        
        // The listener launches details through the fragment, so the result comes back to the
        // fragment rather than to the activity.
        box.setOnClickListener(new TeacherCourseClickListener(this, id));
        
		return v;
    }
}
