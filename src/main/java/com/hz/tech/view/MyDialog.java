/*
 * A Dialog subclass whose nested Builder collects a title, a message or a custom view, up to four
 * labelled buttons with listeners, and sizing flags, then builds the dialog in create(). create()
 * inflates R.layout.dialog, fills or hides each part according to what was set, and attaches the
 * result to a new MyDialog themed with R.style.yihu_dialog_style. Builder settings only take
 * effect if they are made before create(), and each create() call inflates a fresh layout that
 * getLayoutView then returns. Each button click runs its listener, if one was given, and then
 * cancels the dialog.
 */
package com.hz.tech.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hz.tech.R;

import java.util.List;

/**
 * Holds no logic of its own; create() always uses the themed two-argument constructor.
 */
public class MyDialog extends Dialog {
	public MyDialog(Context context, int theme) {
		super(context, theme);
	}

	public MyDialog(Context context) {
		super(context);
	}

	/**
	 * Only stores settings; no view is built until create() runs.
	 */
	public static class Builder {

		private Context context;
		private String title;
		private CharSequence message;
		private String positiveButtonText;
		private String negativeButtonText;
		private String neutralButtonText;
		private String secondButtonText;
		private View contentView;
		/**
		 * Passed straight to setCancelable in create(); it defaults to true.
		 */
		private boolean isCancleble = true;

		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;
		private DialogInterface.OnClickListener neutralButtonClickListener;
		private DialogInterface.OnClickListener secondButtonClickListener;
		/**
		 * Used both as the custom content view's height and as the height of the whole dialog
		 * layout; the single-argument constructor sets it to WRAP_CONTENT.
		 */
		private int height;
		private int width;
		/**
		 * When true, create() hides R.id.content after filling it, so neither the message nor the
		 * custom view is shown.
		 */
		private boolean isContentInvisible;
		/**
		 * Only has an effect when a message is set; create() then fixes the content area at 400
		 * pixels.
		 */
		private boolean issetHeight = false;

		private
		Button positiveButton ;
		/**
		 * Root of the layout inflated by the latest create() call; it stays null until create()
		 * has run.
		 */
		View layoutView;
		
		
		public boolean isContentInvisible() {
			return isContentInvisible;
		}

		public void setContentInvisible(boolean isContentInvisible) {
			this.isContentInvisible = isContentInvisible;
		}

		/**
		 * Defaults to a full-width, wrap-content layout.
		 */
		public Builder(Context context) {
			this.context = context;
			width = ViewGroup.LayoutParams.MATCH_PARENT;
			height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}

		/**
		 * The values may be pixel sizes or the ViewGroup.LayoutParams MATCH_PARENT and
		 * WRAP_CONTENT constants.
		 */
		public Builder(Context context, int width, int height) {
			this.context = context;
			this.width = width;
			this.height = height;
		}

		public Builder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		/**
		 * Resource ids are resolved at once through the context; getText keeps any styling in the
		 * string resource, while the title overloads use getString.
		 */
		public Builder setMessage(int message) {
			this.message = context.getText(message);
			return this;
		}

		public Builder setTitle(int title) {
			this.title = context.getString(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Only shown when no message is set, because create() checks the message first.
		 */
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		/**
		 * A null text, possible through the String overload, hides this button; a null listener
		 * means a click only cancels the dialog.
		 */
		public Builder setPositiveButton(int positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = context
					.getString(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNeutralButton(String neutralButtonText,
				DialogInterface.OnClickListener listener) {
			this.neutralButtonText = neutralButtonText;
			this.neutralButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = context
					.getString(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setSecondButton(String secondButtonText,
				DialogInterface.OnClickListener listener) {
			this.secondButtonText = secondButtonText;
			this.secondButtonClickListener = listener;
			return this;
		}

		public Builder setSecondButton(int secondButtonText,
				DialogInterface.OnClickListener listener) {
			this.secondButtonText = context.getString(secondButtonText);
			this.secondButtonClickListener = listener;
			return this;
		}

		public Builder setSingleChoiceItems(List<String> listStr,
				DialogInterface.OnClickListener listener) {
			this.listStr = listStr;
			this.secondButtonClickListener = listener;
			return this;
		}

		/**
		 * Zero means keep the layout's own background; create() applies only ids greater than
		 * zero.
		 */
		int positiveButtonBgID = 0;
		int secondButtonBgID = 0;

		public void setPositiveButtonBackgroundResource(int id) {
			this.positiveButtonBgID = id;
		}

		public void setsecondButtonBackgroundResource(int id) {
			this.secondButtonBgID = id;
		}
		
		public View getLayoutView(){
			return layoutView;
		}
		/**
		 * Each part is shown only when its text or view was set and is hidden with GONE otherwise.
		 * Every call builds a new dialog and replaces layoutView.
		 */
		public MyDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Declared final because the button click listeners below capture it.
			final MyDialog dialog = new MyDialog(context, R.style.yihu_dialog_style);
			if (isCancleble) {

				dialog.setCancelable(true);
			} else {

				dialog.setCancelable(false);
			}
			// A transparent window background leaves the inflated layout to draw the dialog's
			// whole look.
			dialog.getWindow().setBackgroundDrawableResource(
					android.R.color.transparent);

			// The context must be an Activity: the cast throws ClassCastException for any other
			// Context.
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			// Sets the dialog width as a share of the screen width. For example, a 1080-pixel-wide
			// display gives (int)(1080 * 0.875) = 945 pixels.
			float ratio = 0.875f ;
			
			
			// Inflated with no parent, so the size comes from the LayoutParams passed to
			// addContentView below.
			layoutView = inflater.inflate(R.layout.dialog, null);
			// set the dialog title
			if (title != null) {
				((TextView) layoutView.findViewById(R.id.title)).setText(title);
			} else {
				// Without a title the whole header is hidden, not just the text view.
				layoutView.findViewById(R.id.header).setVisibility(View.GONE);
			}

			if (positiveButtonText != null) {
				((Button) layoutView.findViewById(R.id.positiveButton))
						.setText(positiveButtonText);
				if (positiveButtonBgID > 0) {
					layoutView.findViewById(R.id.positiveButton)
							.setBackgroundResource(positiveButtonBgID);
				}

				layoutView.findViewById(R.id.positiveButton)
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// The listener runs before cancel(), so it still gets a dialog
								// that is showing.
								if (positiveButtonClickListener != null) {
									positiveButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_POSITIVE);
									
								}
								dialog.cancel();
							}
						});
			} else {
				layoutView.findViewById(R.id.positiveButton).setVisibility(
						View.GONE);
			}
			
			
			
			
	
			if (neutralButtonText != null) {
				((Button) layoutView.findViewById(R.id.neutralButton))
						.setText(neutralButtonText);
				layoutView.findViewById(R.id.neutralButton)
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (neutralButtonClickListener != null) {
									neutralButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_NEUTRAL);
								}
								dialog.cancel();
							}
						});
			} else {
				layoutView.findViewById(R.id.neutralButton).setVisibility(
						View.GONE);
			}

			// set the cancel button
			if (negativeButtonText != null) {
				((Button) layoutView.findViewById(R.id.negativeButton))
						.setText(negativeButtonText);
				layoutView.findViewById(R.id.negativeButton)
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (negativeButtonClickListener != null) {
									negativeButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);
								}
								dialog.cancel();
							}
						});
			} else {
				layoutView.findViewById(R.id.negativeButton).setVisibility(
						View.GONE);
			}

			// set the second button
			if (secondButtonText != null) {
				((Button) layoutView.findViewById(R.id.secondButton))
						.setText(secondButtonText);
				if (secondButtonBgID > 0) {
					layoutView.findViewById(R.id.secondButton)
							.setBackgroundResource(secondButtonBgID);
				}

				layoutView.findViewById(R.id.secondButton)
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (secondButtonClickListener != null) {
									secondButtonClickListener
											.onClick(
													dialog,
													DialogInterface.BUTTON_NEGATIVE);

								}
								dialog.cancel();
							}
						});
			} else {
				layoutView.findViewById(R.id.secondButton).setVisibility(
						View.GONE);
			}

			// A message takes priority. A custom view is added only when no message is set, and it
			// first clears the content area's default children.
			if (message != null) {
				((TextView) layoutView.findViewById(R.id.message))
						.setText(message);
				if(issetHeight){
					LinearLayout lay = (LinearLayout) layoutView.findViewById(R.id.content);
					// This height is in raw pixels, not density-independent units.
					lay.getLayoutParams().height = 400;
				}
			} else if (contentView != null) {
				// if no message set
				// add the contentView to the dialog body
				((LinearLayout) layoutView.findViewById(R.id.content))
						.removeAllViews();
				((LinearLayout) layoutView.findViewById(R.id.content))
						.addView(contentView, new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, height));
			}
			// Runs after the content has been filled, so it overrides both the message and the
			// custom view.
			if(isContentInvisible)
			layoutView.findViewById(R.id.content).setVisibility(View.GONE);
			
			// The width is the 87.5% share computed above, and the height is the Builder's height.
			dialog.addContentView(
					layoutView,
					new ViewGroup.LayoutParams((int) (dm.widthPixels * ratio),
							height));

			return dialog;
		}

		/**
		 * Must be called before create(); later calls do not change a dialog that has already been
		 * built.
		 */
		public void setCancleble(boolean isCancleble) {
			this.isCancleble = isCancleble;
		}

		private List<String> listStr;
		/**
		 * Set this before create(); it only matters together with setMessage.
		 */
		public void setIssetHeight(boolean issetHeight){
			this.issetHeight = issetHeight ;
		}
	}
}
