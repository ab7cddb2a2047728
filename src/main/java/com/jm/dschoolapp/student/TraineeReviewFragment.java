/*
 * Shows a trainee's review progress over four steps plus the most recent review, refreshed on view
 * creation, by pull-to-refresh and on return from request 3000. loadReviews clears the four lists,
 * resets every step to state 2 and queues a ReviewsRequest; ReviewsResponseHandler then fills the
 * lists and calls showLastReview and the updateStep methods, while ReviewsErrorHandler only
 * toasts. The listener classes in this package reach into the package-private lists, adapters and
 * scroll view, so those fields must stay non-private.
 */
package com.jm.dschoolapp.student;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.adapter.AttendanceAdapter;
import com.jm.dschoolapp.config.AppConfig;

import java.util.ArrayList;

public class TraineeReviewFragment extends Fragment {
	/**
	 * Package-private because the response and error handlers call onRefreshComplete on it.
	 */
	PullToRefreshScrollView scrollView;
	com.android.volley.RequestQueue requestQueue;

	private View step1Header;
	private ImageView step1Icon;
	private TextView step1StatusText;
	private TextView step1Title;
	private TextView step1Message;
	private View step1Hint;
	private TextView step1Note;
	private View step1Container;
	ListView step1List;

	private View step2Header;
	private ImageView step2Icon;
	private TextView step2StatusText;
	private TextView step2Title;
	private TextView step2Message;
	private View step2Hint;
	private TextView step2Note;
	private View step2Container;
	ListView step2List;

	private View step3Header;
	private ImageView step3Icon;
	private TextView step3StatusText;
	private TextView step3Title;
	private TextView step3Message;
	private View step3Hint;
	private TextView step3Note;
	private View step3Container;
	ListView step3List;

	private View step4Header;
	private ImageView step4Icon;
	private TextView step4StatusText;
	private TextView step4Title;
	private TextView step4Message;
	private View step4Hint;
	private TextView step4Note;
	private View step4Container;
	ListView step4List;

	private TextView lastReviewStatus;
	private TextView lastReviewDate;
	private TextView lastReviewDescription;
	private View lastReviewPending;

	/**
	 * Empty until a successful reply sets it from the server's cid field; a failed reply keeps the
	 * previous value.
	 */
	String coachId = "";
	/**
	 * Date of the last review as last passed to showLastReview; stays empty while no reply has had
	 * a last row.
	 */
	String reviewDate = "";

	/**
	 * Each step pairs a raw list of LessonReview rows with an adapter given that list in
	 * onCreateView; loadReviews clears the list, ReviewsResponseHandler appends to it, and both
	 * stay null until the view exists.
	 */
	ArrayList reviewsStep1 = null;
	AttendanceAdapter adapterStep1 = null;

	ArrayList reviewsStep2 = null;
	AttendanceAdapter adapterStep2 = null;

	ArrayList reviewsStep3 = null;
	AttendanceAdapter adapterStep3 = null;

	ArrayList reviewsStep4 = null;
	AttendanceAdapter adapterStep4 = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_trainee_review,
				container, false);

		// The queue and all views are created here, so loadReviews and the update methods can only
		// run after onCreateView.
		requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity());

		scrollView = (PullToRefreshScrollView) view
				.findViewById(R.id.pulltorefresh_view);

		step1Header = view.findViewById(R.id.stage_one_header);
		step1Icon = (ImageView) view.findViewById(R.id.stage_one_icon);
		step1StatusText = (TextView) view
				.findViewById(R.id.stage_one_status_text);
		step1Title = (TextView) view.findViewById(R.id.stage_one_title);
		step1Message = (TextView) view.findViewById(R.id.stage_one_message);
		step1Hint = (View) view.findViewById(R.id.stage_one_hint_section);
		step1Note = (TextView) view
				.findViewById(R.id.stage_one_evaluation_note);
		step1Container = (View) view.findViewById(R.id.stage_one_details);
		step1List = (ListView) view.findViewById(R.id.stage_one_list_view);

		step2Header = view.findViewById(R.id.stage_two_header);
		step2Icon = (ImageView) view.findViewById(R.id.stage_two_icon);
		step2StatusText = (TextView) view
				.findViewById(R.id.stage_two_status_text);
		step2Title = (TextView) view.findViewById(R.id.stage_two_title);
		step2Message = (TextView) view.findViewById(R.id.stage_two_message);
		step2Hint = (View) view.findViewById(R.id.stage_two_hint_section);
		step2Note = (TextView) view
				.findViewById(R.id.stage_two_evaluation_note);
		step2Container = (View) view.findViewById(R.id.stage_two_details);
		step2List = (ListView) view.findViewById(R.id.stage_two_list_view);

		step3Header = view.findViewById(R.id.stage_three_header);
		step3Icon = (ImageView) view.findViewById(R.id.stage_three_icon);
		step3StatusText = (TextView) view
				.findViewById(R.id.stage_three_status_text);
		step3Title = (TextView) view.findViewById(R.id.stage_three_title);
		step3Message = (TextView) view.findViewById(R.id.stage_three_message);
		step3Hint = (View) view.findViewById(R.id.stage_three_hint_section);
		step3Note = (TextView) view
				.findViewById(R.id.stage_three_evaluation_note);
		step3Container = view.findViewById(R.id.stage_three_details);
		step3List = (ListView) view.findViewById(R.id.stage_three_list_view);

		step4Header = view.findViewById(R.id.stage_four_header);
		step4Icon = (ImageView) view.findViewById(R.id.stage_four_icon);
		step4StatusText = (TextView) view
				.findViewById(R.id.stage_four_status_text);
		step4Title = (TextView) view.findViewById(R.id.stage_four_title);
		step4Message = (TextView) view.findViewById(R.id.stage_four_message);
		step4Hint = (View) view.findViewById(R.id.stage_four_hint_section);
		step4Note = (TextView) view.findViewById(R.id.stage_four_evaluation_note);
		step4Container = view.findViewById(R.id.stage_four_details);
		step4List = (ListView) view.findViewById(R.id.stage_four_list_view);

		lastReviewStatus = (TextView) view.findViewById(R.id.last_evaluation_status);
		lastReviewDate = (TextView) view.findViewById(R.id.last_evaluation_date);
		lastReviewDescription = (TextView) view
				.findViewById(R.id.last_evaluation_summary);
		lastReviewPending = (View) view.findViewById(R.id.pending_evaluation);

		// Lists and adapters must exist before the loadReviews call at the end of this method,
		// which clears the lists and notifies the adapters.
		reviewsStep1 = new ArrayList();
		adapterStep1 = new AttendanceAdapter(getActivity(), reviewsStep1, this);
		step1List.setAdapter(adapterStep1);
		// Each list gets its own item listener, which selects the tapped row and clears selection
		// in the other three adapters.
		step1List.setOnItemClickListener(new StepOneItemClickListener(this));

		reviewsStep2 = new ArrayList();
		adapterStep2 = new AttendanceAdapter(getActivity(), reviewsStep2, this);
		step2List.setAdapter(adapterStep2);
		step2List.setOnItemClickListener(new StepTwoItemClickListener(this));

		reviewsStep3 = new ArrayList();
		adapterStep3 = new AttendanceAdapter(getActivity(), reviewsStep3, this);
		step3List.setAdapter(adapterStep3);
		step3List.setOnItemClickListener(new StepThreeItemClickListener(this));

		reviewsStep4 = new ArrayList();
		adapterStep4 = new AttendanceAdapter(getActivity(), reviewsStep4, this);
		step4List.setAdapter(adapterStep4);
		step4List.setOnItemClickListener(new StepFourItemClickListener(this));

		scrollView.setOnRefreshListener(new RefreshListener(this));

		// Header taps switch which step list is visible; each handler shows one list and hides the
		// rest.
		step1Header.setOnClickListener(new ShowStepOneListClickListener(this));
		step2Header.setOnClickListener(new ShowStepTwoListClickListener(this));
		step3Header.setOnClickListener(new ShowStepThreeListClickListener(this));
		step4Header.setOnClickListener(new ShowStepFourListClickListener(this));

		lastReviewPending.setOnClickListener(new OpenReplyListener(this));

		// First load runs as soon as the view is built; the reply arrives later on the main thread
		// through the handlers.
		loadReviews();

		return view;

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 3000 reloads; resultCode and data are ignored, so a cancelled return
		// reloads too.
		if (requestCode == 3000) {
			loadReviews();
		}
	}

	/**
	 * Resets the screen and asks the server again. Setting every step to state 2 with a null end
	 * date hides the lists, notifies the adapters of the now-empty data and shrinks the lists to
	 * zero height; the old end-date text stays but is hidden until real states arrive.
	 */
	public void loadReviews() {

		reviewsStep1.clear();
		reviewsStep2.clear();
		reviewsStep3.clear();
		reviewsStep4.clear();

		updateStep1State(2, null);
		updateStep2State(2, null);
		updateStep3State(2, null);
		updateStep4State(2, null);

		// Replies go to ReviewsResponseHandler, network failures to ReviewsErrorHandler; the POST
		// body comes from ReviewsRequest.getParams.
		ReviewsRequest reviewsRequest = new ReviewsRequest(this,
				com.android.volley.Request.Method.POST,
				"https://" + AppConfig.serverAddress + "/" +AppConfig.appPath +  "/TraineeReviewsList",
				new ReviewsResponseHandler(this),
				new ReviewsErrorHandler(this));

		requestQueue.add(reviewsRequest);
	}

	/**
	 * Applies one step's state to its header and list. Background and height use the current size
	 * of reviewsStep1, so rows must be added first, and a null endDate keeps the old message text.
	 * State 0 (qualified) shows the message and note and hides container and list; 1 (studying)
	 * shows hint, container and list; 2 (not started) shows only the hint. Any other value changes
	 * background, height and text but leaves icon, colours and visibility as they were.
	 */
	public void updateStep1State(int state, String endDate) {
		// Rounded background when there are rows, the no-bottom one when empty; right after
		// loadReviews the size is 0, so the no-bottom one is used.
		if (reviewsStep1.size() > 0) {
			step1Container
					.setBackgroundResource(R.drawable.ds_bckgrd_white_round);
		} else {
			step1Container.setBackgroundResource(R.drawable.ds_bckgrd_nobottom);
		}

		adapterStep1.notifyDataSetChanged();
		// The height is recomputed on every update, so the list grows or shrinks with its number
		// of rows.
		setListViewHeight(adapterStep1, step1List);

		if (endDate != null) {
			step1Message.setText(endDate);
		}

		// Each branch gives the status text and title the same colour and toggles message, hint,
		// note, container and list together.
		if (state == 0) {
			step1Icon.setImageResource(R.drawable.ds_icon_passed);
			step1StatusText.setTextColor(Color.parseColor("#6fd25d"));
			step1Title.setText("合格");
			step1Title.setTextColor(Color.parseColor("#6fd25d"));
			step1Message.setVisibility(View.VISIBLE);
			step1Hint.setVisibility(View.GONE);
			step1Note.setVisibility(View.VISIBLE);
			step1Container.setVisibility(View.GONE);
			step1List.setVisibility(View.GONE);
		} else if (state == 1) {
			step1Icon.setImageResource(R.drawable.ds_icon_evaluating);
			step1StatusText.setTextColor(Color.parseColor("#fa9638"));
			step1Title.setText("在学");
			step1Title.setTextColor(Color.parseColor("#fa9638"));
			step1Message.setVisibility(View.GONE);
			step1Hint.setVisibility(View.VISIBLE);
			step1Note.setVisibility(View.GONE);
			step1Container.setVisibility(View.VISIBLE);
			step1List.setVisibility(View.VISIBLE);
		} else if (state == 2) {
			step1Icon.setImageResource(R.drawable.ds_icon_waiting);
			step1StatusText.setTextColor(Color.parseColor("#8D8D8D"));
			step1Title.setText("未开始");
			step1Title.setTextColor(Color.parseColor("#8D8D8D"));
			step1Message.setVisibility(View.GONE);
			step1Hint.setVisibility(View.VISIBLE);
			step1Note.setVisibility(View.GONE);
			step1Container.setVisibility(View.GONE);
			step1List.setVisibility(View.GONE);
		}
	}

	/**
	 * Same mapping as updateStep1State on step two's views and reviewsStep2; a change to one state
	 * mapping needs repeating in all four methods.
	 */
	public void updateStep2State(int state, String endDate) {
		if (reviewsStep2.size() > 0) {
			step2Container.setBackgroundResource(R.drawable.ds_bckgrd_white_round);
		} else {
			step2Container.setBackgroundResource(R.drawable.ds_bckgrd_nobottom);
		}
		
		adapterStep2.notifyDataSetChanged();
		setListViewHeight(adapterStep2, step2List);
		
		if (endDate != null) {
			step2Message.setText(endDate);
		}

		if (state == 0) {
			step2Icon.setImageResource(R.drawable.ds_icon_passed);
			step2StatusText.setTextColor(Color.parseColor("#6fd25d"));
			step2Title.setText("合格");
			step2Title.setTextColor(Color.parseColor("#6fd25d"));
			step2Message.setVisibility(View.VISIBLE);
			step2Hint.setVisibility(View.GONE);
			step2Note.setVisibility(View.VISIBLE);
			step2Container.setVisibility(View.GONE);
			step2List.setVisibility(View.GONE);
		} else if (state == 1) {
			step2Icon.setImageResource(R.drawable.ds_icon_evaluating);
			step2StatusText.setTextColor(Color.parseColor("#fa9638"));
			step2Title.setText("在学");
			step2Title.setTextColor(Color.parseColor("#fa9638"));
			step2Message.setVisibility(View.GONE);
			step2Hint.setVisibility(View.VISIBLE);
			step2Note.setVisibility(View.GONE);
			step2Container.setVisibility(View.VISIBLE);
			step2List.setVisibility(View.VISIBLE);
		} else if (state == 2) {
			step2Icon.setImageResource(R.drawable.ds_icon_waiting);
			step2StatusText.setTextColor(Color.parseColor("#8D8D8D"));
			step2Title.setText("未开始");
			step2Title.setTextColor(Color.parseColor("#8D8D8D"));
			step2Message.setVisibility(View.GONE);
			step2Hint.setVisibility(View.VISIBLE);
			step2Note.setVisibility(View.GONE);
			step2Container.setVisibility(View.GONE);
			step2List.setVisibility(View.GONE);
		}
	}

	/**
	 * Step-three copy of updateStep1State, driven by reviewsStep3 and adapterStep3.
	 */
	public void updateStep3State(int state, String endDate) {
		if (reviewsStep3.size() > 0) {
			step3Container.setBackgroundResource(R.drawable.ds_bckgrd_white_round);
		} else {
			step3Container.setBackgroundResource(R.drawable.ds_bckgrd_nobottom);
		}
		
		adapterStep3.notifyDataSetChanged();
		setListViewHeight(adapterStep3, step3List);
		
		if (endDate != null) {
			step3Message.setText(endDate);
		}
		
		if (state == 0) {
			step3Icon.setImageResource(R.drawable.ds_icon_passed);
			step3StatusText.setTextColor(Color.parseColor("#6fd25d"));
			step3Title.setText("合格");
			step3Title.setTextColor(Color.parseColor("#6fd25d"));
			step3Message.setVisibility(View.VISIBLE);
			step3Hint.setVisibility(View.GONE);
			step3Note.setVisibility(View.VISIBLE);
			step3Container.setVisibility(View.GONE);
			step3List.setVisibility(View.GONE);
		} else if (state == 1) {
			step3Icon.setImageResource(R.drawable.ds_icon_evaluating);
			step3StatusText.setTextColor(Color.parseColor("#fa9638"));
			step3Title.setText("在学");
			step3Title.setTextColor(Color.parseColor("#fa9638"));
			step3Message.setVisibility(View.GONE);
			step3Hint.setVisibility(View.VISIBLE);
			step3Note.setVisibility(View.GONE);
			step3Container.setVisibility(View.VISIBLE);
			step3List.setVisibility(View.VISIBLE);
		} else if (state == 2) {
			step3Icon.setImageResource(R.drawable.ds_icon_waiting);
			step3StatusText.setTextColor(Color.parseColor("#8D8D8D"));
			step3Title.setText("未开始");
			step3Title.setTextColor(Color.parseColor("#8D8D8D"));
			step3Message.setVisibility(View.GONE);
			step3Hint.setVisibility(View.VISIBLE);
			step3Note.setVisibility(View.GONE);
			step3Container.setVisibility(View.GONE);
			step3List.setVisibility(View.GONE);
		}
	}

	/**
	 * Step-four copy of updateStep1State, driven by reviewsStep4 and adapterStep4.
	 */
	public void updateStep4State(int state, String endDate) {
		if (reviewsStep4.size() > 0) {
			step4Container.setBackgroundResource(R.drawable.ds_bckgrd_white_round);
		} else {
			step4Container.setBackgroundResource(R.drawable.ds_bckgrd_nobottom);
		}
		
		adapterStep4.notifyDataSetChanged();
		setListViewHeight(adapterStep4, step4List);
		
		if (endDate != null) {
			step4Message.setText(endDate);
		}
		
		if (state == 0) {
			step4Icon.setImageResource(R.drawable.ds_icon_passed);
			step4StatusText.setTextColor(Color.parseColor("#6fd25d"));
			step4Title.setText("合格");
			step4Title.setTextColor(Color.parseColor("#6fd25d"));
			step4Message.setVisibility(View.VISIBLE);
			step4Hint.setVisibility(View.GONE);
			step4Note.setVisibility(View.VISIBLE);
			step4Container.setVisibility(View.GONE);
			step4List.setVisibility(View.GONE);
		} else if (state == 1) {
			step4Icon.setImageResource(R.drawable.ds_icon_evaluating);
			step4StatusText.setTextColor(Color.parseColor("#fa9638"));
			step4Title.setText("在学");
			step4Title.setTextColor(Color.parseColor("#fa9638"));
			step4Message.setVisibility(View.GONE);
			step4Hint.setVisibility(View.VISIBLE);
			step4Note.setVisibility(View.GONE);
			step4Container.setVisibility(View.VISIBLE);
			step4List.setVisibility(View.VISIBLE);
		} else if (state == 2) {
			step4Icon.setImageResource(R.drawable.ds_icon_waiting);
			step4StatusText.setTextColor(Color.parseColor("#8D8D8D"));
			step4Title.setText("未开始");
			step4Title.setTextColor(Color.parseColor("#8D8D8D"));
			step4Message.setVisibility(View.GONE);
			step4Hint.setVisibility(View.VISIBLE);
			step4Note.setVisibility(View.GONE);
			step4Container.setVisibility(View.GONE);
			step4List.setVisibility(View.GONE);
		}
	}

	/**
	 * Sizes a ListView to show every adapter row at once by measuring each row and adding the
	 * dividers between them; a null adapter leaves the list unchanged.
	 */
	public void setListViewHeight(AttendanceAdapter adp, ListView list) {

		if (adp != null) {
			int height = 0;
			for (int i = 0; i < adp.getCount(); i++) {
				// Each row is inflated afresh without a recycled view and measured with zero
				// specs, which MeasureSpec reads as unspecified, so it reports its natural height.
				View listItem = adp.getView(i, null, list);
				listItem.measure(0, 0);
				height += listItem.getMeasuredHeight();
			}

			ViewGroup.LayoutParams params = list.getLayoutParams();
			// Dividers sit only between rows: 3 rows of 80 px with a 2 px divider give 240 + 2 × 2
			// = 244; 0 rows give 0, as Math.max keeps the divider count from going negative.
			params.height = height
					+ (list.getDividerHeight() * Math.max(0, adp.getCount() - 1));
			list.setLayoutParams(params);
		}
	}

	/**
	 * Fills the last-review panel and keeps the date in reviewDate. The pending control shows only
	 * when status equals the not-replied string built by ReviewsResponseHandler, so both literals
	 * must change together.
	 */
	public void showLastReview(String status, String date, String des) {
		reviewDate = date;
		lastReviewStatus.setText(status);
		lastReviewDate.setText(date);
		lastReviewDescription.setText(des);
		if(status.equals("未回评")){
			lastReviewPending.setVisibility(View.VISIBLE);
		} else {
			lastReviewPending.setVisibility(View.GONE);
		}
	}

	public void logMessage(String message) {
		// Logs at verbose level under the tag "!", writing "error" in place of a null or empty
		// message.
		Log.v("!", message == null || message.isEmpty() ? "error" : message);
	}

	public void showToast(String message) {
		// Uses getActivity() as the context, so the fragment must be attached when the handlers
		// call this.
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}

}
