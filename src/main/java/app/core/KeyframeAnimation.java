/*
 * Turns a progress value into an animated value from an ordered list of keyframes. setProgress
 * clamps progress to the keyframes' span and notifies listeners only when it actually moves.
 * getValue finds the keyframe holding the current progress, which is cached between calls. It
 * eases the position within that keyframe through the keyframe's interpolator and passes the
 * result to the subclass's interpolateValue.
 */
package app.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

public abstract class KeyframeAnimation<K, A> {
	public interface AnimationListener {
		void onValueChanged();
	}

	private final List<? extends Keyframe<K>> keyframes;
	protected ValueHolder3<A> valueCallback;
	private Keyframe<K> cachedKeyframe;

	/**
	 * When set, the progress within the current keyframe is always 0.
	 */
	public boolean isDiscrete = false;

	KeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
		this.keyframes = keyframes;
	}

	public float progress = 0f;

	/**
	 * With no keyframes the end is 1; otherwise it is the last keyframe's end.
	 */
	float getEndProgress() {
		if (keyframes.isEmpty()) {
			return 1f;
		}
		return keyframes.get(keyframes.size() - 1).getEndProgress();
	}

	/**
	 * Clamps the progress to the keyframes' range and notifies the listeners when it changes.
	 */
	public void setProgress(float progress) {
		// Example: keyframes spanning 0.2 to 0.8. setProgress(0.1) stores 0.2 and setProgress(0.9)
		// stores 0.8. With no keyframes the low bound is 0 and the high bound is 1.
		if (progress < (keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress())) {
			progress = keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress();
		} else if (progress > getEndProgress()) {
			progress = getEndProgress();
		}

		// Setting the current value again, including a clamped repeat such as 0.9 after 0.9,
		// returns here without notifying anyone.
		if (progress == this.progress) {
			return;
		}

		this.progress = progress;
		notifyListeners();
	}

	public void notifyListeners() {
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).onValueChanged();
		}
	}

	public final List<AnimationListener> listeners = new ArrayList<>();

	/**
	 * A cache hit needs start <= progress < end. Otherwise the search starts at the last keyframe,
	 * which is kept when progress is at or past its start. This covers progress equal to the final
	 * end. Earlier progress scans backward to the keyframe containing it.
	 */
	private Keyframe<K> findKeyframe() {
		if (cachedKeyframe != null &&
				progress >= cachedKeyframe.getStartProgress() &&
				progress < cachedKeyframe.getEndProgress()) {
			return cachedKeyframe;
		}

		Keyframe<K> keyframe = keyframes.get(keyframes.size() - 1);
		if (progress < keyframe.getStartProgress()) {
			for (int i = keyframes.size() - 1; i >= 0; i--) {
				keyframe = keyframes.get(i);
				if (progress >= keyframe.getStartProgress() &&
						progress < keyframe.getEndProgress()) {
					break;
				}
			}
		}

		cachedKeyframe = keyframe;
		return keyframe;
	}

	/**
	 * Returns the linearly interpolated time within the current keyframe.
	 */
	final float getCurrentKeyframeProgress() {
		if (this.isDiscrete) {
			return 0f;
		}
		Keyframe<K> keyframe = findKeyframe();
		if (keyframe.interpolator == null) {
			return 0f;
		}
		// Linear fraction through the keyframe. Example: start 0.2, end 0.6, progress 0.3 gives
		// 0.1 / 0.4 = 0.25. Keyframes with no interpolator, and discrete animations, always give
		// 0.
		return ((progress - keyframe.getStartProgress()) /
				(keyframe.getEndProgress() - keyframe.getStartProgress()));
	}

	public A getValue(){
		Keyframe<K> currentKeyframe = findKeyframe();
		Keyframe<K> keyframe = findKeyframe();
		return interpolateValue(currentKeyframe, keyframe.interpolator == null ? 0f :
				keyframe.interpolator.getInterpolation(getCurrentKeyframeProgress()));
	}

	public final void setValueCallback(ValueHolder3<A> valueCallback) {
		// Clears the old holder's subscriber before linking the new one, so only the current
		// holder points back to this animation.
		if (this.valueCallback != null) {
			this.valueCallback.subscriber = null;
		}
		this.valueCallback = valueCallback;
		if (valueCallback != null) {
			valueCallback.subscriber = this;
		}
	}

	abstract A interpolateValue(Keyframe<K> keyframe, float linearKeyframeProgress);
}
