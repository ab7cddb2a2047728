/*
 * Opens MainPager4InfoActivity for a result with request code 5000, delivered to this fragment's
 * onActivityResult. It passes the logged-in user and the fragment's photo URL and name as extras.
 */
package com.jm.dschoolapp.teacher;

import android.content.Intent;
import android.view.View;

class OpenInfoPageClickListener implements android.view.View.OnClickListener {
    final CoachInfoFragment fragment;

    OpenInfoPageClickListener(CoachInfoFragment fragment1) {
        fragment = fragment1;
    }

    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), MainPager4InfoActivity.class);
        // The cast requires the host activity to be MainActivity.
        intent.putExtra("login", ((MainActivity)fragment.getActivity()).user);
        intent.putExtra("faceUrl", fragment.photoUrl);
        intent.putExtra("nameS", fragment.name);
        fragment.startActivityForResult(intent, 5000);
    }
}
