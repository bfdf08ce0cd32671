/*
 * Base activity that owns one presenter: onCreate stores what the subclass's newPresenter returns,
 * onResume subscribes it and onPause unsubscribes it, so it stays subscribed only while the
 * activity is in the foreground. setContentView also runs ButterKnife binding on the inflated
 * layout.
 */
package cn.velvivik.velvivik;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.velvivik.velvivik.login.LoginActivity;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P presenter;

    public void disconnect() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = newPresenter();
    }

    /**
     * Must not return null, because onResume and onPause call the presenter without checking it.
     */
    abstract protected P newPresenter();

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe();
        // Leaves this static field pointing at the most recently resumed activity.
        VelviVikApp.context = this;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

}
