/*
 * Screen that explains how invites work: it shows a fixed title and a body built from the local
 * user's inviteExp number, and closes with a slide-down exit. Without a local user it hands off to
 * AppManager instead of filling the views.
 */
package com.brinetia.brinetia.bonus.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brinetia.brinetia.AppManager;
import com.brinetia.brinetia.BrinetiaActivity;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.stringutils.Translator;
import com.brinetia.brinetia.user.User;
import com.brinetia.brinetia.user.UserManager;
import com.brinetia.brinetia.utils.ScreenUtils;

public class InviteExplanationActivity extends BrinetiaActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-to-bottom exit after the back navigation; the close button routes here
        // too, so both exits look the same.
        overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explanation);
        ScreenUtils.setDarkStatusBar(this);

        User user = UserManager.INSTANCE.localUser();
        // Returning right after the redirect leaves the views unfilled and the close button
        // unwired.
        if (user == null) {
            AppManager.goToAppropriateScreen(this);
            return;
        }

        TextView title = findViewById(R.id.exp_title);
        TextView body = findViewById(R.id.exp_body);

        title.setText(getString(R.string.how_invites_work_title));
        body.setText(Translator.formatNumberInString(user.inviteExp));

        findViewById(R.id.exp_x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
