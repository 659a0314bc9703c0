package com.hz.tech.view;

/**
 * Gets the ViewFlow's switch callbacks plus raw scroll offsets, so the indicator can track
 * position while a drag is still moving.
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

	/**
	 * Allows binding of ViewFlow after creation to synchronize ViewFlow with
	 * FlowIndicator
	 */
	void setViewFlow(ViewFlow view);

	/**
	 * Called when the user has moved the view
	 */
	void onScrolled(int h, int v, int oldh, int oldv);
}
