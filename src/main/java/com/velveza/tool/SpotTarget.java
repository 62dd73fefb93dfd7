/*
 * Builds one highlighted spot for SpotLightTool. Its builder collects an anchor, given either as a
 * view or as screen coordinates, plus an overlay view, a click listener for that overlay, and a
 * RoundedRectangle shape. build turns these into a library Target, which SpotLightTool.Builder
 * later unwraps through the package-private getTarget.
 */
package com.velveza.tool;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.takusemba.spotlight.Target;
import com.takusemba.spotlight.shape.RoundedRectangle;

public class SpotTarget {
	private Target mTarget;

	private SpotTarget(Target target) {
		mTarget = target;
	}

	/**
	 * Package-private so that only SpotLightTool.Builder in this package reads the wrapped library
	 * Target.
	 */
	Target getTarget() {
		return mTarget;
	}

	public static class Builder {
		private View mComponent = null;
		private View mMaskLayout = null;
		private View.OnClickListener mOnClickListener = null;
		private float mLocationX = 0;
		private float mLocationY = 0;
		/**
		 * Default shape: 100 by 100 with a corner radius of 100 and a zero animation duration.
		 */
		private RoundedRectangle mRoundedRectangle = new RoundedRectangle(100, 100, 100, 0, new DecelerateInterpolator());

		public Builder() { }

		public Builder setFocusedLocation(View component) {
			mComponent = component;
			return this;
		}

		/**
		 * Clears any view anchor, because build prefers a view whenever one is set. Setting a view
		 * afterwards overrides these coordinates again.
		 */
		public Builder setFocusedLocation(float x, float y){
			mLocationX = x;
			mLocationY = y;
			mComponent = null;
			return this;
		}

		public Builder setMaskLayout(View maskLayout) {
			mMaskLayout = maskLayout;
			return this;
		}

		public Builder setMaskClickListener(View.OnClickListener l) {
			mOnClickListener = l;
			return this;
		}

		public Builder setShape(float width, float height, float radius, Long duration) {
			mRoundedRectangle = new RoundedRectangle(width, height, radius, duration, new DecelerateInterpolator());
			return this;
		}

		public Builder setCircleShape(float radius, Long duration) {
			// Uses the radius for the width, the height and the corner radius alike.
			mRoundedRectangle = new RoundedRectangle(radius, radius, radius, duration, new DecelerateInterpolator());
			return this;
		}

		public SpotTarget build() {
			Target.Builder targetBuilder = new Target.Builder()
					.setOverlay(mMaskLayout)
					.setShape(mRoundedRectangle);

			// When no view was ever given, the anchor falls back to the coordinates, which default
			// to (0, 0).
			if (mComponent != null){
				targetBuilder.setAnchor(mComponent);
			} else {
				targetBuilder.setAnchor(mLocationX, mLocationY);
			}

			if (mMaskLayout != null) {
				// The listener is attached to the overlay view itself at build time, replacing any
				// listener that view already had.
				mMaskLayout.setOnClickListener(mOnClickListener);
			}

			Target target = targetBuilder.build();
			return new SpotTarget(target);
		}
	}

}
