package com.mellatia.yaoyaole.view;

import android.content.Context;
import android.util.AttributeSet;

/** The NodeProgressBar of the thanks-fruit screen: layers 1层 to 5层. */
public class NodeProgressBarThankFruits extends NodeProgressBar {

	public NodeProgressBarThankFruits(Context context, AttributeSet attrs) {
		super(context, attrs, 5, "%d层");
	}
}
