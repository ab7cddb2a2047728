/*
 * Click handler that opens the system picker for an image from external media, started for a
 * result so the info activity receives the choice.
 */
package com.jm.dschoolapp.student;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class ChangePhotoClickListener implements View.OnClickListener{
	final MainPager4InfoActivity activity;

	ChangePhotoClickListener(MainPager4InfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// pick a picture for the new photo; onActivityResult crops and uploads it
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// The choice comes back to the activity under request code 5100.
		activity.startActivityForResult(intent, 5100);
	}
}
