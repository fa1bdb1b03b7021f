/*
 * Holder for one RecyclerView row with three bound views; the constructor only passes the item
 * view up, and ButterKnife's generated binding fills the fields.
 */
package com.norvalia.tracknext.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvalia.tracknext.R;

public class LoadingCardViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.view1)
  View view1;
  @BindView(R.id.view2)
  View view2;
  @BindView(R.id.horizontal_line_view)
  View view3;

  protected LoadingCardViewHolder(View itemView) {
    super(itemView);
  }
}
