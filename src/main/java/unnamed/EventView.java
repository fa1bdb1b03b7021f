/*
 * Calendar event tile: initView inflates the layout and finds the child views, setEvent fills in
 * name, background color and border visibility, and updateLayout positions the tile inside its
 * parent with fresh FrameLayout params.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.tracknext.R;

public class EventView extends FrameLayout {
    public CalendarEvent event;
    public TextView eventName;
    public View leftBorder;
    public LinearLayout eventContainer;

    public EventView(Context context) {
        super(context);
        initView(null);
    }

    public void initView(AttributeSet attrs) {
        // Inflated with attachToRoot true, so the layout's views join this FrameLayout and the
        // finds below must follow; attrs is not read.
        LayoutInflater.from(getContext()).inflate(R.layout.view_event, this, true);
        eventContainer = (LinearLayout) findViewById(R.id.item_event_container);
        eventName = (TextView) findViewById(R.id.item_event_name);
        leftBorder = findViewById(R.id.vLeftBorder);
    }

    public void updateLayout(Rect eventRect, int topMargin, int top) {
        // The height is overwritten below.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        Logger5.e("BreakSc: ", "rect.top: " + eventRect.top + ", topMargin: " + topMargin);
        // Top margin is the rect's top plus topMargin plus the dimen_3 size; with rect.top 100,
        // topMargin 10 and dimen_3 of 3 px it is 113.
        layoutParams.topMargin = eventRect.top + topMargin + getResources().getDimensionPixelSize(R.dimen.dimen_3);
        // Height adds top and dimen_3 to the rect's height: a rect from 100 to 160 with top 5
        // gives 60 + 5 + 3 = 68.
        layoutParams.height = eventRect.height() + top + getResources().getDimensionPixelSize(R.dimen.dimen_3);
        layoutParams.leftMargin = eventRect.left;
        setLayoutParams(layoutParams);
        Logger5.e("BreakSc: ", layoutParams.topMargin + ", " + layoutParams.height);
    }

    public void setEvent(CalendarEvent eventModel) {
        this.event = eventModel;
        this.eventName.setText(String.valueOf(eventModel.getName()));
        this.eventContainer.setBackgroundColor(eventModel.getColor());
        if (eventModel.getName().equalsIgnoreCase("")) {
            // INVISIBLE, so the border keeps its space and rows stay aligned.
            this.leftBorder.setVisibility(View.INVISIBLE);
        } else {
            this.leftBorder.setVisibility(View.VISIBLE);
        }
    }
}
