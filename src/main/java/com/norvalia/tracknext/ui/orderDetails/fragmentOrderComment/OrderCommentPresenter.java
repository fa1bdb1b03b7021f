/*
 * Drives the order comment screen by turning view requests into JSON calls through apiDataSource
 * and reporting results back to orderCommentView. getEntityDetails fetches the target entity and
 * keeps it in entityDetails, which the caller can then pass as toReeferEntity to publishMessage or
 * publishMessageWithTags. getAllCommentMessages pages through existing messages thirty at a time.
 * Each request method builds its body, sends it, and handles the answer in an anonymous listener
 * that parses it with Gson and treats only a status of 200 as success. The gsonBuilder and gson
 * fields are shared by all listeners and rebuilt on every response.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentOrderComment;

import android.content.Context;
import android.text.TextUtils;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.EntityDetailsModel;
import com.norvalia.tracknext.dataSource.domain.OrderCommentModel;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiDataSource;
import unnamed.ApiError;
import unnamed.ApiResponseListener;
import unnamed.ApiUrls;
import unnamed.AttachmentModel;
import unnamed.ClientPropertyRepository;
import unnamed.CommonUtility;
import unnamed.FormStatusRepository;
import unnamed.LabelsRepository;
import unnamed.Logger;
import unnamed.MenuAccessRepository;
import unnamed.MessageResponse;
import unnamed.MessageStatusResponse;
import unnamed.OrderCommentPresenterContract;
import unnamed.OrderCommentView;
import unnamed.PreferencesManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class OrderCommentPresenter implements OrderCommentPresenterContract {

    private static final String TAG = "b";

    @Inject
    OrderCommentView orderCommentView;
    @Inject
    Context context;
    @Inject
    ApiDataSource apiDataSource;
    @Inject
    PreferencesManager preferencesManager;
    @Inject
    MenuAccessRepository menuAccessRepository;
    @Inject
    LabelsRepository labelsRepository;
    @Inject
    ClientPropertyRepository clientPropertyRepository;
    @Inject
    FormStatusRepository formStatusRepository;

    /**
     * Recreated inside each success callback just before parsing, so whatever they held between
     * calls is never reused.
     */
    private GsonBuilder gsonBuilder;
    private Gson gson;
    /**
     * Holds the data part of the last entity-details response with status 200; stays null until
     * then and is not cleared when a later request fails.
     */
    public EntityDetailsModel.DataBean entityDetails;

    /**
     * Does nothing; the dependencies are assigned afterwards through field injection, for example
     * by OrderCommentPresenterInjector.injectMembers.
     */
    @Inject
    public OrderCommentPresenter() {
    }

    @Override
    public void getEntityDetails(String entityId, String entityType) {
        JSONObject requestObject = new JSONObject();
        // A JSONException here is only logged; the request is still sent with whatever keys were
        // put before it.
        try
        {
            requestObject.put("entityId",entityId);
            requestObject.put("entityType",entityType);
        }catch (JSONException e)
        {
            Logger.logException(e);
        }

        Logger.log(TAG, "requestObject getEntityDetails : "+requestObject.toString());

        // The outcome is delivered through the listener below rather than returned to the caller.
        apiDataSource.sendRequest(2, true, ApiUrls.ENTITY_DETAILS, requestObject.toString(), new ApiResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Logger.log(TAG, "getEntityDetails : "+response.toString());
                    gsonBuilder = new GsonBuilder();
                    gson = gsonBuilder.create();
                    EntityDetailsModel entityDetailsModel = gson.fromJson(response.toString(), EntityDetailsModel.class);
                    // Any status other than 200 shows the server message, or the localized
                    // default_error text when there is none, and then calls onRequestFailed.
                    if (entityDetailsModel.getStatus() == 200) {
                        entityDetails  = entityDetailsModel.getData();
                        orderCommentView.showEntityDetails(entityDetails);
                    } else {
                        if(entityDetailsModel.getMessage() != null)
                            orderCommentView.showMessage(entityDetailsModel.getMessage(),"");
                        else
                            orderCommentView.showMessage(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error), labelsRepository),"");
                        orderCommentView.onRequestFailed();
                    }
                }
                catch (Exception e)
                {
                    // Parse or view errors end here: they are logged and the view receives no
                    // callback at all.
                    Logger.logException(e);
                }
            }

            @Override
            public void onError(ApiError error) {
                // Transport errors only show a message; unlike the non-200 path above,
                // onRequestFailed is not called here.
                orderCommentView.showMessage(CommonUtility.showErrorToast(TAG,context,error,labelsRepository),"");
            }
        });
    }

    /**
     * Builds a publish-message body whose shape depends on messageType, compared ignoring case:
     * COMMENT, CHAT and TRIP each fill different lists, and any other value gets neither
     * commentList nor recepientList. toReeferEntity must be non-null for those three types and
     * tags must be non-null; otherwise the resulting exception is caught below, logged, and the
     * partly built body is still sent.
     */
    @Override
    public void publishMessage(String messageBody, String fromReeferEntity, String fromReeferName, String fromReeferType, EntityDetailsModel.DataBean toReeferEntity, String messageType, JSONArray tags, List<AttachmentModel> attachment, boolean addOrderID, String orderID) {
        JSONObject jsonObject = new JSONObject();
        JSONObject author = new JSONObject();
        JSONArray commentList = new JSONArray();
        JSONObject commentListObject = new JSONObject();
        JSONArray entitySubscribers = new JSONArray();
        JSONObject jsonObject1;
        JSONArray recipientList = new JSONArray();
        JSONArray attachments = new JSONArray();
        JSONObject jsonObject2;

        try
        {
            author.put("entityId",fromReeferEntity);
            author.put("entityName",fromReeferName);
            author.put("entityType",fromReeferType);

            // COMMENT puts the target entity in a single-element commentList, adding each of id,
            // name and type only when non-null, plus its subscribers; entitySubscribers is always
            // written, as an empty array when there are none.
            if(messageType.equalsIgnoreCase("COMMENT"))
            {
                if(toReeferEntity.getEntityId() != null)
                    commentListObject.put("entityId",toReeferEntity.getEntityId());

                if(toReeferEntity.getEntityName() != null)
                    commentListObject.put("entityName",toReeferEntity.getEntityName());

                if(toReeferEntity.getEntityType() != null)
                    commentListObject.put("entityType",toReeferEntity.getEntityType());

                if(toReeferEntity.getEntitySubscribers() != null && toReeferEntity.getEntitySubscribers().size() > 0)
                {
                    for(int i = 0;i < toReeferEntity.getEntitySubscribers().size(); i++)
                    {
                        jsonObject1 = new JSONObject();
                        jsonObject1.put("entityId",toReeferEntity.getEntitySubscribers().get(i).getEntityId());
                        jsonObject1.put("entityName",toReeferEntity.getEntitySubscribers().get(i).getEntityName());
                        jsonObject1.put("entityType",toReeferEntity.getEntitySubscribers().get(i).getEntityType());
                        entitySubscribers.put(jsonObject1);
                    }
                }
                commentListObject.put("entitySubscribers",entitySubscribers);

                commentList.put(commentListObject);
                jsonObject.put("commentList",commentList);
            }
            else if(messageType.equalsIgnoreCase("CHAT"))
            {
                // CHAT sends the subscribers as recipients, each with id, name and type, under
                // recepientList; the key is written even when the list is empty.
                if(toReeferEntity.getEntitySubscribers() != null && toReeferEntity.getEntitySubscribers().size() > 0)
                {
                    for(int i = 0;i < toReeferEntity.getEntitySubscribers().size(); i++)
                    {
                        jsonObject1 = new JSONObject();
                        jsonObject1.put("entityId",toReeferEntity.getEntitySubscribers().get(i).getEntityId());
                        jsonObject1.put("entityName",toReeferEntity.getEntitySubscribers().get(i).getEntityName());
                        jsonObject1.put("entityType",toReeferEntity.getEntitySubscribers().get(i).getEntityType());
                        recipientList.put(jsonObject1);
                    }
                }

                jsonObject.put("recepientList",recipientList);

                // With addOrderID, CHAT also adds a commentList entry naming the target by name
                // and type only; no entityId is put in this branch.
                if(addOrderID)
                {
                    if(toReeferEntity.getEntityName() != null)
                        commentListObject.put("entityName",toReeferEntity.getEntityName());

                    if(toReeferEntity.getEntityType() != null)
                        commentListObject.put("entityType",toReeferEntity.getEntityType());

                    commentList.put(commentListObject);
                    jsonObject.put("commentList",commentList);
                }
            }
            else if(messageType.equalsIgnoreCase("TRIP"))
            {
                // TRIP differs from CHAT only in leaving entityName out of each recipient; its
                // messageType is sent as CHAT further down.
                if(toReeferEntity.getEntitySubscribers() != null && toReeferEntity.getEntitySubscribers().size() > 0)
                {
                    for(int i = 0;i < toReeferEntity.getEntitySubscribers().size(); i++)
                    {
                        jsonObject1 = new JSONObject();
                        jsonObject1.put("entityId",toReeferEntity.getEntitySubscribers().get(i).getEntityId());
                        jsonObject1.put("entityType",toReeferEntity.getEntitySubscribers().get(i).getEntityType());
                        recipientList.put(jsonObject1);
                    }
                }

                jsonObject.put("recepientList",recipientList);

                if(addOrderID)
                {
                    if(toReeferEntity.getEntityName() != null)
                        commentListObject.put("entityName",toReeferEntity.getEntityName());

                    if(toReeferEntity.getEntityType() != null)
                        commentListObject.put("entityType",toReeferEntity.getEntityType());

                    commentList.put(commentListObject);
                    jsonObject.put("commentList",commentList);
                }
            }

            // Each attachment is copied field by field; attachments is always written, as an empty
            // array when the list is null or empty.
            if(attachment != null && attachment.size() > 0)
            {
                for(int i = 0;i<attachment.size();i++)
                {
                    jsonObject2 = new JSONObject();
                    jsonObject2.put("attachmentBody",attachment.get(i).getAttachmentBody());
                    jsonObject2.put("attachmentName",attachment.get(i).getAttachmentName());
                    jsonObject2.put("attachmentType",attachment.get(i).getAttachmentType());
                    jsonObject2.put("attachmentSize",attachment.get(i).getAttachmentSize());
                    attachments.put(jsonObject2);
                }
            }

            // Appends to the caller's JSONArray itself, so the caller sees hasDM and any order tag
            // added after the call, and an array reused across calls gains them again each time.
            tags.put("hasDM");

            // The order tag is the prefix plus the raw id, so orderID 4521 gives #ord__4521; it is
            // skipped when addOrderID is false or orderID is null or empty.
            if(addOrderID && !TextUtils.isEmpty(orderID))
                tags.put("#ord__"+orderID);

            jsonObject.put("messageBody",messageBody);
            jsonObject.put("author",author);
            jsonObject.put("tags",tags);

            // trip messages are sent as chat messages
            if(messageType.equalsIgnoreCase("TRIP"))
                jsonObject.put("messageType","CHAT");
            else
                jsonObject.put("messageType",messageType);

            jsonObject.put("attachments",attachments);

            Logger.log(TAG, "RequestJSON : "+jsonObject.toString());
        }
        catch (Exception e)
        {
            Logger.logException(e);
        }

        // Sent even when building the body failed above, since the catch does not return.
        apiDataSource.sendRequest(2, true, ApiUrls.PUBLISH_MESSAGE, jsonObject.toString(), new ApiResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Logger.log(TAG, "publishMessage : "+response.toString());
                    gsonBuilder = new GsonBuilder();
                    gson = gsonBuilder.create();
                    MessageResponse messageResponse = gson.fromJson(response.toString(), MessageResponse.class);
                    // Only a non-200 status reaches the view; a successful publish triggers no
                    // callback here, unlike publishMessageWithTags, which calls
                    // onMessagePublished.
                    if (messageResponse.getStatus() != 200) {
                        if(messageResponse.getMessage() != null)
                            orderCommentView.showMessage(messageResponse.getMessage(),"");
                        else
                            orderCommentView.showMessage(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error), labelsRepository),"");
                    }
                }
                catch (Exception e)
                {
                    Logger.logException(e);
                }

            }

            @Override
            public void onError(ApiError error) {
                // Transport errors only show a message, with no onRequestFailed, as in
                // getEntityDetails.
                orderCommentView.showMessage(CommonUtility.showErrorToast(TAG,context,error,labelsRepository),"");
            }
        });

    }

    /**
     * Requests one page of messages between the sender and the order; offset is placed straight
     * into the URL, and isUpdated is only handed on to showCommentMessages.
     */
    @Override
    public void getAllCommentMessages(String orderID, String orderType, String fromReeferEntity, String fromReeferType, int offset, String searchText,boolean isUpdated) {
        JSONObject jsonObject = new JSONObject();
        JSONObject fromObject = new JSONObject();
        JSONObject toObject = new JSONObject();
        JSONObject query = new JSONObject();
        StringBuilder urlBuilder = new StringBuilder();
        try
        {
            fromObject.put("entityId",fromReeferEntity);
            fromObject.put("entityType",fromReeferType);

            // fromReeferType must be non-null: a null would throw NullPointerException here, which
            // the JSONException catch does not handle. Only TRIP senders get an entityName, read
            // from the TRIP_NAME preference.
            if(fromReeferType.equalsIgnoreCase("TRIP"))
                fromObject.put("entityName",preferencesManager.getStringPreference("TRIP_NAME"));

            toObject.put("entityId",orderID);
            toObject.put("entityType",orderType);

            jsonObject.put("fromEntity",fromObject);
            jsonObject.put("toEntity",toObject);

            // The page size is fixed at 30 and the caller's offset follows it; for offset 60 the
            // URL becomes COMMENT_MESSAGES followed by ?size=30&offset=60.
            urlBuilder.append(ApiUrls.COMMENT_MESSAGES);

            urlBuilder.append("?");
            urlBuilder.append("size");
            urlBuilder.append("=");
            urlBuilder.append(30);

            urlBuilder.append("&");
            urlBuilder.append("offset");
            urlBuilder.append("=");
            urlBuilder.append(offset);

            // The filters object is added only for a non-empty search text, so a plain listing
            // sends fromEntity and toEntity alone.
            if (!TextUtils.isEmpty(searchText))
            {
                query.put("messageBody",searchText);
                jsonObject.put("filters",query);
            }
        }
        catch (JSONException e)
        {
            Logger.logException(e);
        }

        Logger.logRequest(TAG, "Request URL : " + urlBuilder.toString() + " Request Object : " + jsonObject.toString());

        apiDataSource.sendRequest(2, true, urlBuilder.toString(), jsonObject.toString(), new ApiResponseListener() {
            @Override
            public void onError(ApiError error) {
                // Here onRequestFailed is called before the message is shown, unlike the error
                // listeners of the other requests.
                orderCommentView.onRequestFailed();
                orderCommentView.showMessage(CommonUtility.showErrorToast(TAG,context,error,labelsRepository),"");
            }

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Logger.log(TAG, "getAllCommentMessages : "+response.toString());
                    gsonBuilder = new GsonBuilder();
                    gson = gsonBuilder.create();
                    OrderCommentModel orderCommentModel = gson.fromJson(response.toString(), OrderCommentModel.class);

                    if (orderCommentModel.getStatus() == 200)
                    {
                        orderCommentView.showCommentMessages(orderCommentModel.getData(),isUpdated);
                    }
                    else
                    {
                        // A failed status on the first page of a search (offset 0) is tagged
                        // SearchText and does not call onRequestFailed; every other failure,
                        // including later pages of a search, is tagged AllMessages and does. The
                        // No_Comments_Found_for_order string is the fallback text in both cases.
                        if(searchText != null && !searchText.equalsIgnoreCase("") && offset == 0)
                        {
                            if (orderCommentModel.getMessage() != null)
                                orderCommentView.showMessage(orderCommentModel.getMessage(), "SearchText");
                            else
                                orderCommentView.showMessage(context.getResources().getString(R.string.No_Comments_Found_for_order),"SearchText");
                        }
                        else
                        {
                            if (orderCommentModel.getMessage() != null)
                                orderCommentView.showMessage(orderCommentModel.getMessage(), "AllMessages");
                            else
                                orderCommentView.showMessage(context.getResources().getString(R.string.No_Comments_Found_for_order),"AllMessages");
                            orderCommentView.onRequestFailed();
                        }
                    }
                }
                catch (Exception e)
                {
                    Logger.logException(e);
                }
            }
        });
    }

    /**
     * Builds the same body as publishMessage for COMMENT, CHAT and TRIP, but starts its own tags
     * array instead of taking one, never writes an attachments key, and reports a 200 answer to
     * the view through onMessagePublished.
     */
    @Override
    public void publishMessageWithTags(String messageBody, String fromReeferEntity, String fromReeferName, String fromReeferType, EntityDetailsModel.DataBean toReeferEntity, String messageType, boolean addOrderID, String orderID) {
        JSONObject jsonObject = new JSONObject();
        JSONObject author = new JSONObject();
        JSONArray commentList = new JSONArray();
        JSONObject commentListObject = new JSONObject();
        JSONArray entitySubscribers = new JSONArray();
        JSONObject jsonObject1;
        JSONArray recipientList = new JSONArray();
        try
        {
            author.put("entityId",fromReeferEntity);
            author.put("entityName",fromReeferName);
            author.put("entityType",fromReeferType);

            if(messageType.equalsIgnoreCase("COMMENT"))
            {
                if(toReeferEntity.getEntityId() != null)
                    commentListObject.put("entityId",toReeferEntity.getEntityId());

                if(toReeferEntity.getEntityName() != null)
                    commentListObject.put("entityName",toReeferEntity.getEntityName());

                if(toReeferEntity.getEntityType() != null)
                    commentListObject.put("entityType",toReeferEntity.getEntityType());

                if(toReeferEntity.getEntitySubscribers() != null && toReeferEntity.getEntitySubscribers().size() > 0)
                {
                    for(int i = 0;i < toReeferEntity.getEntitySubscribers().size(); i++)
                    {
                        jsonObject1 = new JSONObject();
                        jsonObject1.put("entityId",toReeferEntity.getEntitySubscribers().get(i).getEntityId());
                        jsonObject1.put("entityName",toReeferEntity.getEntitySubscribers().get(i).getEntityName());
                        jsonObject1.put("entityType",toReeferEntity.getEntitySubscribers().get(i).getEntityType());
                        entitySubscribers.put(jsonObject1);
                    }
                }
                commentListObject.put("entitySubscribers",entitySubscribers);

                commentList.put(commentListObject);
                jsonObject.put("commentList",commentList);
            }
            else if(messageType.equalsIgnoreCase("CHAT"))
            {
                if(toReeferEntity.getEntitySubscribers() != null && toReeferEntity.getEntitySubscribers().size() > 0)
                {
                    for(int i = 0;i < toReeferEntity.getEntitySubscribers().size(); i++)
                    {
                        jsonObject1 = new JSONObject();
                        jsonObject1.put("entityId",toReeferEntity.getEntitySubscribers().get(i).getEntityId());
                        jsonObject1.put("entityName",toReeferEntity.getEntitySubscribers().get(i).getEntityName());
                        jsonObject1.put("entityType",toReeferEntity.getEntitySubscribers().get(i).getEntityType());
                        recipientList.put(jsonObject1);
                    }
                }

                jsonObject.put("recepientList",recipientList);

                if(addOrderID)
                {
                    if(toReeferEntity.getEntityName() != null)
                        commentListObject.put("entityName",toReeferEntity.getEntityName());

                    if(toReeferEntity.getEntityType() != null)
                        commentListObject.put("entityType",toReeferEntity.getEntityType());

                    commentList.put(commentListObject);
                    jsonObject.put("commentList",commentList);
                }
            }
            else if(messageType.equalsIgnoreCase("TRIP"))
            {
                if(toReeferEntity.getEntitySubscribers() != null && toReeferEntity.getEntitySubscribers().size() > 0)
                {
                    for(int i = 0;i < toReeferEntity.getEntitySubscribers().size(); i++)
                    {
                        jsonObject1 = new JSONObject();
                        jsonObject1.put("entityId",toReeferEntity.getEntitySubscribers().get(i).getEntityId());
                        jsonObject1.put("entityType",toReeferEntity.getEntitySubscribers().get(i).getEntityType());
                        recipientList.put(jsonObject1);
                    }
                }

                jsonObject.put("recepientList",recipientList);

                if(addOrderID)
                {
                    if(toReeferEntity.getEntityName() != null)
                        commentListObject.put("entityName",toReeferEntity.getEntityName());

                    if(toReeferEntity.getEntityType() != null)
                        commentListObject.put("entityType",toReeferEntity.getEntityType());

                    commentList.put(commentListObject);
                    jsonObject.put("commentList",commentList);
                }
            }

            // A fresh array on each call, so tags never build up across calls; it holds hasDM and,
            // with addOrderID and a non-empty orderID, the #ord__ tag.
            JSONArray tags = new JSONArray();
            tags.put("hasDM");

            if(addOrderID && !TextUtils.isEmpty(orderID)){
                tags.put("#ord__"+orderID);
            }

            jsonObject.put("tags",tags);

            jsonObject.put("messageBody",messageBody);
            jsonObject.put("author",author);

            // trip messages are sent as chat messages
            if(messageType.equalsIgnoreCase("TRIP"))
                jsonObject.put("messageType","CHAT");
            else
                jsonObject.put("messageType",messageType);

            Logger.log(TAG, "RequestJSON : Message Type : "+messageType +" : "+jsonObject.toString());
        }
        catch (Exception e)
        {
            Logger.logException(e);
        }

        apiDataSource.sendRequest(2, true, ApiUrls.PUBLISH_MESSAGE, jsonObject.toString(), new ApiResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    Logger.log(TAG, "publishMessage : "+response.toString());
                    gsonBuilder = new GsonBuilder();
                    gson = gsonBuilder.create();
                    // Parsed as MessageStatusResponse, not the MessageResponse used by
                    // publishMessage.
                    MessageStatusResponse messageResponse = gson.fromJson(response.toString(), MessageStatusResponse.class);
                    if (messageResponse.getStatus() == 200) {
                        orderCommentView.onMessagePublished();
                    } else {
                        if(messageResponse.getMessage() != null)
                            orderCommentView.showMessage(messageResponse.getMessage(),"");
                        else
                            orderCommentView.showMessage(CommonUtility.getLocalizedString("default_error", context.getResources().getString(R.string.default_error), labelsRepository),"");
                    }
                }
                catch (Exception e)
                {
                    // Parse or view errors are only logged, so neither onMessagePublished nor an
                    // error message reaches the view.
                    Logger.logException(e);
                }

            }

            @Override
            public void onError(ApiError error) {
                orderCommentView.showMessage(CommonUtility.showErrorToast(TAG,context,error,labelsRepository),"");
            }
        });

    }
}
