package com.norvalia.tracknext.ui.about;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.base.BaseActivity;

import unnamed.AboutUsActivityInjector;
import unnamed.AboutUsViewContract;
import unnamed.CommonUtility;

/**
 * The About Us screen, opened from the drawer, notifications and promo dialogs (route key R_ABOUT_US): the labels
 * "AboutUs" (its title) and "about_us_description" (its text), each falling back to its string resource, under a
 * toolbar with back. AboutUsModule binds it as the screen's view contract and AboutUsActivityInjector injects it.
 */
public class AboutUsActivity extends BaseActivity implements AboutUsViewContract {

    private boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((AboutUsActivityInjector) generatedComponent()).injectAboutUs(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.tv_title)).setText(
                CommonUtility.getLocalizedString("AboutUs", getString(R.string.about_us), localeManager));
        ((TextView) findViewById(R.id.tv_about_us_description)).setText(
                CommonUtility.getLocalizedString("about_us_description", getString(R.string.about_us_description), localeManager));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            CommonUtility.finishActivityDown(this);
        }
        return true;
    }
}
