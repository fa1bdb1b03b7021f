package com.norvalia.tracknext.ui.about;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AboutUsViewContract;

/**
 * The About Us screen, opened from notifications and promo dialogs. AboutUsModule binds it as the
 * screen's view contract and AboutUsActivityInjector names it; neither asks more of it.
 */
public class AboutUsActivity extends AppCompatActivity implements AboutUsViewContract {
}
