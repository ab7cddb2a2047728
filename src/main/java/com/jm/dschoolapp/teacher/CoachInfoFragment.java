/*
 * A Fragment for the coach's own profile page, with rows that open other screens, log out or show
 * the app version. loadCoachInfo posts to CoachSelfInfo, and CoachInfoListener writes the reply
 * back into this fragment's package-visible views and its photoUrl and name fields. The info loads
 * once in onCreateView and again each time the fragment becomes visible after that. It also
 * reloads after the result for request code 5000 comes back. requestQueue is created in
 * onCreateView, so any load before the view exists has no queue to use.
 */
package com.jm.dschoolapp.teacher;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;
import com.jm.dschoolapp.LoginActivity;
import com.jm.dschoolapp.MyApp;
import com.jm.dschoolapp.R;
import com.jm.dschoolapp.config.AppConfig;

public class CoachInfoFragment extends Fragment {
    ImageView avatar;
    TextView balanceText;
    TextView mobileText;
    TextView nameText;
    RequestQueue requestQueue;
    TextView totalText;
    View fifthRow;
    View sixthRow;
    private TextView versionText;
    private View firstRow;
    private View secondRow;
    private View thirdRow;
    private View fourthRow;
    // true until the view has been created; afterwards becoming visible reloads the info
    private boolean firstLoad = true;
    /**
     * Empty until a successful CoachInfoListener reply stores the full avatar URL here. name below
     * is set by the same reply.
     */
    String photoUrl = "";
    String name = "";

    public SQLiteDatabase getDatabase() {
        // The application context must be MyApp, or the cast throws ClassCastException.
        return ((MyApp) getActivity().getApplicationContext()).getDatabase();
    }

    public void logDebug(String str) {
        // Null and empty messages are logged as "error", so the log call always gets non-empty
        // text.
        Log.v("!", str == null || str.isEmpty() ? "error" : str);
    }

    public String getVersionName() {
        String str;
        try {
            // A failed package lookup falls through to the catch block, and the version label then
            // reads "error".
            str = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            str = "error";
        }
        return str;
    }

    public void showToast(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    public void logout() {
        // Deletes every row of login_info before the login screen starts, then finishes the host
        // activity so Back cannot return to it.
        getDatabase().execSQL("delete from login_info");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    public void loadCoachInfo() {
        this.requestQueue.add(new ProfileInfoRequest(this, Request.Method.POST, "https://" + AppConfig.serverAddress + "/" + AppConfig.appPath + "/CoachSelfInfo", new CoachInfoListener(this), new ProfileRequestErrorListener(this)));
    }

    public void onActivityResult(int i, int i2, Intent intent) {
        // For request code 5000, a returned intent's "password" extra is stored on the host
        // MainActivity's user before the reload. With no intent, the info reloads with the user
        // unchanged. The host must be MainActivity, or the cast throws.
        if (i == 5000) {
            if (intent != null) {
                ((MainActivity) getActivity()).user.setPassword(intent.getStringExtra("password"));
            }
            loadCoachInfo();
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.teacher_fragment_coach_info, viewGroup, false);
        // Each view creation builds a new queue, so the requests of a recreated view go to that
        // view's queue.
        this.requestQueue = Volley.newRequestQueue(getActivity());
        this.firstRow = inflate.findViewById(R.id.logout_layout);
        this.secondRow = inflate.findViewById(R.id.help_layout);
        this.thirdRow = inflate.findViewById(R.id.guild_layout);
        this.versionText = (TextView) inflate.findViewById(R.id.version_text);
        this.fourthRow = inflate.findViewById(R.id.info_layout);
        this.avatar = (ImageView) inflate.findViewById(R.id.avatar_image);
        this.mobileText = (TextView) inflate.findViewById(R.id.mobile_text);
        this.nameText = (TextView) inflate.findViewById(R.id.name_text);
        this.balanceText = (TextView) inflate.findViewById(R.id.wallet_balance);
        this.totalText = (TextView) inflate.findViewById(R.id.total_coach);
        this.fifthRow = inflate.findViewById(R.id.red_bag_layout);
        this.sixthRow = inflate.findViewById(R.id.idle_layout);
        this.firstRow.setOnClickListener(new LogoutClickListener(this));
        this.secondRow.setOnClickListener(new OpenHelpClickListener(this));
        this.thirdRow.setOnClickListener(new OpenGuildClickListener(this));
        this.versionText.setText(getVersionName());
        this.fourthRow.setOnClickListener(new OpenInfoPageClickListener(this));
        this.sixthRow.setOnClickListener(new IdleProfileClickListener(this));
        this.fifthRow.setOnClickListener(new OpenRedBagClickListener(this));
        // firstLoad is cleared only after this first load, so a visibility hint that arrives
        // before the view exists never loads and never reaches the null queue.
        loadCoachInfo();
        this.firstLoad = false;
        return inflate;
    }

    public void setUserVisibleHint(boolean z) {
        // Only a change to visible reloads. Becoming hidden does nothing, and so does any hint
        // before onCreateView has run.
        if (z && !this.firstLoad) {
            loadCoachInfo();
        }
        super.setUserVisibleHint(z);
    }
}
