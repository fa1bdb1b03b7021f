// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview, JitPack only, not served).
// A plain stand-in: it collects the steps and, for a single-use id, records in SharedPreferences that the
// sequence was shown; it draws no overlay.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {
    private final Activity activity;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private String singleUseId;
    private ShowcaseConfig config;

    public MaterialShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this(activity);
        singleUse(sequenceId);
    }

    public MaterialShowcaseSequence singleUse(String sequenceId) {
        this.singleUseId = sequenceId;
        return this;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView sequenceItem) {
        items.add(sequenceItem);
        return this;
    }

    public List<MaterialShowcaseView> getItems() {
        return items;
    }

    public boolean hasFired() {
        return singleUseId != null && activity != null && prefs().getBoolean(singleUseId, false);
    }

    /**
     * Marks a single-use sequence fired at once and shows nothing; the library shows each step in
     * turn and marks it fired only after the last is dismissed.
     */
    public void start() {
        if (hasFired() || items.isEmpty()) return;
        if (singleUseId != null && activity != null) prefs().edit().putBoolean(singleUseId, true).apply();
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(MaterialShowcaseView.PREFS_NAME, Context.MODE_PRIVATE);
    }
}
