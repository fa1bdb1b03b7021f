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

    public PaymentStatusAdapter(Context context, List<String> items, int rowLayout) {
        super(context, rowLayout, R.id.txtItem, items);
    }
}
