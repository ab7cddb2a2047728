/*
 * Fills a list of LessonReview rows showing date, grade, score and an attendance label, and tracks
 * one selected row. The selected row is tinted and, each time it is drawn, pushes its reply
 * status, date and remark to the TraineeReviewFragment so its review panel follows the selection.
 * Every item must be a LessonReview, or the cast in getView throws ClassCastException.
 */
package com.jm.dschoolapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jm.dschoolapp.LessonReview;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.student.TraineeReviewFragment;

import java.util.ArrayList;

public class AttendanceAdapter extends BaseAdapter {
    
	private Context context = null;
	private ArrayList items = null;
	private TraineeReviewFragment replyHandler = null;
	private LayoutInflater inflater = null;
	
	/**
	 * -1 means nothing is selected, since list positions start at 0; changing it only affects rows
	 * drawn afterwards.
	 */
	private int selectedPosition = -1;
	
	public AttendanceAdapter(Context context, ArrayList items, TraineeReviewFragment replyHandler) {
        this.context = context;
        this.items = items;
        this.replyHandler = replyHandler;
        inflater = LayoutInflater.from(this.context);
    }
	
	public void setSelectedPosition(int pos){
		
		selectedPosition = pos;
			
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
        
    	// A new row is inflated on every call, so nothing from a recycled view carries over; for
    	// example the black dot on box2 appears only for replied items.
    	View v = inflater.inflate(R.layout.__teacher_traineereview_item, null);
        
        LessonReview item = (LessonReview)items.get(position);
        
        boolean replied = item.isReplied();
        String date = item.getDate();
        int grade = item.getGrade();
        int score = item.getScore();
        int attendance = item.getAttendance();
        String content = item.getRemark();
        
        View box = (View)v.findViewById(R.id.box);
        View box2 = (View)v.findViewById(R.id.box2);
        TextView title_info = (TextView)v.findViewById(R.id.content);
        TextView title_grade = (TextView)v.findViewById(R.id.grade);
        TextView title_score = (TextView)v.findViewById(R.id.score);
    	TextView title_type = (TextView)v.findViewById(R.id.type);

    	if(replied){
			
			box2.setBackgroundResource(R.drawable.__black_dot);
			
		}
		 
		 title_info.setText(date);
		 // Appending "" makes a String; setText(int) would treat the number as a resource id.
		 title_grade.setText(grade+"");
		 title_score.setText(score+"");
		 // Codes 1 to 4 map to the four labels; any other value leaves the layout's default text.
		 if(attendance==1){
			 title_type.setText("上课");
		 }else if(attendance==2){
			 title_type.setText("请假");
		 }else if(attendance==3){
			 title_type.setText("旷课");
		 }else if(attendance==4){
			 title_type.setText("早退");
		 }
		 
		 if(position == selectedPosition){
			 
			box.setBackgroundColor(Color.parseColor("#FFF5F5"));
		
			// The status is 已回评 (replied) or 未回评 (not replied), and this call repeats on every
			// redraw of the selected row.
			replyHandler.showLastReview(replied?"已回评":"未回评", date, content);
			
		} else {
			
			box.setBackgroundColor(Color.TRANSPARENT);
			
		}
		
		
		return v;
	}
    

}
