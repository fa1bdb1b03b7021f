package com.norvalia.tracknext.ui.custom.swipeMenuView;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the open/closed state of recycled SwipeMenuView rows by item id, and with
 * setOpenOnlyOne(true) closes the other rows when one opens.
 */
public class ViewBinderHelper {
    private final Map<String, Boolean> openStates = new HashMap<>();
    private final Map<String, SwipeMenuView> layouts = new HashMap<>();
    private boolean openOnlyOne = false;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /** Ties layout to id and restores the state last recorded for id (closed by default). */
    public void bind(final SwipeMenuView layout, final String id) {
        // a recycled layout is no longer bound to its previous id
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.setOnStateChangeListener((view, opened) -> {
            openStates.put(id, opened);
            if (opened && openOnlyOne) {
                closeOthers(id);
            }
        });
        Boolean open = openStates.get(id);
        if (open != null && open) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    public void openLayout(String id) {
        SwipeMenuView layout = layouts.get(id);
        openStates.put(id, true);
        if (layout != null) {
            layout.open(true);
        }
    }

    public void closeLayout(String id) {
        SwipeMenuView layout = layouts.get(id);
        openStates.put(id, false);
        if (layout != null) {
            layout.close(true);
        }
    }

    private void closeOthers(String id) {
        for (Map.Entry<String, SwipeMenuView> entry : layouts.entrySet()) {
            if (!entry.getKey().equals(id)) {
                openStates.put(entry.getKey(), false);
                entry.getValue().close(true);
            }
        }
    }
}
