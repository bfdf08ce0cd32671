/*
 * Login screen offering WeChat, user id and phone number sign-in, shown above an introduction
 * carousel with indicator dots. onCreate injects dependencies, sets the layout, registers with the
 * WeChat SDK, builds the carousel and shows the WeChat button. If the launching intent carries a
 * WECHAT_CODE, the presenter exchanges it for an access token. The presenter reports back through
 * showLoginInProgress, showLoginError and showLoginSuccess, which toggle the button and spinner or
 * open TabActivity. The carousel adds a copy page at each end, so swiping past the last slide
 * wraps to the first and back.
 */
package cn.velvivik.velvivik.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.BaseActivity;
import cn.velvivik.velvivik.BuildConfig;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.login.domain.usecase.RefreshSession;
import cn.velvivik.velvivik.login.phonenumber.PhoneNumberLoginActivity;
import cn.velvivik.velvivik.login.user.UserLoginActivity;
import cn.velvivik.velvivik.wxapi.WXEntryActivity;
import cn.velvivik.velvivik.wxapi.domain.usecase.LoginWechat;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements ViewPager.OnPageChangeListener,
        LoginContract.View {

    /**
     * These fields are filled by the component's inject call in onCreate. newPresenter reads
     * loginWechat and credentialRepository, so it depends on that call having run.
     */
    @Inject
    CredentialRepository credentialRepository;
    @Inject
    LoginWechat loginWechat;
    @Inject
    Tracker tracker;
    @Inject
    RefreshSession refreshSession;

    @BindView(R.id.btn_login_wechat)
    AppCompatTextView loginWechatButton;

    @BindView(R.id.wechat_login_progress)
    ProgressBar loginProgressBar;

    @BindView(R.id.btn_login_wechat_container)
    FrameLayout loginWechatButtonContainer;

    @BindView(R.id.btn_login_by_user_id)
    AppCompatTextView loginWithUserId;

    /**
     * Both arrays need at least as many entries as mImangeResource, because the adapter indexes
     * all three with the same slide number.
     */
    private String[] slideTitle;
    private String[] slideContent;

    private ViewPagerAdapter mAdapter;
    private IWXAPI wechatApi;

    @BindView(R.id.pager_introduction)
    ViewPager intro_images;
    @BindView(R.id.viewPagerCountDots)
    LinearLayout pager_indicator;
    /**
     * Holds one dot per adapter page, copy pages included; onPageSelected only ever restyles dots
     * 1 to dotsCount - 2.
     */
    AppCompatImageView[] dots;
    private int dotsCount;
    /**
     * With five slides, the adapter reports seven pages.
     */
    private int[] mImangeResource = {
            R.drawable.walkthough_slide_image_one,
            R.drawable.walkthough_slide_image_two,
            R.drawable.walkthough_slide_image_there,
            R.drawable.walkthough_slide_image_four,
            R.drawable.walkthough_slide_image_five
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // newPresenter reads the injected fields, so injection has to come before anything that
        // could call it.
        VelviVikApp.get(this).component().inject(this);
        super.onCreate(savedInstanceState);
        // The init calls below use the @BindView fields, which point into this layout.
        setContentView(R.layout.activity_login);
        initWechat();
        initViewPager();
        // Starts idle: the WeChat label is shown, the spinner is hidden and both the WeChat
        // container and the user id button accept input.
        enableWechatLogin();

        // A WECHAT_CODE extra is handed to the presenter to exchange; a WECHAT_ERROR extra is only
        // logged, and the screen stays idle.
        String code = getIntent().getStringExtra("WECHAT_CODE");
        if (code != null) {
            presenter.requestAccessToken(code);
        }
        if (getIntent().getStringExtra("WECHAT_ERROR") != null) {
            Timber.w("Wechat login cancelled");
        }
    }

    @Override
    protected LoginContract.Presenter newPresenter() {
        // The presenter gets the injected use case and repository, with this activity as its view.
        return new LoginPresenter(loginWechat, credentialRepository, this);
    }

    @Override
    @NotNull
    public Context getContext() {
        // The activity itself serves as the Context that the contract asks for.
        return this;
    }

    void initWechat() {
        // The third argument turns on the SDK's app signature check.
        wechatApi = WXAPIFactory.createWXAPI(this, BuildConfig.WECHAT_APP_ID, true);
        // Registration binds the app id to this API instance before loginWithWechat sends any
        // request through it.
        wechatApi.registerApp(BuildConfig.WECHAT_APP_ID);
    }

    void initViewPager() {
        slideTitle = getResources().getStringArray(R.array.slide_title);
        slideContent = getResources().getStringArray(R.array.slide_content);

        mAdapter = new ViewPagerAdapter(this, mImangeResource, slideTitle, slideContent);

        intro_images.setAdapter(mAdapter);
        // Page 0 is selected before the listener is attached, so no callback runs while dots is
        // still null.
        intro_images.setCurrentItem(0);
        intro_images.setOnPageChangeListener(this);
        setUiPageViewController();
        // Opens on page 1, the first real slide. This fires onPageSelected(1), which needs the
        // dots created just above and highlights dot 1.
        intro_images.setCurrentItem(1);
    }

    @Override
    public void onPageScrolled(int positions, float positionOffset, int i1) {

    }

    @Override
    public void onPageSelected(int positions) {
        // Resets every dot of a real slide; with seven pages that is dots 1 to 5. Dots 0 and 6
        // never receive a drawable.
        for (int i = 1; i < dotsCount - 1; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.noelect_item_dot));
        }
        // The first and last pages are copies used for wrap-around scrolling
        if (positions == 0) {
            // With seven pages, landing on copy page 0 jumps without animation to page 5, the real
            // last slide. That jump calls onPageSelected(5), which highlights dot 5.
            intro_images.setCurrentItem(mAdapter.getCount() - 2, false);
        } else if (positions == mAdapter.getCount() - 1) {
            // Landing on copy page 6 jumps to page 1 in the same way.
            intro_images.setCurrentItem(1, false);
        } else {
            dots[positions].setImageDrawable(getResources().getDrawable(R.drawable.selected_item_dot));
        }
    }

    @Override
    public void onPageScrollStateChanged(int positions) {

    }

    /**
     * Adds one dot per page. A dot has no image until onPageSelected sets one. setMargins takes
     * pixels, so the spacing is 8 px and is not scaled by density.
     */
    private void setUiPageViewController() {
        dotsCount = mAdapter.getCount();
        dots = new AppCompatImageView[dotsCount];
        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new AppCompatImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            pager_indicator.addView(dots[i], params);
        }
    }

    @OnClick(R.id.btn_login_wechat)
    @Override
    public void loginWithWechat() {
        // If the WeChat app is missing, only a toast appears and the buttons stay enabled.
        if (!wechatApi.isWXAppInstalled()) {
            Toast.makeText(this, R.string.login_error_wechat_not_installed, Toast.LENGTH_LONG).show();
        } else {
            // Disabled before sending, so a second tap cannot start another request.
            // showLoginError turns the buttons back on.
            disableWechatLogin();
            SendAuth.Req auth = new SendAuth.Req();
            auth.scope = getString(R.string.wechat_scope);
            auth.state = "none";
            wechatApi.sendReq(auth);
            // Reset redemption phase
            WXEntryActivity.isRedemptionPhase = false;
        }
    }

    @Override
    public void showLoginError() {
        // Logs the failed WeChat login and re-enables the buttons so the user can try again.
        tracker.logLoginWithWeChat(false);
        enableWechatLogin();
        Toast.makeText(this, R.string.login_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoginSuccess(String userPic) {
        tracker.logLoginWithWeChat(true);
        Intent intent = new Intent(this, TabActivity.class);
        intent.putExtra("FAS_USER_PIC",userPic);
        // NEW_TASK together with CLEAR_TASK replaces the whole task with TabActivity, so Back does
        // not return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void disconnect() {
    }

    @Override
    public void showLoginInProgress() {
        disableWechatLogin();
    }

    /**
     * Swaps the WeChat label for the spinner, stops the container taking clicks and disables the
     * user id button. The phone number button is left as it is.
     */
    private void disableWechatLogin() {
        loginWechatButtonContainer.setClickable(false);
        loginWechatButton.setVisibility(View.GONE);
        loginProgressBar.setVisibility(View.VISIBLE);
        loginWithUserId.setEnabled(false);
    }

    private void enableWechatLogin() {
        loginWechatButtonContainer.setClickable(true);
        loginWechatButton.setVisibility(View.VISIBLE);
        loginProgressBar.setVisibility(View.GONE);
        loginWithUserId.setEnabled(true);
    }

    @OnClick(R.id.btn_login_by_user_id)
    public void signInWithUsername() {
        Intent intent = new Intent(this, UserLoginActivity.class);
        // Opens UserLoginActivity on top of this screen, which stays on the back stack.
        startActivity(intent);
    }

    @OnClick(R.id.btn_login_by_phone_number)
    public void loginWithPhoneNumber(){
        Intent intent = new Intent(this, PhoneNumberLoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.terms_of_service_text_view)
    public void btnTermsOfServiceClicked(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_of_service_link))));
    }

    @OnClick(R.id.privacy_policy_text_view)
    public void btnPrivacyPolicyClicked(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link))));
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Every page shares one set of bound fields. instantiateItem rebinds them to each new page
     * before filling it, so they always point at the most recently created page.
     */
    class ViewPagerAdapter extends PagerAdapter {
        @BindView(R.id.img_pager_item)
        AppCompatImageView imageView;
        @BindView(R.id.tv_pager_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_pager_content)
        AppCompatTextView tvContent;
        @BindView(R.id.lay_content)
        LinearLayout layContent;

        private Context mContext;
        private int[] mResources;
        private String[] title;
        private String[] content;

        public ViewPagerAdapter(Context mContext, int[] mResources, String[] title, String[] content) {
            this.mContext = mContext;
            this.mResources = mResources;
            this.title = title;
            this.content = content;
        }

        @Override
        public int getCount() {
            // Adds two extra pages: page 0 copies the last slide, and page getCount() - 1 copies
            // the first.
            return mResources.length + 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(R.layout.login_pager_item, container, false);
            ButterKnife.bind(this,view);
            if (position == 0) {
                // getCount() - 3 is the index of the last slide; with five images, 7 - 3 = 4.
                imageView.setImageResource(mResources[getCount() - 3]);
                tvTitle.setText(title[getCount() - 3]);
                tvContent.setText(content[getCount() - 3]);
            } else if (position == getCount() - 1) {
                imageView.setImageResource(mResources[0]);
                tvTitle.setText(title[0]);
                tvContent.setText(content[0]);
            } else {
                // Real pages 1 to getCount() - 2 map to slides 0 to getCount() - 3; for example,
                // page 3 shows slide 2.
                imageView.setImageResource(mResources[position - 1]);
                tvTitle.setText(title[position - 1]);
                tvContent.setText(content[position - 1]);
            }

            // With five images, pages 1, 2 and 5 are slides 0, 1 and 4, whose content block is
            // centered, as are the copy pages 0 and 6. In addRule, -1 is RelativeLayout.TRUE. The
            // cast requires lay_content's parent to be a RelativeLayout.
            if (position == 0 || position==1 || position ==2 || position == 5 || position == getCount() - 1){
                RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams)layContent.getLayoutParams();
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                layContent.setLayoutParams(lp);
            }

            // The page is added to the container here because inflate was called with attachToRoot
            // false. The returned view is also the key object, and isViewFromObject matches it by
            // identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of login_pager_item to be a RelativeLayout.
            container.removeView((RelativeLayout) object);
        }
    }
}
