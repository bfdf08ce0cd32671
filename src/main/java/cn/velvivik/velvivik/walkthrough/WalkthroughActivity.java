/*
 * Runs the walkthrough as a fragment flow in one container. It first shows a username picker, then
 * replaces it with a follow-people screen, and finally hands off to the tab screen with a tutorial
 * flag set. The fragments move the flow forward through the Parent callbacks.
 */
package cn.velvivik.velvivik.walkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.walkthrough.follow.FollowPeopleFragment;
import cn.velvivik.velvivik.walkthrough.username.PickUsernameFragment;

public class WalkthroughActivity extends AppCompatActivity implements WalkthroughContract.Parent {
  /**
   * Picture string from the launching intent; it stays null when the extra is absent and is passed
   * on as is.
   */
  private String userPic;

  /**
   * The username fragment is replaced and no back stack entry is added, so pressing back does not
   * return to the username step.
   */
  @Override public void goFromPickUsernameToNext() {
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.walkthrough_content, new FollowPeopleFragment(),
            FollowPeopleFragment.class.getName())
        .commit();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_walkthrough);

    ButterKnife.bind(this);

    if (getIntent() != null && getIntent().hasExtra("FAS_USER_PIC")) {
      userPic = getIntent().getStringExtra("FAS_USER_PIC");
    }

    // Only on first creation. After recreation the fragment manager restores the current fragment,
    // and adding another here would stack a duplicate.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.walkthrough_content, PickUsernameFragment.newInstance(userPic),
              PickUsernameFragment.class.getName())
          .commit();
    }
  }

  /**
   * Finishing removes the walkthrough, so backing out of the tab screen does not reopen it.
   */
  @Override public void openTutorialFragment() {
    Intent intent = new Intent(this, TabActivity.class);
    intent.putExtra("SHOW_TUTORIAL", true);
    startActivity(intent);
    finish();
  }
}
