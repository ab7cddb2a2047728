package com.handmark.pulltorefresh.library.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.ab;
import com.handmark.pulltorefresh.library.i;
import com.handmark.pulltorefresh.library.o;
import com.handmark.pulltorefresh.library.x;

public class e extends d {

	private static final int ROTATION_ANIMATION_DURATION = 1200;

	private final Matrix g;

	private final Animation f;

	private final boolean j;

	private float h, i;

	public e(Context context, i mode, o scrollDirection,
			TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);

		j = attrs.getBoolean(ab.PullToRefresh_ptrRotateDrawableWhilePulling,
				true);

		b.setScaleType(ImageView.ScaleType.MATRIX);
		g = new Matrix();
		b.setImageMatrix(g);

		f = new RotateAnimation(0f, 720f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		f.setInterpolator(a);
		f.setDuration(ROTATION_ANIMATION_DURATION);
		f.setRepeatCount(Animation.INFINITE);
		f.setRepeatMode(Animation.RESTART);
	}

	@Override
	protected void a() {

	}

	@Override
	protected void a(float scaleOfLayout) {
		float angle;
		if (j) {
			angle = scaleOfLayout * 90f;
		} else {
			angle = Math.max(0f, Math.min(180f, scaleOfLayout * 360f - 180f));
		}

		g.setRotate(angle, h, i);
		b.setImageMatrix(g);
	}

	@Override
	public void a(Drawable imageDrawable) {
		if (null != imageDrawable) {
			h = Math.round(imageDrawable.getIntrinsicWidth() / 2f);
			i = Math.round(imageDrawable.getIntrinsicHeight() / 2f);
		}
	}

	@Override
	protected void b() {
		b.startAnimation(f);
	}

	@Override
	protected void c() {
	}

	@Override
	protected void d() {
		b.clearAnimation();
		e();
	}

	@Override
	protected int getDefaultDrawableResId() {
		return x.default_ptr_rotate;
	}

	private void e() {
		if (null != g) {
			g.reset();
			b.setImageMatrix(g);
		}
	}

}
