/*
 * Holds the views of one notification layout, found once from an image view and a text view so
 * later code can fill them without repeated lookups. The progress, player, circle, level,
 * side-text and flame views come from image; the points, word and game labels come from text.
 */
package com.brinetia.brinetia.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brinetia.brinetia.R;

class NotificationPackage {
    public View image;
    public View text;

    ImageView progressIcon;
    ImageView playerIcon;
    ImageView circleIcon;
    TextView levelText;
    TextView sideLevelText;
    TextView sideShadowText;
    TextView pointsText;
    TextView points2Text;
    TextView wordText;
    TextView gameText;
    LottieAnimationView flameAnimation;

    /**
     * Each lookup searches only the given view's subtree, so an id absent from that layout leaves
     * its field null.
     */
    NotificationPackage(View image, View text) {
        progressIcon = image.findViewById(R.id.notiProgress);
        playerIcon = image.findViewById(R.id.notiPlayer);
        circleIcon = image.findViewById(R.id.notiCircle);
        levelText = image.findViewById(R.id.notiLevel);
        sideLevelText = image.findViewById(R.id.notiSideLevel);
        sideShadowText = image.findViewById(R.id.notiSideShadow);
        pointsText = text.findViewById(R.id.noti_points);
        points2Text = text.findViewById(R.id.noti_points_2);
        wordText = text.findViewById(R.id.noti_word);
        gameText = text.findViewById(R.id.noti_game);
        this.image = image;
        this.text = text;

        flameAnimation = image.findViewById(R.id.notiFlame);
    }
}
