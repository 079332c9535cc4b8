/*
 * Holds the views of a badge drop-down. The image-side widgets are looked up inside one inflated
 * view and the text-side widgets inside another, and both roots are kept.
 */
package com.brinetia.shared.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinetia.shared.R;

class NotificationPackage {
	public View image;
	public View text;

	ImageView progress;
	ImageView player;
	ImageView circle;
	TextView level;
	TextView sideLevel;
	TextView sideShadow;
	TextView points;
	TextView word;
	TextView game;

	/**
	 * Both views must already contain the matching noti* ids; findViewById yields null for any id
	 * that is missing.
	 */
	NotificationPackage(View imageView, View textView) {
		// Set them all in here

		progress = imageView.findViewById(R.id.notiProgress);
		player = imageView.findViewById(R.id.notiPlayer);
		circle = imageView.findViewById(R.id.notiCircle);
		level = imageView.findViewById(R.id.notiLevel);
		sideLevel = imageView.findViewById(R.id.notiSideLevel);
		sideShadow = imageView.findViewById(R.id.notiSideShadow);
		points = textView.findViewById(R.id.notiPoints);
		word = textView.findViewById(R.id.notiWord);
		game = textView.findViewById(R.id.notiGame);
		image = imageView;
		text = textView;
	}
}
