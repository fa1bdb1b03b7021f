/*
 * Shows an order's messages in a RecyclerView as plain comment rows or as sent and received chat
 * bubbles, chosen from the inbox message type given at construction. getItemViewType picks a
 * view-type number, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder repeats the same test to cast the holder and call one of three bind methods.
 * Each bind styles the body through formatComment, formats the creation time, and wires copy,
 * attachment and swipe actions that report to the chat click listener. The message list is shared
 * with the caller, and updateComments and addNewComment redraw every row.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentOrderComment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.OrderCommentModel;
import com.norvalia.tracknext.ui.custom.swipeMenuView.ViewBinderHelper;
import com.norvalia.tracknext.ui.custom.swipeMenuView.SwipeMenuView;
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import unnamed.ChatClickListener;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.DateUtils2;
import unnamed.ItemTouchHelperAdapter;
import unnamed.LabelsRepository;
import unnamed.Logger5;
import unnamed.OnStartDragListener;
import androidx.core.content.ContextCompat;

public class OrderCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Adapter of the attachment dialog opened last. It is null until a row with more than one
     * attachment is clicked, is replaced on each such click and is kept after the dialog closes,
     * so notifyItemChangedWithAttachments reaches only that latest list.
     */
    public AttachmentAdapter attachmentAdapter;
    /**
     * Search term to highlight, read during binding; changing it has no visible effect until rows
     * are bound again.
     */
    public String highlightText;
    /**
     * Layout manager of the latest attachment dialog, replaced together with attachmentAdapter
     * each time one opens.
     */
    public LinearLayoutManager layoutManager;
    private static final String TAG = OrderCommentAdapter.class.getSimpleName();
    /**
     * View-type numbers returned by getItemViewType and switched on in onCreateViewHolder. Each
     * selects one layout and holder class, so the three must stay distinct.
     */
    private final int TYPE_SENT = 1;
    private final int TYPE_RECEIVED = 2;
    private final int TYPE_COMMENT = 3;
    private Context context;
    /**
     * Rows in adapter-position order. The constructor keeps the caller's list object itself, so
     * caller and adapter see the same entries, and addNewComment puts new entries at index 0.
     */
    private LinkedList<OrderCommentModel.DataBean.MessageListBean> commentList;
    private ClientPropertyRepository clientPropertyRepository;
    /**
     * User id compared case-insensitively with each author's entity id. A match makes a CHAT row a
     * sent bubble and shows the localized You label instead of the author's name on comment rows.
     */
    private String mUserId;
    /**
     * Localized You text shown as the author name for the user's own comments.
     */
    private String label;
    /**
     * Keys swipe layouts by message id: the chat bind methods register each row with it, and
     * closeSwipeAndClick closes a row through it.
     */
    private ViewBinderHelper binderHelper;
    private ChatClickListener mChatClickListener;
    /**
     * Chooses the row kinds for the whole list: CHAT and IFRAME give sent and received bubbles,
     * and COMMENT gives comment rows. It must be non-null, since onBindViewHolder switches on it.
     */
    private InboxFragment.InboxMessageType mMessageType;
    private LabelsRepository labelsRepository;
    private final OnStartDragListener mDragStartListener;

    /**
     * Stores the collaborators and the caller's list without copying. context must be non-null
     * because it is read at once for the label.
     */
    public OrderCommentAdapter(Context context, LinkedList<OrderCommentModel.DataBean.MessageListBean> commentList, ClientPropertyRepository clientPropertyRepository, String userId, LabelsRepository labelsRepository, InboxFragment.InboxMessageType type, ChatClickListener chatClickListener, OnStartDragListener dragStartListener) {
        this.context = context;
        this.commentList = commentList;
        this.clientPropertyRepository = clientPropertyRepository;
        this.labelsRepository = labelsRepository;
        this.mChatClickListener = chatClickListener;
        this.mUserId = userId;
        this.mMessageType = type;
        mDragStartListener = dragStartListener;
        binderHelper = new ViewBinderHelper();
        binderHelper.setOpenOnlyOne(true);
        // Resolved only once, here, so a label that changes later in the repository is not seen by
        // rows bound afterwards.
        label = CommonUtility.getLocalizedString("You", context.getResources().getString(R.string.You), labelsRepository);
    }

    public static SpannableString createMentionSpan(Context context, String message, boolean isMessageSent) {
        String text = "@" + message;
        SpannableString spannableString = new SpannableString(text);
        if (isMessageSent) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                    0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)),
                    0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Formats a comment, styling tagged user names as mentions.
     *
     * @param message          comment message
     * @param tagsDataBeanList tags of the user names to be styled
     * @return spannableString
     */
    public static SpannedString formatComment(Context context, String message, List<String> tagsDataBeanList, boolean isMessageSent) {
        // Splits the trimmed body on the marker "#@" and picks a layout by piece count. Java's
        // split keeps a leading empty piece but drops trailing ones, so "#@ana hi" gives ["", "ana
        // hi"], "hi #@ana" gives ["hi ", "ana"], and "hi #@" gives just ["hi "]. Two pieces give
        // one mention at the start or end, three give one in the middle, and other counts fall
        // back to word-by-word scanning.
        SpannedString spannableString_last = null;
        // A null or empty body becomes "", and every branch below assigns a result, so callers
        // always get a non-null SpannedString. Surrounding whitespace is removed before splitting.
        String originalMessage = TextUtils.isEmpty(message) ? "" : message.trim();
        Logger5.logVerbose(TAG, "originalMessage : " + originalMessage);
        // Only the two-character marker counts, so "#ana" or "@ana" stays plain text.
        if (originalMessage.contains("#@")) {
            String[] hashTagParsedComment = originalMessage.split("#@");

            switch (hashTagParsedComment.length) {
                // One piece means every marker sits at the end, as in "hi #@" or "hi #@#@",
                // because the trailing empty pieces are dropped; the text stays plain, markers
                // included.
                case 1:

                    spannableString_last = new SpannedString(originalMessage);
                    break;
                // Two pieces: the mention is at the start when piece 0 is empty, otherwise it is
                // the piece after piece 0.
                case 2:
                    SpannableString after;
                    SpannableString mentionText;
                    SpannableString before;

                    if (!TextUtils.isEmpty(hashTagParsedComment[0])) {

                        if (String.valueOf(originalMessage.charAt(0)).equalsIgnoreCase("#") && String.valueOf(originalMessage.charAt(1)).equalsIgnoreCase("@")) {

                            if (tagsDataBeanList != null && tagsDataBeanList.contains("#ord__" + hashTagParsedComment[0].toLowerCase())) {
                                after = new SpannableString(hashTagParsedComment[1]);
                                mentionText = createMentionSpan(context, hashTagParsedComment[0], isMessageSent);
                                spannableString_last = (SpannedString) TextUtils.concat(mentionText, after);
                            } else {
                                spannableString_last = new SpannedString(originalMessage);
                            }

                        } else {

                            // The mention is the trailing piece and needs a tag. For "hi #@Ana"
                            // with tags ["#ord__ana"], piece 1 "Ana" lower-cases to "ana" and
                            // matches, giving "hi " followed by bold "@Ana". Tags are compared as
                            // exact strings, and without a match the whole body is returned
                            // unstyled, marker included.
                            if (tagsDataBeanList != null && tagsDataBeanList.contains("#ord__" + hashTagParsedComment[1].toLowerCase())) {
                                before = new SpannableString(hashTagParsedComment[0]);
                                mentionText = createMentionSpan(context, hashTagParsedComment[1], isMessageSent);
                                spannableString_last = (SpannedString) TextUtils.concat(before, mentionText);
                            } else {
                                spannableString_last = new SpannedString(originalMessage);
                            }

                        }
                    } else {
                        // An empty piece 0 means the body starts with the marker. The whole rest
                        // is styled as one mention without any tag check, so "#@ana hi" shows
                        // "@ana hi" entirely bold.
                        mentionText = createMentionSpan(context, hashTagParsedComment[1], isMessageSent);
                        // The second, empty argument matters: with one argument concat returns it
                        // unchanged as a SpannableString, and the cast would fail. With two
                        // arguments and a spanned piece it builds a SpannedString.
                        spannableString_last = (SpannedString) TextUtils.concat(mentionText, "");
                    }


                    break;
                // Three pieces: the middle piece is styled as a mention with no tag check. For
                // example, "a #@b c #@d" gives "a ", bold "@b c ", then "d", and the second marker
                // does not appear in the output.
                case 3:
                    before = new SpannableString(hashTagParsedComment[0]);
                    mentionText = createMentionSpan(context, hashTagParsedComment[1], isMessageSent);
                    after = new SpannableString(hashTagParsedComment[2]);
                    spannableString_last = (SpannedString) TextUtils.concat(before, mentionText, after);
                    break;

                // Zero pieces, as for a body of just "#@", or four or more: the body is rebuilt
                // word by word on single spaces, and every word is followed by one space, so the
                // result ends with a space. A body with no space appends nothing and yields empty
                // text.
                default:
                    SpannableStringBuilder spannable = new SpannableStringBuilder();
                    // A null or empty tag list takes the else branch, where every word starting
                    // with the marker is styled.
                    if (tagsDataBeanList != null && tagsDataBeanList.size() > 0) {
                        // Splitting on single spaces keeps empty words between repeated spaces,
                        // and appending each with a space restores the gaps. A word preceded by a
                        // newline does not start with the marker and stays plain.
                        String[] newSplitedMessage = originalMessage.split(" ");
                        if (newSplitedMessage.length > 1) {
                            for (int i1 = 0; i1 < newSplitedMessage.length; i1++) {
                                String s = newSplitedMessage[i1];
                                if (s.startsWith("#@")) {

                                    // This is a substring test on the printed, upper-cased list,
                                    // so tags ["#ord__anand"] also accept "#@ana". replace removes
                                    // every marker inside the word, not only the leading one.
                                    if (tagsDataBeanList.toString().toUpperCase().contains("#ord__".toUpperCase() + s.replace("#@", "").toUpperCase())) {
                                        mentionText = createMentionSpan(context, s.replace("#@", ""), isMessageSent);
                                        spannable.append(mentionText).append(" ");
                                    } else {
                                        spannable.append(s).append(" ");
                                    }
                                } else {
                                    spannable.append(s).append(" ");
                                }
                            }
                        }
                    } else {
                        String[] newSplitedMessage = originalMessage.split(" ");
                        if (newSplitedMessage.length > 1) {
                            for (int i1 = 0; i1 < newSplitedMessage.length; i1++) {
                                String s = newSplitedMessage[i1];
                                if (s.startsWith("#@")) {
                                    mentionText = createMentionSpan(context, s.replace("#@", ""), isMessageSent);
                                    spannable.append(mentionText).append(" ");
                                } else {
                                    spannable.append(s).append(" ");
                                }
                            }
                        }
                    }
                    // Copying the builder into a SpannedString gives the immutable type the method
                    // returns, with the mention spans kept.
                    spannableString_last = new SpannedString(spannable);
                    break;
            }
        } else {
            spannableString_last = new SpannedString(originalMessage);
        }


        return spannableString_last;
    }

    /**
     * Inflates the row layout for the view type from getItemViewType without attaching it, since
     * RecyclerView attaches rows itself. It wraps the layout in the holder whose ButterKnife
     * fields that layout must supply.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View dashBoardView;
        RecyclerView.ViewHolder mHolder = null;
        LayoutInflater inflater = (LayoutInflater)
                parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        switch (viewType) {



            case TYPE_SENT:
                dashBoardView = inflater.inflate(R.layout.item_chat_send, parent, false);
                mHolder = new RecyclerSentChatViewHolder(dashBoardView);
                break;

            case TYPE_RECEIVED:
                dashBoardView = inflater.inflate(R.layout.item_chat_received, parent, false);
                mHolder = new RecyclerReceivedChatViewHolder(dashBoardView);
                break;


            case TYPE_COMMENT:
                dashBoardView = inflater.inflate(R.layout.comment_sent, parent, false);
                mHolder = new RecyclerViewHolder(dashBoardView);
                break;


            // Any other type gets the comment layout.
            default:
                // Reached with the base class's 0 when getItemViewType meets a message type other
                // than CHAT, COMMENT or IFRAME.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_sent, parent, false);
                mHolder = new RecyclerViewHolder(v);
                break;
        }

        return mHolder;
    }

    /**
     * Ignores the dismiss callback; the list and the rows stay unchanged.
     */
    @Override
    public void onItemDismiss(int adapterPosition) {
    }

    /**
     * Does not reorder the list and returns false for every pair of positions.
     */
    @Override
    public boolean onItemMove(int oldPosition, int newPosition) {
        return false;
    }

    @Override
    public int getItemCount() {
        // The caller holds the same list object, so a direct change by the caller is counted here
        // at once, but rows redraw only after a notify call.
        return commentList.size();
    }

    /**
     * Returns a day label and a time joined by ", ". The label is the localized TODAY text for
     * today, the localized Yesterday text when adding one day (86,400,000 ms) moves the moment
     * into today, and otherwise a date from DateUtils2 using the client properties. A time from
     * yesterday evening thus yields the Yesterday text, a comma and the time.
     */
    public final String formatDateTime(ClientPropertyRepository clientPropertyRepository, Long theDate) {
        String dateToDisplay = DateUtils2.formatTime(context, theDate);
        String dateTime;
        // isToday takes a long, so a null theDate throws NullPointerException here at the latest.
        if (android.text.format.DateUtils.isToday(theDate))
            dateTime = CommonUtility.getLocalizedString("TODAY", context.getResources().getString(R.string.TODAY), labelsRepository);
        else if (android.text.format.DateUtils.isToday(theDate + DateUtils.DAY_IN_MILLIS)) {
            dateTime = CommonUtility.getLocalizedString("Yesterday", context.getResources().getString(R.string.Yesterday), labelsRepository);
        } else {
            dateTime = DateUtils2.formatDate(context, theDate, clientPropertyRepository);
        }
        // The time is always appended, so every result has the form label, comma, space, time.
        dateTime += ", " + dateToDisplay;
        return dateTime;
    }

    /**
     * Appends the given entries to the adapter's list, first emptying it when clearOld is true,
     * then redraws every row; the return value is always 0. The argument must be a different
     * object from the adapter's own list, because clearing the shared list would empty the source
     * before addAll reads it.
     */
    public int updateComments(LinkedList<OrderCommentModel.DataBean.MessageListBean> commentList, boolean clearOld) {

        if (clearOld)
            this.commentList.clear();
        this.commentList.addAll(commentList);
        notifyDataSetChanged();
        return 0;
    }

    /**
     * Inserts one entry at index 0 and redraws all rows, which also refreshes the positions
     * captured by attachment click listeners; it always returns 0. A null entry throws in the log
     * call before anything is added.
     */
    public int addNewComment(OrderCommentModel.DataBean.MessageListBean dataBean) {
        Logger5.logDebug(TAG, "notifyDataUpdate: " + dataBean.getMessageBody());
        this.commentList.addFirst(dataBean);
        notifyDataSetChanged();
        return 0;
    }

    /**
     * Stores the term only. Rows show it after a rebind, such as notifyDataSetChanged, and the
     * bind methods apply it only to rows that have attachments.
     */
    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }

    /**
     * Rebinds one row, which sets its attachment progress bar back to invisible. When a dialog has
     * been opened, it also passes the same number to that dialog's attachment adapter, so the
     * value must suit both lists.
     */
    public void notifyItemChangedWithAttachments(int position) {
        notifyItemChanged(position);
        if (this.attachmentAdapter != null)
            attachmentAdapter.notifyItemChanged(position);

    }

    /**
     * Closes the swipe layout registered under the message id, then reports the message to the
     * chat click listener, which must be non-null.
     */
    public final void closeSwipeAndClick(OrderCommentModel.DataBean.MessageListBean chatDataBean, SwipeMenuView swipeLayout) {
        binderHelper.closeLayout(chatDataBean.getMessageId());
        mChatClickListener.onChatClick(chatDataBean);
    }

    /**
     * Fills a comment row with the mention-styled body, the author name or You label, the date
     * line, a chat-origin strip, a web or mobile profile icon, and the first attachment's icon and
     * name. It then sets the copy and attachment click handlers. Mentions use the received color
     * because isMessageSent is false here.
     */
    public final void bindCommentHolder(final RecyclerViewHolder holder, final OrderCommentModel.DataBean.MessageListBean dataBean, final int position) {
        final String originalMessage = TextUtils.isEmpty(dataBean.getMessageBody()) ? "" : dataBean.getMessageBody();
        final SpannedString formattedMessage = formatComment(context, originalMessage, dataBean.getTags(), false);
        holder.tvComment.setText(formattedMessage);

        // The author and its entity id must be non-null. The match is case-insensitive, so "AB12"
        // and "ab12" both count as mUserId.
        String author = dataBean.getAuthor().getEntityId().equalsIgnoreCase(mUserId) ? label : dataBean.getAuthor().getEntityName();
        holder.tvCommenterName.setText(author);
        holder.tvDateTime.setText(formatDateTime(clientPropertyRepository, dataBean.getCreatedOnDate()));
        try {
            // A long press copies what the text view shows at that moment, so a highlight set
            // below is copied too, and returns true to consume the press.
            holder.tvComment.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    ((ClipboardManager) OrderCommentAdapter.this.context.getSystemService(Context.CLIPBOARD_SERVICE))
                            .setText(holder.tvComment.getText());
                    Toast.makeText(OrderCommentAdapter.this.context, "Comment copied", Toast.LENGTH_SHORT).show();
                    return true;
                }
            });
        } catch (Exception e) {
            Logger5.logException(e);
        }


        // A message type of "CHAT", in any case, shows the through-chat strip; a null or other
        // type hides it.
        if (dataBean.getMessageType() != null && dataBean.getMessageType().equalsIgnoreCase("CHAT"))
            holder.linearLayoutThroughChat.setVisibility(View.VISIBLE);
        else
            holder.linearLayoutThroughChat.setVisibility(View.GONE);

        // Only an author entity type of "WEBUSER", in any case, gets the web icon; null or any
        // other type gets the mobile icon.
        if (dataBean.getAuthor().getEntityType() != null && dataBean.getAuthor().getEntityType().equalsIgnoreCase("WEBUSER")) {
            holder.ivProfile.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_web_user));
        } else {
            holder.ivProfile.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_mobile_user));
        }

        // A null or empty attachment list hides the strip. Otherwise only the first attachment
        // decides the icon and the shown name.
        if (dataBean.getAttachments() != null && !dataBean.getAttachments().isEmpty()) {
            holder.linearLayoutParentAttachment.setVisibility(View.VISIBLE);
            // The extension is the text after the last dot of the last "/" segment of the
            // attachment body. "files/report.final.PDF" gives "report.final.PDF" and then "PDF",
            // while a segment without a dot is used whole as the extension. The body must be
            // non-null.
            String[] split = dataBean.getAttachments().get(0).getAttachmentBody().split("/");
            String[] imageFileName = split[split.length - 1].split("\\.");

            // The attachment type picks the icon family and the upper-cased extension picks the
            // icon. With a null type this block is skipped and the image view keeps its previous
            // drawable.
            if (dataBean.getAttachments().get(0).getAttachmentType() != null)
                switch (dataBean.getAttachments().get(0).getAttachmentType().toUpperCase()) {

                    case "IMAGE":
                        // Upper-casing makes the match case-insensitive, so "photo.jpeg" and
                        // "photo.JPG" both get the JPG icon.
                        switch (imageFileName[imageFileName.length - 1].toUpperCase()) {
                            case "JPEG":
                                holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_jpg_file));
                                break;
                            case "JPG":
                                holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_jpg_file));
                                break;
                            case "PNG":
                                holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_png_file));
                                break;
                            case "BMP":
                                holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bmp_file));
                                break;
                            case "GIF":
                                holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gif_file));
                                break;
                            case "TIFF":
                                holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tiff_file));
                                break;
                            default:
                                holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unknown_format));
                                break;
                        }
                        break;
                    case "DOCUMENT":
                        // Among documents, DOC shares the DOCX icon and XLS shares the XLSX icon;
                        // extensions not listed, such as PPT, get the unknown icon.
                        switch (imageFileName[imageFileName.length - 1].toUpperCase()) {
                            case "DOCX":
                                holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_docx_file));
                                break;
                            case "DOC":
                                holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_docx_file));
                                break;
                            case "PPTX":
                                holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pptx_file));
                                break;
                            case "TXT":
                                holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_txt_file));
                                break;
                            case "RTF":
                                holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rtf_file));
                                break;
                            case "PDF":
                                holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pdf_file));
                                break;
                            case "XLS":
                                holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_xslx_file));
                                break;
                            case "XLSX":
                                holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_xslx_file));
                                break;
                            default:
                                holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unknown_format));
                                break;
                        }
                        break;
                    // Location attachments get one icon regardless of extension, and unlisted
                    // types get the unknown icon.
                    case "LOCATION":
                        holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_location_attachment));
                        break;
                    default:
                        holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unknown_format));
                        break;
                }
            // The shown name is the first attachment's name, underlined over its full length; the
            // name must be non-null.
            SpannableString content = new SpannableString(dataBean.getAttachments().get(0).getAttachmentName());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            // Because this runs after the type switch, two or more attachments replace whatever
            // icon the first attachment chose with the stacked icon.
            if (dataBean.getAttachments().size() > 1) {
                holder.ivOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_multiple_attachments));
            }


            holder.tvAttachment.setText(content);
            // Each bind resets the progress bar to invisible, so a spinner started by a click
            // disappears when the row is rebound, for instance through
            // notifyItemChangedWithAttachments.
            holder.pbAttachment.setVisibility(View.INVISIBLE);

            // The highlight replaces the mention-styled text with a copy built from the plain
            // message string, so mention styling is lost whenever a search term is set. The term
            // is lower-cased to match the lower-cased text searched in highlightSearchText.
            if (!TextUtils.isEmpty(highlightText)) {
                highlightSearchText(holder.tvComment, formattedMessage.toString(), highlightText.toLowerCase());
            }

            // The handler reads the attachment list when clicked, and uses the position captured
            // at bind time. updateComments and addNewComment rebind every row, which refreshes
            // that position.
            holder.linearLayoutParentAttachment.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Two or more attachments open a full-screen list dialog. A single one shows
                    // the row's spinner and hands the attachment and row position to the listener.
                    if (dataBean.getAttachments().size() > 1) {
                        final Dialog dialog = new Dialog(context, R.style.FullScreenAttachmentDialogStyle);
                        // Window features must be requested before setContentView, so this call
                        // has to stay ahead of it.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Touching outside does not close the dialog, while the system back action
                        // and the toolbar back button do.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.layout_attachment_list);
                        //set slide up slide down animation for dialog
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

                        Toolbar mActionBarToolbar = dialog.findViewById(R.id.tb);
                        String title = CommonUtility.getLocalizedString("attachments_title_tabel", context.getResources().getString(R.string.Attachment), labelsRepository);
                        TextView toolbarTitle = mActionBarToolbar.findViewById(R.id.action_bar_title);
                        toolbarTitle.setText(title);
                        ImageButton backButton = mActionBarToolbar.findViewById(R.id.action_bar_hamburger);
                        backButton.setImageResource(R.drawable.ic_back);
                        backButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        RecyclerView rv_attcahment = dialog.findViewById(R.id.rv_attachment);

                        // The dialog's layout manager and adapter go into the adapter's fields,
                        // replacing those of an earlier dialog, so
                        // notifyItemChangedWithAttachments can reach this list.
                        layoutManager = new LinearLayoutManager(
                                context, LinearLayoutManager.VERTICAL, false);
                        // The dialog lists every attachment of this message, including the first
                        // one already shown in the row, and shares the row's chat click listener.
                        attachmentAdapter = new AttachmentAdapter(context, dataBean.getAttachments(), mChatClickListener);
                        rv_attcahment.setAdapter(attachmentAdapter);
                        rv_attcahment.setLayoutManager(layoutManager);
                        attachmentAdapter.notifyDataSetChanged();
                        dialog.show();
                    } else {

                        // The spinner is shown before the listener call and stays visible until
                        // this row is bound again.
                        holder.pbAttachment.setVisibility(View.VISIBLE);
                        mChatClickListener.onAttachmentClick(dataBean.getAttachments().get(0), position);

                    }
                }
            });

        } else {
            // Only the strip is hidden here; the progress bar inside it is not reset.
            holder.linearLayoutParentAttachment.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the first place where the search term occurs with a background color and bold style,
     * searching the text lower-cased in the default locale, so strSearchTerm must already be
     * lower-case. For example, "Order Ready" with "ready" marks indices 6 to 11. It sets plain
     * text when the term is absent and changes nothing when either string is null or empty.
     */
    public final void highlightSearchText(TextView v, String strText, String strSearchTerm) {

        if (!TextUtils.isEmpty(strText) && !TextUtils.isEmpty(strSearchTerm)) {
            // A fresh Spannable built from the plain string, so spans the view showed before, such
            // as mentions, are not carried over.
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(strText);
            String strText1 = strText.toLowerCase(Locale.getDefault());
            int fIndex;
            int lIndex;
            int color;
            // Only the first occurrence is marked: "ready, ready" with "ready" highlights indices
            // 0 to 5 only.
            fIndex = strText1.indexOf(strSearchTerm);
            if (fIndex != -1) {
                lIndex = fIndex + strSearchTerm.length();
                color = ContextCompat.getColor(context, R.color.text_highlight);
                spannable.setSpan(new BackgroundColorSpan(color), fIndex, lIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), fIndex, fIndex + strSearchTerm.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // BufferType.SPANNABLE makes the view keep the text as a Spannable with the two
                // spans.
                v.setText(spannable, TextView.BufferType.SPANNABLE);
            } else {
                // Without a match the view still gets the plain message string, replacing any
                // mention styling it showed.
                v.setText(strText, TextView.BufferType.NORMAL);
            }
        }
    }

    /**
     * Fills a received chat bubble the way bindCommentHolder fills a comment row, without author,
     * chat strip or profile icon. It also registers a swipe that opens the message through the
     * chat listener. Mentions use the received color because isMessageSent is false.
     */
    public final void bindReceivedChatHolder(RecyclerReceivedChatViewHolder holder, final OrderCommentModel.DataBean.MessageListBean dataBean, final int position) {
        final String originalMessage = TextUtils.isEmpty(dataBean.getMessageBody()) ? "" : dataBean.getMessageBody();
        final SpannedString formattedMessage = formatComment(context, originalMessage, dataBean.getTags(), false);
        holder.tvReceivedComment.setText(formattedMessage);
        holder.tvReceivedDateTime.setText(formatDateTime(clientPropertyRepository, dataBean.getCreatedOnDate()));

        try {
            holder.tvReceivedComment.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    ((ClipboardManager) OrderCommentAdapter.this.context.getSystemService(Context.CLIPBOARD_SERVICE))
                            .setText(holder.tvReceivedComment.getText());
                    Toast.makeText(OrderCommentAdapter.this.context, "Chat copied", Toast.LENGTH_SHORT).show();
                    return true;
                }
            });
        } catch (Exception e) {
            Logger5.logException(e);
        }

        // Attachment handling mirrors bindCommentHolder. The first attachment's extension picks
        // the icon, two or more attachments switch to the stacked icon, and a click opens the list
        // dialog or passes the single attachment to the listener.
        if (dataBean.getAttachments() != null && !dataBean.getAttachments().isEmpty()) {
            holder.linearLayoutReceivedParentAttachment.setVisibility(View.VISIBLE);
            String[] split = dataBean.getAttachments().get(0).getAttachmentBody().split("/");
            String[] imageFileName = split[split.length - 1].split("\\.");

            if (dataBean.getAttachments().get(0).getAttachmentType() != null)
                switch (dataBean.getAttachments().get(0).getAttachmentType().toUpperCase()) {

                    case "IMAGE":
                        switch (imageFileName[imageFileName.length - 1].toUpperCase()) {
                            case "JPEG":
                                holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_jpg_file));
                                break;
                            case "JPG":
                                holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_jpg_file));
                                break;
                            case "PNG":
                                holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_png_file));
                                break;
                            case "BMP":
                                holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bmp_file));
                                break;
                            case "GIF":
                                holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gif_file));
                                break;
                            case "TIFF":
                                holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tiff_file));
                                break;
                            default:
                                holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unknown_format));
                                break;
                        }
                        break;
                    case "DOCUMENT":
                        switch (imageFileName[imageFileName.length - 1].toUpperCase()) {
                            case "DOCX":
                                holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_docx_file));
                                break;
                            case "DOC":
                                holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_docx_file));
                                break;
                            case "PPTX":
                                holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pptx_file));
                                break;
                            case "TXT":
                                holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_txt_file));
                                break;
                            case "RTF":
                                holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rtf_file));
                                break;
                            case "PDF":
                                holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pdf_file));
                                break;
                            case "XLS":
                                holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_xslx_file));
                                break;
                            case "XLSX":
                                holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_xslx_file));
                                break;
                            default:
                                holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unknown_format));
                                break;
                        }
                        break;
                    case "LOCATION":
                        holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_location_attachment));
                        break;
                    default:
                        holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unknown_format));
                        break;
                }
            SpannableString content = new SpannableString(dataBean.getAttachments().get(0).getAttachmentName());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            if (dataBean.getAttachments().size() > 1) {
                holder.ivReceivedOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_multiple_attachments));
            }


            holder.tvReceivedAttachment.setText(content);
            holder.pbReceivedAttachment.setVisibility(View.INVISIBLE);

            // As in comment rows, the highlight is applied only inside this attachment branch and
            // replaces mention styling with plain text.
            if (!TextUtils.isEmpty(highlightText)) {
                highlightSearchText(holder.tvReceivedComment, formattedMessage.toString(), highlightText.toLowerCase());
            }

            holder.linearLayoutReceivedParentAttachment.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    if (dataBean.getAttachments().size() > 1) {
                        final Dialog dialog = new Dialog(context, R.style.FullScreenAttachmentDialogStyle);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.layout_attachment_list);
                        //set slide up slide down animation for dialog
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

                        Toolbar mActionBarToolbar = dialog.findViewById(R.id.tb);
                        String title = CommonUtility.getLocalizedString("attachments_title_tabel", context.getResources().getString(R.string.Attachment), labelsRepository);
                        TextView toolbarTitle = mActionBarToolbar.findViewById(R.id.action_bar_title);
                        toolbarTitle.setText(title);
                        ImageButton backButton = mActionBarToolbar.findViewById(R.id.action_bar_hamburger);
                        backButton.setImageResource(R.drawable.ic_back);
                        backButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        RecyclerView rv_attcahment = dialog.findViewById(R.id.rv_attachment);

                        layoutManager = new LinearLayoutManager(
                                context, LinearLayoutManager.VERTICAL, false);
                        attachmentAdapter = new AttachmentAdapter(context, dataBean.getAttachments(), mChatClickListener);
                        rv_attcahment.setAdapter(attachmentAdapter);
                        rv_attcahment.setLayoutManager(layoutManager);
                        attachmentAdapter.notifyDataSetChanged();
                        dialog.show();
                    } else {

                        // The spinner stays visible until the row is rebound, for instance through
                        // notifyItemChangedWithAttachments.
                        holder.pbReceivedAttachment.setVisibility(View.VISIBLE);
                        mChatClickListener.onAttachmentClick(dataBean.getAttachments().get(0), position);

                    }
                }
            });

        } else {
            // Without attachments both the strip and its progress bar are hidden, so a recycled
            // row shows no spinner left from another message.
            holder.linearLayoutReceivedParentAttachment.setVisibility(View.GONE);
            holder.pbReceivedAttachment.setVisibility(View.INVISIBLE);

        }

        // Opening the swipe menu acts as a tap: the helper is asked to close the row and the
        // message goes to onChatClick. Closing and sliding do nothing.
        holder.swipe_menu_layout.setSwipeListener(new SwipeMenuView.SwipeListener() {
            @Override
            public void onOpened(SwipeMenuView layout) {
                closeSwipeAndClick(dataBean, holder.swipe_menu_layout);
                binderHelper.closeLayout(dataBean.getMessageId());

            }

            @Override
            public void onClosed(SwipeMenuView layout) {

            }

            @Override
            public void onSlide(SwipeMenuView layout, float progress) {

            }
        });
        // Registration runs after the listener is set and uses the message id, the same key
        // closeSwipeAndClick closes by, so the recycled layout is tied to the current message.
        binderHelper.bind(holder.swipe_menu_layout, dataBean.getMessageId());
    }

    /**
     * Fills a sent chat bubble like bindReceivedChatHolder, but styles mentions white for sent
     * bubbles and takes attachment icons from the ic_sent set.
     */
    public final void bindSentChatHolder(RecyclerSentChatViewHolder holder, final OrderCommentModel.DataBean.MessageListBean dataBean, final int position) {
        final String originalMessage = TextUtils.isEmpty(dataBean.getMessageBody()) ? "" : dataBean.getMessageBody();
        // Passing true selects the white mention color, so mentions stay readable on the sent
        // bubble's background.
        final SpannedString formattedMessage = formatComment(context, originalMessage, dataBean.getTags(), true);
        holder.tvSentComment.setText(formattedMessage);
        holder.tvSentDateTime.setText(formatDateTime(clientPropertyRepository, dataBean.getCreatedOnDate()));

        try {
            holder.tvSentComment.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    ((ClipboardManager) OrderCommentAdapter.this.context.getSystemService(Context.CLIPBOARD_SERVICE))
                            .setText(holder.tvSentComment.getText());
                    Toast.makeText(OrderCommentAdapter.this.context, "Chat copied", Toast.LENGTH_SHORT).show();
                    return true;
                }
            });
        } catch (Exception e) {
            Logger5.logException(e);
        }

        if (dataBean.getAttachments() != null && !dataBean.getAttachments().isEmpty()) {
            holder.linearLayoutSentParentAttachment.setVisibility(View.VISIBLE);
            // As in the other binds, the text after the last dot of the last path segment picks
            // the icon, here from the sent icon set.
            String[] split = dataBean.getAttachments().get(0).getAttachmentBody().split("/");
            String[] imageFileName = split[split.length - 1].split("\\.");

            if (dataBean.getAttachments().get(0).getAttachmentType() != null)
                switch (dataBean.getAttachments().get(0).getAttachmentType().toUpperCase()) {

                    case "IMAGE":
                        switch (imageFileName[imageFileName.length - 1].toUpperCase()) {
                            case "JPEG":
                                holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_jpg));
                                break;
                            case "JPG":
                                holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_jpg));
                                break;
                            case "PNG":
                                holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_png));
                                break;
                            case "BMP":
                                holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_bmp));
                                break;
                            case "GIF":
                                holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_gif));
                                break;
                            case "TIFF":
                                holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_tiff));
                                break;
                            default:

                                holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_unknown_file));
                                break;
                        }
                        break;
                    case "DOCUMENT":
                        switch (imageFileName[imageFileName.length - 1].toUpperCase()) {
                            case "DOCX":
                                holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_docx));
                                break;
                            case "DOC":
                                holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_docx));
                                break;
                            case "PPTX":
                                holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_pptx));
                                break;
                            case "TXT":
                                holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_txt));
                                break;
                            case "RTF":
                                holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_rtf));
                                break;
                            case "PDF":
                                holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_pdf));
                                break;
                            case "XLS":
                                holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_xslx));
                                break;
                            case "XLSX":
                                holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_xslx));
                                break;
                            default:
                                holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_unknown_file));
                                break;
                        }
                        break;
                    case "LOCATION":
                        holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_location));
                        break;
                    default:
                        holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_unknown_file));
                        break;
                }
            SpannableString content = new SpannableString(dataBean.getAttachments().get(0).getAttachmentName());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            if (dataBean.getAttachments().size() > 1) {
                // Two or more attachments replace the type icon with the sent stacked icon.
                holder.ivSentOrderAttachment.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sent_multiple));
            }


            holder.tvSentAttachment.setText(content);
            holder.pbSentAttachment.setVisibility(View.INVISIBLE);

            if (!TextUtils.isEmpty(highlightText)) {
                highlightSearchText(holder.tvSentComment, formattedMessage.toString(), highlightText.toLowerCase());
            }

            holder.linearLayoutSentParentAttachment.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    if (dataBean.getAttachments().size() > 1) {
                        final Dialog dialog = new Dialog(context, R.style.FullScreenAttachmentDialogStyle);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.layout_attachment_list);
                        //set slide up slide down animation for dialog
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

                        Toolbar mActionBarToolbar = dialog.findViewById(R.id.tb);
                        String title = CommonUtility.getLocalizedString("attachments_title_tabel", context.getResources().getString(R.string.Attachment), labelsRepository);
                        TextView toolbarTitle = mActionBarToolbar.findViewById(R.id.action_bar_title);
                        toolbarTitle.setText(title);
                        ImageButton backButton = mActionBarToolbar.findViewById(R.id.action_bar_hamburger);
                        backButton.setImageResource(R.drawable.ic_back);
                        backButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        RecyclerView rv_attcahment = dialog.findViewById(R.id.rv_attachment);

                        layoutManager = new LinearLayoutManager(
                                context, LinearLayoutManager.VERTICAL, false);
                        attachmentAdapter = new AttachmentAdapter(context, dataBean.getAttachments(), mChatClickListener);
                        rv_attcahment.setAdapter(attachmentAdapter);
                        rv_attcahment.setLayoutManager(layoutManager);
                        attachmentAdapter.notifyDataSetChanged();
                        dialog.show();
                    } else {

                        holder.pbSentAttachment.setVisibility(View.VISIBLE);
                        mChatClickListener.onAttachmentClick(dataBean.getAttachments().get(0), position);

                    }
                }
            });

        } else {
            // Rows without attachments clear both the strip and the spinner.
            holder.linearLayoutSentParentAttachment.setVisibility(View.GONE);
            holder.pbSentAttachment.setVisibility(View.INVISIBLE);
        }
        // The swipe behaves as in received bubbles: opening it closes the row and reports the
        // message through onChatClick.
        holder.swipe_menu_layout.setSwipeListener(new SwipeMenuView.SwipeListener() {
            @Override
            public void onOpened(SwipeMenuView layout) {
                closeSwipeAndClick(dataBean, holder.swipe_menu_layout);
                binderHelper.closeLayout(dataBean.getMessageId());

            }

            @Override
            public void onClosed(SwipeMenuView layout) {

            }

            @Override
            public void onSlide(SwipeMenuView layout, float progress) {

            }
        });
        // Registers the layout under this message id after its listener is in place, as in
        // bindReceivedChatHolder.
        binderHelper.bind(holder.swipe_menu_layout, dataBean.getMessageId());
    }

    /**
     * Must agree with onBindViewHolder, which casts the holder to the class this type selects.
     * CHAT: own messages, matched by case-insensitive entity id, are sent and all others are
     * received. COMMENT: always the comment row. IFRAME: entity type "TRIP" is sent and all
     * others are received. The author, and for IFRAME its entity type, must be non-null.
     */
    @Override
    public int getItemViewType(int position) {

        if (this.mMessageType == InboxFragment.InboxMessageType.CHAT) {

            OrderCommentModel.DataBean.MessageListBean chatDataBean = commentList.get(position);

            // The two tests are complementary, so the CHAT branch always returns here; the IFRAME
            // pair below works the same way. The final return is therefore left for other message
            // types only.
            if (chatDataBean.getAuthor().getEntityId().equalsIgnoreCase(mUserId)) {
                return TYPE_SENT;
            } else if (!chatDataBean.getAuthor().getEntityId().equalsIgnoreCase(mUserId)) {
                return TYPE_RECEIVED;
            }

        } else if (this.mMessageType == InboxFragment.InboxMessageType.COMMENT) {
            return TYPE_COMMENT;
        } else if (this.mMessageType == InboxFragment.InboxMessageType.IFRAME) {
            OrderCommentModel.DataBean.MessageListBean chatDataBean = commentList.get(position);

            if (chatDataBean.getAuthor().getEntityType().equalsIgnoreCase("TRIP")) {
                return TYPE_SENT;
            }
            if (!chatDataBean.getAuthor().getEntityType().equalsIgnoreCase("TRIP")) {
                return TYPE_RECEIVED;
            }
        }


        // The base class returns 0, which onCreateViewHolder's default branch turns into a comment
        // row.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Repeats getItemViewType's tests so each cast matches the holder class onCreateViewHolder
        // built for this position. Changing one side without the other raises a
        // ClassCastException. Any message type other than these three binds nothing.
        switch (this.mMessageType) {
            case CHAT:
                if (commentList.get(position) != null) {

                    if (commentList.get(position).getAuthor().getEntityId().equalsIgnoreCase(mUserId)) {
                        bindSentChatHolder((RecyclerSentChatViewHolder) holder, commentList.get(position), position);
                    } else {
                        bindReceivedChatHolder((RecyclerReceivedChatViewHolder) holder, commentList.get(position), position);
                    }

                }
                break;
            case COMMENT:
                if (commentList.get(position) != null) {
                    // Logs the entry's text form on every bind of a comment row.
                    Logger5.logDebug(TAG, "onBindViewHolder: " + commentList.get(position).toString());
                    bindCommentHolder((RecyclerViewHolder) holder, commentList.get(position), position);
                }
                break;
            case IFRAME:
                if (commentList.get(position) != null) {

                    if (commentList.get(position).getAuthor().getEntityType().equalsIgnoreCase("TRIP")) {
                        bindSentChatHolder((RecyclerSentChatViewHolder) holder, commentList.get(position), position);
                    } else {
                        bindReceivedChatHolder((RecyclerReceivedChatViewHolder) holder, commentList.get(position), position);
                    }

                }
                break;
        }
    }

    /**
     * Holder for comment rows, also used for the default view type. ButterKnife.bind in the
     * constructor assigns its package-private fields through the binding class in this package,
     * and every id must exist in the comment_sent layout.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_Profile)
        ImageView ivProfile;
        @BindView(R.id.tv_comment_text)
        TextView tvComment;
        @BindView(R.id.tv_commenter_name)
        TextView tvCommenterName;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        /**
         * viewDot is declared as a TextView, so the binding casts the view with that id to
         * TextView and fails if the layout puts another kind of view there.
         */
        @BindView(R.id.viewDot)
        TextView viewDot;
        @BindView(R.id.ll_through_chat)
        LinearLayout linearLayoutThroughChat;
        @BindView(R.id.iv_through_chat)
        ImageView ivThroughChat;
        @BindView(R.id.ll_parent_attachment)
        LinearLayout linearLayoutParentAttachment;
        @BindView(R.id.iv_OrderAttachment)
        ImageView ivOrderAttachment;
        @BindView(R.id.tv_attachment)
        TextView tvAttachment;
        @BindView(R.id.pbAttachment)
        ProgressBar pbAttachment;


        public RecyclerViewHolder(View view) {
            super(view);
            // Runs in the constructor so every field is set before any bind method reads it.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for sent bubbles inflated from item_chat_send, which must hold all eight ids below.
     * The received holder binds the same ids against item_chat_received.
     */
    public class RecyclerSentChatViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.swipe_menu_layout)
        SwipeMenuView swipe_menu_layout;
        @BindView(R.id.swipeMenuItems)
        FrameLayout swipeMenuItems;
        @BindView(R.id.tv_comment_text)
        TextView tvSentComment;
        @BindView(R.id.tv_date_time)
        TextView tvSentDateTime;
        @BindView(R.id.ll_parent_attachment)
        LinearLayout linearLayoutSentParentAttachment;
        @BindView(R.id.iv_OrderAttachment)
        ImageView ivSentOrderAttachment;
        @BindView(R.id.tv_attachment)
        TextView tvSentAttachment;
        @BindView(R.id.pbAttachment)
        ProgressBar pbSentAttachment;


        public RecyclerSentChatViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holder for received bubbles from item_chat_received. Apart from the field names it binds the
     * same ids and view classes as the sent holder.
     */
    public class RecyclerReceivedChatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipe_menu_layout)
        SwipeMenuView swipe_menu_layout;
        @BindView(R.id.swipeMenuItems)
        FrameLayout swipeMenuItems;
        @BindView(R.id.tv_comment_text)
        TextView tvReceivedComment;
        @BindView(R.id.tv_date_time)
        TextView tvReceivedDateTime;
        @BindView(R.id.ll_parent_attachment)
        LinearLayout linearLayoutReceivedParentAttachment;
        @BindView(R.id.iv_OrderAttachment)
        ImageView ivReceivedOrderAttachment;
        @BindView(R.id.tv_attachment)
        TextView tvReceivedAttachment;
        @BindView(R.id.pbAttachment)
        ProgressBar pbReceivedAttachment;

        public RecyclerReceivedChatViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
