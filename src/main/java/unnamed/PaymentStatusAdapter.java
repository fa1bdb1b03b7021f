package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.norvalia.tracknext.R;

import java.util.List;

/**
 * Plain list of strings for the list dialogs (phone numbers, grouped orders): each row is the given
 * layout, whose TextView R.id.txtItem shows the string. Click handlers read the text back from txtItem.
 */
public class PaymentStatusAdapter extends ArrayAdapter<String> {
    public static final int ITEM_LAYOUT = R.layout.row_list_text_item;
    /** The order-details dialogs (grouped orders, phone numbers) show the same text row. */
    public static final int MODE_ORDER = ITEM_LAYOUT;
    public static final int MODE_PHONE = ITEM_LAYOUT;

    public PaymentStatusAdapter(Context context, List<String> items, int rowLayout) {
        super(context, rowLayout, R.id.txtItem, items);
    }
}
