package com.norvalia.tracknext.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class LoadingCardAdapter$RecyclerViewHolder extends RecyclerView.ViewHolder {
  @BindView
  View view1;
  @BindView
  View view2;
  @BindView
  View view3;

  protected LoadingCardAdapter$RecyclerViewHolder() {
    super(null);
  }
}
