/*
 * Declares the views of a label-and-value row for ButterKnife to fill by id. It also declares
 * heading, model, context and root view fields that no code in the class assigns.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;

public class CustomTextView {

    private String TAG ;

    private String heading;
    private DynamicStructureModel structureModel;
    private Context mContext;
    @BindView(R.id.ll_parent)
    RelativeLayout llParent;
    @BindView(R.id.tv_heading)
    TextView tvLabel;
    @BindView(R.id.tv_value)
    TextView tvValue;

    private View mView;
}
