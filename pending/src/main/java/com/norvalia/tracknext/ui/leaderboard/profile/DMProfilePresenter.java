/*
 * Presenter for a profile screen that receives an Android context, preferences, a labels
 * repository and a profile view through field injection; its only logic is the constructor, which
 * logs that it started and whether the view field is set.
 */
package com.norvalia.tracknext.ui.leaderboard.profile;

import android.content.Context;

import javax.inject.Inject;

import unnamed.DMProfileView;
import unnamed.LabelsRepository;
import unnamed.Logger;
import unnamed.PreferencesManager;
import unnamed.ProfilePresenter;

public class DMProfilePresenter implements ProfilePresenter {
  public static final String TAG = "b";

  @Inject
  Context context;
  @Inject
  PreferencesManager preferencesManager;
  @Inject
  LabelsRepository labelsRepository;
  @Inject
  DMProfileView view;

  @Inject
  public DMProfilePresenter() {
    Logger.debug(TAG, "Initializing DMProfileView");

    if (view == null) {
      Logger.debug(TAG, "DMProfileView is null");
    } else {
      Logger.debug(TAG, "DMProfileView is initialized");
    }
  }
}
