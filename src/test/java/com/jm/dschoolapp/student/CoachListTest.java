/*
 * Drives the student's coach list tab end to end: it waits for the server's six coaches, then
 * checks keyword search, the filter dialog and the custom-plan screen, each of which narrows the
 * rows. openList must run first, because it sets main and list, which every helper reads. The
 * filter dialog and plan screen are started by hand from the intent main launched. Their result is
 * then fed back through receiveResult so the list reloads, and the test polls rows() until the
 * expected names appear.
 */
package com.jm.dschoolapp.student;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jm.dschoolapp.R;
import com.jm.dschoolapp.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoachListTest extends TestSupport {

	private MainActivity main;
	private CoachListFragment list;
	/**
	 * The last intent main launched. confirm() needs it to deliver the dialog's result to the
	 * right request.
	 */
	private Intent opened;

	// job 8: coach rows from the server, keyword search, the filter dialog and the location
	@Test
	public void coachListSearchFilterLocation() {
		// openList returns only after the first page of six rows has loaded, before any location
		// is set.
		openList();
		// the fix comes once the first page is in, so that the two replies can't cross
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.95);
		here.setLongitude(116.29);
		here.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		list.locationClient.start();
		// A "km" suffix in the distance cell shows the location was applied to the loaded rows.
		waitUntil(() -> cell(0, R.id.post_time).endsWith("km"));
		list.searchInput.setText("平安");
		list.searchButton.performClick();
		waitUntil(() -> rows().equals("张伟,刘芳"));
		// The first match sits at exactly the location set above, hence "0.0km".
		assertEquals("0.0km", cell(0, R.id.post_time));
		assertEquals("4850起", cell(0, R.id.price));
		list.clearButton.performClick();
		FilterDialog filter = openFilter();
		filter.findViewById(R.id.radio_female).performClick();
		filter.starBar.setRating(2);
		filter.schoolSpinner.setSelection(2);
		confirm(filter);
		waitUntil(() -> rows().equals("刘芳"));
		assertTrue(cell(0, R.id.post_time).endsWith("km"));
		// a list whose view is gone before its fix arrives stops locating: the fix is not taken
		CoachListFragment gone = new CoachListFragment();
		// The fragment is added and then removed before the looper runs. Its location callback can
		// therefore only arrive after its view is gone.
		main.getSupportFragmentManager().beginTransaction().add(gone, "gone").commit();
		main.getSupportFragmentManager().executePendingTransactions();
		main.getSupportFragmentManager().beginTransaction().remove(gone).commit();
		main.getSupportFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
		// Latitude still 0.0 means the location was never copied into the removed fragment.
		assertEquals(0.0, gone.location.getLatitude(), 0);
	}

	// job 9: the custom plan's options, sessions, star and school filter the list and add to its prices
	@Test
	public void customPlanFiltersAndPrices() {
		openList();
		// The filter and plan screens need the school list loaded by main, so the button is
		// pressed only after it exists.
		waitUntil(() -> main.schoolList != null);
		list.planButton.performClick();
		opened = nextStarted(main);
		assertEquals(MainPager2FreedomActivity.class.getName(), opened.getComponent().getClassName());
		MainPager2FreedomActivity plan = start(MainPager2FreedomActivity.class, opened);
		plan.boxOne.performClick();
		plan.boxFour.performClick();
		// Two confirm clicks set two sessions. With options one and four ticked, the plan result
		// is aidPrice 1500, i.e. 1200 for the options plus 2 x 150 for the sessions.
		plan.findViewById(R.id.confirm_button).performClick();
		plan.findViewById(R.id.confirm_button).performClick();
		plan.radioOption3.performClick();
		plan.schoolSpinner.setSelection(2);
		plan.findViewById(R.id.reset_button).performClick();
		Intent result = shadowOf(plan).getResultIntent();
		assertEquals("1,0,0,1,2,3,2", result.getStringExtra("aidItem"));
		assertEquals(1500, result.getIntExtra("aidPrice", 0));
		shadowOf(main).receiveResult(opened, shadowOf(plan).getResultCode(), result);
		waitUntil(() -> rows().equals("张伟"));
		// The row's base price of 4850 plus the plan's 1500 gives 6350.
		assertEquals("6350起", cell(0, R.id.price));
	}

	// rules: the filter dialog maps any/male/female both ways, shows what was chosen, and reset sets any
	@Test
	public void filterDialogMapping() {
		openList();
		FilterDialog filter = openFilter();
		// A newly opened dialog shows "any": the unlimited radio, rating 0 and school position 0.
		assertChosen(filter, R.id.radio_unlimited, 0, 0);
		filter.findViewById(R.id.radio_male).performClick();
		filter.starBar.setRating(3);
		filter.schoolSpinner.setSelection(2);
		// The default of -9 cannot be confused with a real value, so a missing extra fails the
		// check. Male maps to 1 and female to 0.
		assertEquals(1, confirm(filter).getIntExtra("sex", -9));
		waitUntil(() -> rows().equals("张伟"));
		filter = openFilter();
		// The dialog reopens with the previous choices, so the chosen values are passed back into
		// it.
		assertChosen(filter, R.id.radio_male, 3, 2);
		filter.findViewById(R.id.radio_female).performClick();
		assertEquals(0, confirm(filter).getIntExtra("sex", -9));
		waitUntil(() -> rows().isEmpty());
		filter = openFilter();
		assertChosen(filter, R.id.radio_female, 3, 2);
		filter.resetButton.performClick();
		assertChosen(filter, R.id.radio_unlimited, 0, 0);
		Intent any = confirm(filter);
		// Reset maps to -1 for sex and star and "0" for school, which brings back all six rows.
		assertEquals(-1, any.getIntExtra("sex", -9));
		assertEquals(-1, any.getIntExtra("star", -9));
		assertEquals("0", any.getStringExtra("school"));
		waitUntil(() -> list.adapter.getCount() == 6);
	}

	private void openList() {
		main = start(MainActivity.class, loggedIn(MainActivity.class, "13800000001", "student123", true));
		main.signupTab.performClick();
		// This is the tag the pager gives page 1. The fragment exists only after the tab switch
		// has been processed.
		waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_pager + ":1") != null);
		list = (CoachListFragment) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_pager + ":1");
		waitUntil(() -> list.adapter.getCount() == 6);
	}

	private FilterDialog openFilter() {
		waitUntil(() -> main.schoolList != null);
		list.filterButton.performClick();
		opened = nextStarted(main);
		return start(FilterDialog.class, opened);
	}

	private Intent confirm(FilterDialog filter) {
		filter.confirmButton.performClick();
		// Sends the dialog's result to main as the system would after the dialog finishes, which
		// triggers a reload with the new filter.
		shadowOf(main).receiveResult(opened, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
		return shadowOf(filter).getResultIntent();
	}

	private static void assertChosen(FilterDialog filter, int sex, int star, int school) {
		assertTrue(((CompoundButton) filter.findViewById(sex)).isChecked());
		assertEquals(star, (int) filter.starBar.getRating());
		assertEquals(school, filter.schoolSpinner.getSelectedItemPosition());
	}

	private String cell(int row, int id) {
		// Builds a fresh row view each time, because no convertView is passed. This reads what the
		// adapter would show for that position.
		return ((TextView) list.adapter.getView(row, null, null).findViewById(id)).getText().toString();
	}

	private String rows() {
		StringBuilder names = new StringBuilder();
		// Joins names with commas. An empty list gives an empty string, which filterDialogMapping
		// waits for.
		for (int i = 0; i < list.adapter.getCount(); i++) names.append(i > 0 ? "," : "").append(cell(i, R.id.name));
		return names.toString();
	}
}
