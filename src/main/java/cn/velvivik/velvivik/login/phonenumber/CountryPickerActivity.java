/*
 * Builds one Country for each region libphonenumber supports and sorts them by display name on a
 * computation thread. It then shows each as a label made from its name and calling code. A tap
 * puts the matching Country into the result Intent with RESULT_OK and closes the screen. Up, Back
 * or a failed load close it without setting a result. The subscription is kept so that onDestroy
 * can drop a load still in flight.
 */
package cn.velvivik.velvivik.login.phonenumber;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * Lists the regions that have a calling code, by name. The chosen one goes back to
 * SubmitPhoneNumberFragment as a Country under CHOSEN_COUNTRY.
 */
public class CountryPickerActivity extends AppCompatActivity {

    @Inject
    BaseSchedulerProvider schedulerProvider;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.country_list)
    ListView countryList;

    /**
     * Starts as an empty subscription, so onDestroy can unsubscribe even if onCreate never reached
     * the load.
     */
    private Subscription subscription = Subscriptions.empty();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so schedulerProvider is set before the load below
        // subscribes with it.
        VelviVikApp.get(this).component().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_picker);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just passed to setSupportActionBar, so these
        // calls act on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(R.string.country_picker_title);

        // Building and sorting some 240 display names is kept off the UI thread.
        subscription = Observable.fromCallable(CountryPickerActivity::loadCountries)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .subscribe(this::showCountries, throwable -> finish());
    }

    /**
     * Static and free of activity state, so it can run off the UI thread. The display names come
     * from the default locale's Locale.getDisplayCountry.
     */
    static List<Country> loadCountries() {
        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        final List<Country> countries = new ArrayList<>();
        for (String region : phoneUtil.getSupportedRegions()) {
            countries.add(new Country(region, phoneUtil.getCountryCodeForRegion(region),
                    new Locale("", region).getDisplayCountry()));
        }
        // Sorting is by display name and ignores case, not by region code, so the list follows the
        // names the user reads.
        Collections.sort(countries, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        return countries;
    }

    private void showCountries(final List<Country> countries) {
        final List<String> labels = new ArrayList<>();
        for (Country country : countries) {
            // Labels stay index-aligned with countries, which the click handler relies on: row n
            // maps to countries.get(n).
            labels.add(getString(R.string.country_picker_item, country.getName(), country.getPhoneCode()));
        }
        countryList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        countryList.setOnItemClickListener((parent, view, position, id) -> {
            final Intent data = new Intent();
            data.putExtra(SubmitPhoneNumberFragment.CHOSEN_COUNTRY, countries.get(position));
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops an unfinished load from calling showCountries on a destroyed
        // activity.
        subscription.unsubscribe();
        super.onDestroy();
    }
}
