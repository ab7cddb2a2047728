/*
 * A title-less dialog that shows the user's name and number, passed as the "name" and "num"
 * extras. A long press on the QR image goes to ShareDialogLongClickListener. saveImage writes a
 * bitmap into the media store and reports the outcome by toast.
 */
package com.jm.dschoolapp.student;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jm.dschoolapp.R;

public class ShareDialog extends Activity {
	TextView nameText,numberText;
	ImageView qrImage;
	View closeButton;
	final boolean saveImage(Context context, Bitmap image) {
	    try {
	    	// insertImage returns null on failure; turning that into an IOException sends it to
	    	// the same catch as any thrown error.
	    	if (MediaStore.Images.Media.insertImage(context.getContentResolver(), image, "", "") == null) {
	    		throw new java.io.IOException("the image was not stored");
	    	}
			// Asks the media scanner to scan the external storage root so the saved image appears
			// in gallery apps.
			this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://"+ Environment.getExternalStorageDirectory())));
			this.showToast("保存成功");
	    } catch (Exception e) {
	        e.printStackTrace();
	        this.showToast("保存失败");
	    }
	    // Always true whatever happened, so only the toast tells success from failure.
	    return true;
	}
	public void showToast(String s) {
		Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dialog_share);
		Bundle extras = this.getIntent().getExtras();
		String name = extras.getString("name");
		String num = extras.getString("num");
		nameText = (TextView) findViewById(R.id.name_text);
		numberText = (TextView) findViewById(R.id.share_number);
		closeButton = this.findViewById(R.id.open_button);
		qrImage = (ImageView)this.findViewById(R.id.qr_image);
		nameText.setText("用户名："+name);
		numberText.setText("推荐号："+num);
		closeButton.setOnClickListener(new ShareDialogCloseListener(this));
		qrImage.setOnLongClickListener(new ShareDialogLongClickListener(this));
	}
}
