/*
 * Response model for a list of form definitions, mapped from JSON by Jackson annotations: a data
 * list plus status, hasError and message. Each FormBean describes one form, including the page,
 * section, order type, location and state it applies to, and its structure. The multi-argument
 * FormBean constructor serializes structure to JSON text with Gson, but the no-argument
 * constructor and setStructure store whatever value they get. Code that reads getStructure must
 * therefore handle both a String and a raw value.
 */
package unnamed;

import com.google.gson.Gson;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Keys in the JSON that have no matching field are dropped instead of failing deserialization, so
 * new server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FormStructureListResponse {

    @JsonProperty("data")
    private List<FormBean> data;

    @JsonProperty("status")
    private int status;

    @JsonProperty("hasError")
    private boolean hasError;

    @JsonProperty("message")
    private String message;


    public FormStructureListResponse() {
    }

    /**
     * Arguments are stored as given, with no null checks; the parameter order (status, message,
     * hasError, data) differs from the field order, so callers must follow the signature.
     */
    public FormStructureListResponse(@JsonProperty("status") int status,
                        @JsonProperty("message") String message,
                        @JsonProperty("hasError") boolean hasError,
                        @JsonProperty("data") List<FormBean> data) {
        this.status = status;
        this.message = message;
        this.hasError = hasError;
        this.data = data;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible here; it is null when
     * the key was absent or null in the JSON.
     */
    public List<FormBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * As a primitive it can never be null; when the key is missing it keeps its default of false.
     */
    public boolean getHasError() {
        return hasError;
    }

    /**
     * One form definition. Its string fields are stored and returned as given, and its primitive
     * fields (isMandatory, subClientId, isCustomFormDataExist) default to false or 0 when the key
     * is missing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FormBean {

        @JsonProperty("customFormGroupId")
        private String customFormGroupId;

        @JsonProperty("formName")
        private String formName;

        @JsonProperty("id")
        private String id;

        @JsonProperty("isMandatory")
        private boolean isMandatory;

        @JsonProperty("orderType")
        private String orderType;

        @JsonProperty("orderLocation")
        private String orderLocation;

        @JsonProperty("orderState")
        private String orderState;

        @JsonProperty("pageName")
        private String pageName;

        @JsonProperty("sectionName")
        private String sectionName;

        @JsonProperty("serviceType")
        private String serviceType;

        /**
         * It is typed Object so any JSON value can bind here. After the constructor runs, it holds
         * the gson.toJson result instead.
         */
        @JsonProperty("structure")
        private Object structure;

        @JsonProperty("subClientId")
        private long subClientId;

        @JsonProperty("isCustomFormDataExist")
        private boolean isCustomFormDataExist;


        public FormBean() {
        }

        /**
         * Every argument is stored unchanged except structure, which is replaced by its Gson JSON
         * text. For example, a map holding a to 1 is stored as the string {"a":1}, and a null
         * structure becomes the four-character string "null" rather than Java null.
         */
        public FormBean(
                @JsonProperty("id") String id,
                @JsonProperty("pageName") String pageName,
                @JsonProperty("sectionName") String sectionName,
                @JsonProperty("formName") String formName,
                @JsonProperty("structure") Object structure,
                @JsonProperty("isMandatory") boolean isMandatory,
                @JsonProperty("orderType") String orderType,
                @JsonProperty("orderLocation") String orderLocation,
                @JsonProperty("customFormGroupId") String customFormGroupId,
                @JsonProperty("subClientId") long subClientId,
                @JsonProperty("orderState") String orderState,
                @JsonProperty("serviceType") String serviceType,
                @JsonProperty("isCustomFormDataExist") boolean isCustomFormDataExist
        ) {
            // gson.toJson runs twice on structure: once for the log line below and once for the stored
            // value.
            Gson gson = new Gson();
            // Both log calls go to Logger3.e under the tag FORM. This one runs before any field is
            // set; the one at the end prints the stored text, which is produced from the same
            // input and so is identical.
            Logger3.e("FORM", "FORM STRUCTURE DataBean 1 " + gson.toJson(structure));
            this.id = id;
            this.pageName = pageName;
            this.sectionName = sectionName;
            this.formName = formName;
            this.structure = gson.toJson(structure);
            this.isMandatory = isMandatory;
            this.orderType = orderType;
            this.orderLocation = orderLocation;
            this.customFormGroupId = customFormGroupId;
            this.subClientId = subClientId;
            this.orderState = orderState;
            this.serviceType = serviceType;
            this.isCustomFormDataExist = isCustomFormDataExist;
            Logger3.e("FORM", "FORM STRUCTURE DataBean 2 " + this.structure);
        }

        public String getCustomFormGroupId() {
            return customFormGroupId;
        }

        public String getFormName() {
            return formName;
        }

        public String getId() {
            return id;
        }

        /** FormBuilderFragment's names: the form id is id (FormBuilderPresenter stores the form id there), the form
         * type is orderType and the form location type is orderLocation. */
        public String getFormId() {
            return id;
        }

        /**
         * getFormType reads the same field as getOrderType, and getFormLocationType the same field
         * as getOrderLocation, so setOrderType and setOrderLocation change what both methods of
         * each pair return.
         */
        public String getFormType() {
            return orderType;
        }

        public String getFormLocationType() {
            return orderLocation;
        }

        public boolean isCustomFormDataExist() {
            return isCustomFormDataExist;
        }

        public String getOrderLocation() {
            return orderLocation;
        }


        public String getOrderState() {
            return orderState;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getPageName() {
            return pageName;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getServiceType() {
            return serviceType;
        }

        /**
         * The declared type is Object: a JSON String after the multi-argument constructor, but
         * otherwise whatever the no-argument path or setStructure stored.
         */
        public Object getStructure() {
            return structure;
        }

        public long getSubClientId() {
            return subClientId;
        }

        public boolean isMandatory() {
            return isMandatory;
        }

        public void setCustomFormGroupId(String customFormGroupId) {
            this.customFormGroupId = customFormGroupId;
        }

        public void setFormName(String formName) {
            this.formName = formName;
        }

        public void setId(String id) {
            this.id = id;
        }


        /**
         * Writes the isMandatory field, which isMandatory() reads back.
         */
        public void setMandatory(boolean mandatory) {
            isMandatory = mandatory;
        }

        public void setOrderLocation(String orderLocation) {
            this.orderLocation = orderLocation;
        }


        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }


        @Override
        public String toString() {
            // The label says DataBean. structure is printed unquoted, so after the multi-argument
            // constructor the raw JSON text appears inline. subClientId and isCustomFormDataExist
            // are printed in quotes even though they are not strings, for example subClientId='0'.
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", pageName='" + pageName + '\'' +
                    ", sectionName='" + sectionName + '\'' +
                    ", formName='" + formName + '\'' +
                    ", structure=" + structure +
                    ", isMandatory=" + isMandatory +
                    ", orderType='" + orderType + '\'' +
                    ", orderLocation='" + orderLocation + '\'' +
                    ", customFormGroupId='" + customFormGroupId + '\'' +
                    ", subClientId='" + subClientId + '\'' +
                    ", orderState='" + orderState + '\'' +
                    ", serviceType='" + serviceType + '\'' +
                    ", isCustomFormDataExist='" + isCustomFormDataExist + '\'' +
                    '}';
        }

        public void setPageName(String pageName) {
            this.pageName = pageName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        /**
         * Stores the value as given, with no Gson conversion, unlike the multi-argument
         * constructor.
         */
        public void setStructure(Object structure) {
            this.structure = structure;
        }

        public void setSubClientId(long subClientId) {
            this.subClientId = subClientId;
        }
    }

}
