/*
 * Bottom sheet that lists shipment summaries in a RecyclerView through HotspotAdapter, with a
 * localized title and a close button. newInstance stores the list in the fragment arguments,
 * onCreate reads it back, and onCreateView builds the list from it. The host activity must
 * implement BottomSheetCallbackListener: onAttach keeps it, and both the close button and
 * dismissal ask it to refresh its current fragment. The open event is logged once in onCreate, and
 * a screen-view analytics event is logged on each resume. labelsRepository is filled by
 * HotspotBottomSheetMembersInjector and must be set before onCreateView reads it.
 */
package com.norvalia.tracknext.ui.hotspots.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvalia.tracknext.R;

import java.util.ArrayList;

import javax.inject.Inject;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import unnamed.BottomSheetCallbackListener;
import unnamed.CommonUtility;
import unnamed.HotspotAdapter;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.ShipmentSearchResponse;

public class HotspotBottomSheetDialog extends BottomSheetDialogFragment {

    private RecyclerView rv_bottom_sheet_hotspot;
    private ArrayList<ShipmentSearchResponse.ShipmentSummary> hotspotDetails;
    private HotspotAdapter mHotspotBottomSheetAdapter;
    private ImageView dialog_cancel;
    private BottomSheetCallbackListener mBottomSheetCallbackListener;
    @Inject
    LabelsRepository labelsRepository;
    private TextView bottom_sheet_title;
    private static final String TAG = "Hotspot Bottom Dialog";
    private static final String tagName = "a";

    /**
     * The framework recreates fragments through this no-argument constructor, so data must travel
     * in the arguments bundle and not through constructor parameters.
     */
    public HotspotBottomSheetDialog() {
        //Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement BottomSheetCallbackListener.
        mBottomSheetCallbackListener = (BottomSheetCallbackListener) context;
    }

    /**
     * The list goes into the arguments under "arraylist", so it is restored when the framework
     * recreates the fragment.
     */
    public static HotspotBottomSheetDialog newInstance(ArrayList<ShipmentSearchResponse.ShipmentSummary> hotspotDetailsList) {
        HotspotBottomSheetDialog fragmentFirst = new HotspotBottomSheetDialog();
        Bundle args = new Bundle();
        args.putSerializable("arraylist", hotspotDetailsList);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This is an unchecked cast of the stored list; when there are no arguments,
            // hotspotDetails stays null and that null is passed to HotspotAdapter.
            hotspotDetails = (ArrayList) getArguments().getSerializable("arraylist");

        }
        Logger5.logEvent(tagName, "Open_" + tagName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_hotspot, container, false);
        rv_bottom_sheet_hotspot = (RecyclerView) view.findViewById(R.id.rv_bottom_sheet_hotspot);
        dialog_cancel = (ImageView) view.findViewById(R.id.dialog_cancel);
        bottom_sheet_title = (TextView) view.findViewById(R.id.bottom_sheet_title);
        // Uses the key "stores_list", with the app's string resource as the fallback title.
        bottom_sheet_title.setText(CommonUtility.getLocalizedString("stores_list",getResources().getString(R.string.stores_list), labelsRepository));
        // A fixed size lets RecyclerView skip measuring itself again when the adapter contents
        // change.
        rv_bottom_sheet_hotspot.setHasFixedSize(true);
        rv_bottom_sheet_hotspot.setLayoutManager(new LinearLayoutManager(getContext()));
        dialog_cancel.setOnClickListener(view1 -> onCancelClicked(view1));
        mHotspotBottomSheetAdapter = new HotspotAdapter(getContext(), hotspotDetails);
        rv_bottom_sheet_hotspot.setAdapter(mHotspotBottomSheetAdapter);
        return view;
    }

    private void onCancelClicked(View view) {
        dismiss();
        if (mBottomSheetCallbackListener != null) {
            mBottomSheetCallbackListener.refreshCurrentFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getContext is null once the fragment is detached, so the analytics call is skipped then.
        if (getContext() != null) {
            Bundle bundle = CommonUtility.createScreenBundle(TAG, getActivity());
            FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs on every dismissal, including back presses and outside taps, so the host
        // refreshes however the sheet is closed.
        super.onDismiss(dialog);
        if (mBottomSheetCallbackListener != null) {
            mBottomSheetCallbackListener.refreshCurrentFragment();
        }
    }
}
