/*
 * Wraps the Spotlight library's guided-highlight overlay behind a small builder. Callers build
 * SpotTarget objects, pass them to SpotLightTool.Builder with a color, duration and optional
 * listener, then call build. They then drive the tour with start, next and finish, each of which
 * forwards to the single Spotlight instance built.
 */
package com.velveza.tool;

import android.app.Activity;

import com.velveza.library.R;
import com.takusemba.spotlight.OnSpotlightListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SpotLightTool {
	/**
	 * Created only by Builder.build, so it is never null.
	 */
	private Spotlight mSpotLight;

	private SpotLightTool(Spotlight spotlight) {
		mSpotLight = spotlight;
	}

	public void start() {
		mSpotLight.start();
	}

	public void next() {
		mSpotLight.next();
	}

	public void finish() {
		mSpotLight.finish();
	}

	/**
	 * Holds the settings until build. Each setter returns the builder for chaining.
	 */
	public static class Builder {
		private ArrayList<SpotTarget> mTargetList;
		private int mBackgroundColor;
		private Long mDuration;
		private Activity mActivity;
		private SpotlightListener mListener;

		public Builder(Activity activity) {
			mActivity = activity;
			mTargetList = new ArrayList<>();
			// resolve the resource id to an actual color value
			mBackgroundColor = activity.getResources().getColor(R.color.black_80);
			// The default duration is zero milliseconds unless setDuration is called.
			mDuration = TimeUnit.SECONDS.toMillis(0);
			mListener = null;
		}

		public SpotLightTool build() {

			List<Target> targets = new ArrayList<>();
			for (int i = 0; i < mTargetList.size(); i++) {
				// Unwraps each SpotTarget into the library Target it holds, keeping list order as
				// the order the targets are shown.
				targets.add(mTargetList.get(i).getTarget());
			}

			Spotlight.Builder spotlightBuilder =
					new Spotlight.Builder(mActivity)
							.setTargets(targets)
							.setBackgroundColor(mBackgroundColor)
							.setDuration(mDuration);

			if (mListener != null){
				// Adapts the library callback to the local interface. mListener is read when the
				// callback fires, so a later setSpotLightListener on the same builder changes what
				// an already built tool calls.
				spotlightBuilder.setOnSpotlightListener(new OnSpotlightListener() {
					@Override
					public void onStarted() {
						mListener.onStarted();
					}

					@Override
					public void onEnded() {
						mListener.onEnded();
					}
				});
			}

			Spotlight spotlight = spotlightBuilder.build();
			return new SpotLightTool(spotlight);
		}

		public Builder setSpotTargets(ArrayList<SpotTarget> targetList) {
			// Stores the caller's list by reference, so later changes to that list before build
			// are included.
			mTargetList = targetList;
			return this;
		}

		public Builder setSpotTarget(SpotTarget spotTarget) {
			// Replaces any previously set targets with a list holding only this one.
			ArrayList<SpotTarget> targetList = new ArrayList<>();
			targetList.add(spotTarget);
			mTargetList = targetList;
			return this;
		}

		public Builder setBackgroundColor(int color) {
			mBackgroundColor = color;
			return this;
		}

		public Builder setDuration(Long duration) {
			mDuration = duration;
			return this;
		}

		public Builder setSpotLightListener(SpotlightListener listener) {
			mListener = listener;
			return this;
		}
	}

	public interface SpotlightListener {
		void onStarted();

		void onEnded();
	}
}
